/*
 * Sends a like or an unlike for a comment by id as fire-and-forget requests.
 */
package com.calbenex.app.presenter;

import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;

/**
 * Holds no view, so callers get no result back; both callbacks are empty, and success and failure
 * are ignored alike.
 */
public class DiggPresenter {
    public void diggComment(int id) {
        ApiService service = BaseApi.createApi(ApiService.class);
        BaseApi.request(service.diggComment(id), new BaseApi.IResponseListener<Object>() {
            @Override
            public void onSuccess(Object ret) {

            }

            @Override
            public void onFail() {

            }
        });
    }
    public void cancelDigg(int id) {
        ApiService service = BaseApi.createApi(ApiService.class);
        // Uses cancelDiggComment with the same kind of id that diggComment takes.
        BaseApi.request(service.cancelDiggComment(id), new BaseApi.IResponseListener<Object>() {
            @Override
            public void onSuccess(Object ret) {

            }

            @Override
            public void onFail() {

            }
        });
    }
}
