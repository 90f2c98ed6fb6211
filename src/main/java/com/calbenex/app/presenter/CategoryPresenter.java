/*
 * Loads a page of category listings for a home view and reports the converted result back to it.
 * Both public methods send the same getCategory request with the same filter and paging arguments.
 * They differ only in the view callback: loadDone replaces the content and loadMore appends to it.
 * Any failure goes to loadError.
 */
package com.calbenex.app.presenter;

import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;
import com.calbenex.app.model.dto.VideoListDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.iview.IHomeView;

public class CategoryPresenter {
    /**
     * Set once in the constructor, this view receives every outcome of both requests.
     */
    private IHomeView iHomeView;

    public CategoryPresenter(IHomeView iHomeView) {
        this.iHomeView = iHomeView;
    }

    public void getCategory(int type, String area, int year, int page, int count) {
        ApiService service = BaseApi.createApi(ApiService.class);
        BaseApi.request(service.getCategory(type,area,year,page,count), new BaseApi.IResponseListener<VideoListDto>() {
            @Override
            public void onSuccess(VideoListDto dto) {
                iHomeView.loadDone(CommonVideoVo.from(dto));
            }

            @Override
            public void onFail() {
                iHomeView.loadError();
            }
        });
    }
    public void getCategoryMore(int type, String area, int year,int page,int count) {
        ApiService service = BaseApi.createApi(ApiService.class);
        BaseApi.request(service.getCategory(type,area,year,page,count), new BaseApi.IResponseListener<VideoListDto>() {
            @Override
            public void onSuccess(VideoListDto dto) {
                // The response is converted exactly as in getCategory; only the callback differs,
                // so paging is tracked by the caller through the page argument.
                iHomeView.loadMore(CommonVideoVo.from(dto));
            }

            @Override
            public void onFail() {
                iHomeView.loadError();
            }
        });
    }

}
