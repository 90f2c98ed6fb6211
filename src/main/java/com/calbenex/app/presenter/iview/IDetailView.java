/*
 * Callbacks for a detail screen: the loaded video, the address to play, and empty or error
 * outcomes.
 */
package com.calbenex.app.presenter.iview;

import com.calbenex.app.model.vo.CommonVideoVo;

public interface IDetailView {

    void loadDone(CommonVideoVo videoVo) throws Exception;

    void loadDoneJx(String data) throws Exception;

    void loadEmpty();

    void loadError();

    void loadError2();
}
