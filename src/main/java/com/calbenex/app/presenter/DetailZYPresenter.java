/*
 * Requests player source data and passes it, combined with the caller's video id and name, to a
 * recommendation view. getVodPlayer sends no arguments to the server. vodId and vodName are
 * captured by the callback and used only in CommonZYVo.from once the response arrives. A null body
 * maps to loadEmpty and a failure to loadError.
 */
package com.calbenex.app.presenter;

import com.lib.common.util.CommonZYVo;
import com.lib.common.util.ZYListDto;
import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;
import com.calbenex.app.presenter.iview.IRecView;

public class DetailZYPresenter {
    private IRecView iRecView;

    public DetailZYPresenter(IRecView iRecView) {
        this.iRecView = iRecView;
    }

    public void getVodPlayer(String vodId, String vodName) {
        ApiService service = BaseApi.createApi(ApiService.class);
        BaseApi.request(service.getVodPlayer(), new BaseApi.IResponseListener<ZYListDto>() {
            @Override
            public void onSuccess(ZYListDto dto) {
                if (dto!=null){
                    iRecView.loadZYDone(CommonZYVo.from(vodId,vodName,dto));
                }else {
                    iRecView.loadEmpty();
                }
            }

            @Override
            public void onFail() {
                iRecView.loadError();
            }
        });
    }
}
