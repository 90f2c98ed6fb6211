/*
 * Issues home-screen requests through BaseApi and forwards each reply to the IHomeView given at
 * construction. getHomeLevel() fetches the level structure. The two three-argument methods fetch
 * one level's videos and convert them with CommonVideoVo.from, one for the banner and one for the
 * list. Each call builds a fresh service with BaseApi.createApi, and no state is kept between
 * calls.
 */
package com.calbenex.app.presenter;

import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;
import com.calbenex.app.model.dto.HomeLevelDto;
import com.calbenex.app.model.dto.VideoListDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.iview.IHomeView;

/**
 * Loads the home levels, the banner level and one level's list for an IHomeView.
 */
public class HomePresenter {

    private final IHomeView view;

    public HomePresenter(IHomeView view) {
        this.view = view;
    }

    public void getHomeLevel() {
        BaseApi.request(BaseApi.createApi(ApiService.class).getHomeLevel(), new BaseApi.IResponseListener<HomeLevelDto>() {
            @Override
            public void onSuccess(HomeLevelDto dto) {
                view.loadDone(dto);
            }

            @Override
            public void onFail() {
                view.loadError();
            }
        });
    }

    /**
     * This is the same request as the list overload below; only the success callback differs,
     * delivering to loadBanner.
     */
    public void getHomeBannerLevel(int level, int page, int count) {
        BaseApi.request(BaseApi.createApi(ApiService.class).getLevelList(level, page, count), new BaseApi.IResponseListener<VideoListDto>() {
            @Override
            public void onSuccess(VideoListDto dto) {
                view.loadBanner(CommonVideoVo.from(dto));
            }

            /** The home level's own failure reports the error; a missing banner only stays empty. */
            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Overloads getHomeLevel(): success reaches the list overload of loadDone, and failure reaches
     * loadError like the level request.
     */
    public void getHomeLevel(int level, int page, int count) {
        BaseApi.request(BaseApi.createApi(ApiService.class).getLevelList(level, page, count), new BaseApi.IResponseListener<VideoListDto>() {
            @Override
            public void onSuccess(VideoListDto dto) {
                view.loadDone(CommonVideoVo.from(dto));
            }

            @Override
            public void onFail() {
                view.loadError();
            }
        });
    }
}
