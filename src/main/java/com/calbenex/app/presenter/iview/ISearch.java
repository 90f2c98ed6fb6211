/*
 * Callbacks for search: matching videos, the hot-word list, no matches, or a failed request.
 */
package com.calbenex.app.presenter.iview;

import com.calbenex.app.model.dto.SearchWdDto;
import com.calbenex.app.model.vo.CommonVideoVo;

import java.util.ArrayList;

public interface ISearch {

    void loadDone(ArrayList<CommonVideoVo> list);

    void loadWdDone(SearchWdDto searchWdDto);

    void loadEmpty();

    void loadError();
}
