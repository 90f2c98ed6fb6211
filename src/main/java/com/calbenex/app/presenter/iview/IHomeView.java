/*
 * Callbacks for the home screen: the level structure, a level's videos as a first load, more or
 * banner, and empty or error states.
 */
package com.calbenex.app.presenter.iview;

import com.calbenex.app.model.dto.HomeLevelDto;
import com.calbenex.app.model.vo.CommonVideoVo;

import java.util.ArrayList;

public interface IHomeView {

    void loadDone(HomeLevelDto homeLevelDto);

    void loadDone(ArrayList<CommonVideoVo> list);

    void loadMore(ArrayList<CommonVideoVo> list);

    void loadBanner(ArrayList<CommonVideoVo> list);

    void loadEmpty();

    void loadError();

    void loadError2();
}
