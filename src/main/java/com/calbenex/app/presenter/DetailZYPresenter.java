package com.calbenex.app.presenter;

import com.lib.common.util.CommonZYVo;
import com.lib.common.util.ZYListDto;
import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;
import com.calbenex.app.presenter.iview.IRecView;

import java.util.ArrayList;

public class DetailZYPresenter {
    private IRecView iDetailView;

    public DetailZYPresenter(IRecView iDetailView) {
        this.iDetailView = iDetailView;
    }

    public void getVodPLayer(String vodid,String vodName) {
        ApiService service = BaseApi.createApi(ApiService.class);
        BaseApi.request(service.getVodPlayer(), new BaseApi.IResponseListener<ZYListDto>() {
            @Override
            public void onSuccess(ZYListDto dto) {
                if (dto!=null){
                    ArrayList<CommonZYVo> data = CommonZYVo.from(vodid,vodName,dto);
                    iDetailView.loadZYDone(data);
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
