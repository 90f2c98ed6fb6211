/*
 * Fetches a single video's details and a play URL result for a detail view. getDetail converts the
 * response to a list and shows only its first entry, falling back to loadEmpty for a null or empty
 * result. jxUrl sends a URL to jxMovUrl and hands the response's string form back. Network
 * failures in either call go to loadError.
 */
package com.calbenex.app.presenter;

import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;
import com.calbenex.app.model.dto.VideoListDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.iview.IDetailView;

import java.util.ArrayList;

public class DetailPresenter {
    private IDetailView iDetailView;

    public DetailPresenter(IDetailView iDetailView) {
        this.iDetailView = iDetailView;
    }

    public void getDetail(int id) {
        ApiService service = BaseApi.createApi(ApiService.class);
        BaseApi.request(service.getMovDetail(id), new BaseApi.IResponseListener<VideoListDto>() {
            @Override
            public void onSuccess(VideoListDto dto) throws Exception {
                // A null body and an empty converted list are both treated as nothing found, so
                // the view gets loadEmpty rather than an error.
                if (dto!=null){
                    ArrayList<CommonVideoVo> data = CommonVideoVo.from(dto);
                    if (data.isEmpty()) {
                        iDetailView.loadEmpty();
                    } else {
                        // Any entries after the first are dropped.
                        iDetailView.loadDone(data.get(0));
                    }
                }else {
                    iDetailView.loadEmpty();
                }
            }

            @Override
            public void onFail() {
                iDetailView.loadError();
            }
        });
    }


    public void jxUrl(String url) {

        ApiService service = BaseApi.createApi(ApiService.class);
        BaseApi.request(service.jxMovUrl(url), new BaseApi.IResponseListener<Object>() {
            @Override
            public void onSuccess(Object ret) throws Exception {
                if (ret!=null){
                    // The response type is Object, so toString() is the only form in which its
                    // contents reach the view.
                    iDetailView.loadDoneJx(ret.toString());
                }else {
                    iDetailView.loadEmpty();
                }
            }

            @Override
            public void onFail() {
                iDetailView.loadError();
            }
        });
    }
}
