/*
 * Receives a sign-in reply as a LoginDto, or a failure.
 */
package com.calbenex.app.presenter.iview;

import com.calbenex.app.model.dto.LoginDto;

public interface IUserView {

    void loadDone(LoginDto dto);

    void loadError();
}
