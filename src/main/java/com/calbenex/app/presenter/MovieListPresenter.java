/*
 * Pages one category's videos from getCategory and feeds them to an IListView. Both methods send
 * the same request and convert with CommonVideoVo.from; they differ only in how an empty result is
 * handled. The caller supplies page and count on every call, since no page state is kept here.
 */
package com.calbenex.app.presenter;

import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;
import com.calbenex.app.model.dto.VideoListDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.iview.IListView;

import java.util.ArrayList;

/**
 * Pages one category's videos for an IListView.
 */
public class MovieListPresenter {

    private final IListView view;

    public MovieListPresenter(IListView view) {
        this.view = view;
    }

    /**
     * The first page: loadDone, or loadEmpty when the category has no videos.
     */
    public void loadListByType(int type, int page, int count) {
        BaseApi.request(BaseApi.createApi(ApiService.class).getCategory(type, "", 0, page, count), new BaseApi.IResponseListener<VideoListDto>() {
            @Override
            public void onSuccess(VideoListDto dto) {
                ArrayList<CommonVideoVo> list = CommonVideoVo.from(dto);
                // from also returns an empty list for a null body or null data, so a missing
                // payload shows as empty too.
                if (list.isEmpty()) {
                    view.loadEmpty();
                } else {
                    view.loadDone(list);
                }
            }

            @Override
            public void onFail() {
                view.loadError();
            }
        });
    }

    /**
     * A further page for loadMore; an empty one ends the paging.
     */
    public void loadListMoreByType(int type, int page, int count) {
        BaseApi.request(BaseApi.createApi(ApiService.class).getCategory(type, "", 0, page, count), new BaseApi.IResponseListener<VideoListDto>() {
            @Override
            public void onSuccess(VideoListDto dto) {
                // Unlike the first page, an empty result never reaches loadEmpty, so the items
                // already shown stay.
                view.loadMore(CommonVideoVo.from(dto));
            }

            @Override
            public void onFail() {
                view.loadError();
            }
        });
    }
}
