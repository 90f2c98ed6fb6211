/*
 * Logs a user in and reports the server's LoginDto or a failure to a user view.
 */
package com.calbenex.app.presenter;

import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;
import com.calbenex.app.model.dto.LoginDto;
import com.calbenex.app.presenter.iview.IUserView;
import com.calbenex.app.util.Md5Utils;

public class LoginPresenter {
    private IUserView iLoginView;

    public LoginPresenter(IUserView iLoginView) {
        this.iLoginView = iLoginView;
    }

    public void login(String username, String password) {
        // The password is hashed with Md5Utils first, and only this digest is passed to
        // service.login.
        String md5String = Md5Utils.stringToMD5(password);
        ApiService service = BaseApi.createApi(ApiService.class);
        BaseApi.request(service.login(username, md5String), new BaseApi.IResponseListener<LoginDto>() {
            @Override
            public void onSuccess(LoginDto dto) {
                // The dto is passed through without any check, null included, so the view must
                // handle every case.
                iLoginView.loadDone(dto);
            }

            @Override
            public void onFail() {
                iLoginView.loadError();
            }
        });
    }

}
