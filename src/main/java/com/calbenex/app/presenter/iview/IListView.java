/*
 * Callbacks for a paged video list: first page, further page, no videos, or a failed request.
 */
package com.calbenex.app.presenter.iview;

import com.calbenex.app.model.vo.CommonVideoVo;

import java.util.ArrayList;

public interface IListView {

    void loadDone(ArrayList<CommonVideoVo> list);

    void loadMore(ArrayList<CommonVideoVo> list);

    void loadEmpty();

    void loadError();

    void loadError2();
}
