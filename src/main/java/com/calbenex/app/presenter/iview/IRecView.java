/*
 * Callbacks for a detail page's lower rows: recommended videos, other-site rows for the title, or
 * empty and error states.
 */
package com.calbenex.app.presenter.iview;

import com.calbenex.app.model.vo.CommonVideoVo;
import com.lib.common.util.CommonZYVo;

import java.util.ArrayList;

public interface IRecView {

    void loadRecmmedDone(ArrayList<CommonVideoVo> movies);

    void loadZYDone(ArrayList<CommonZYVo> movies);

    void loadEmpty();

    void loadError();
}
