package com.calbenex.app.adapter.user;

import com.calbenex.app.model.dto.LoginDto;

/**
 * Holds the listener types of the self tab's user head.
 */
public class SelfHeadViewViewBinder {

    /** What the head asks of its host. */
    public interface OnloginListener {
        void statuLogin(OnLoginStatusChanged changedListener);

        void onLogin();

        void goToSharePage();

        void onExit();
    }

    /** Tells the head whether a user is logged in. */
    public interface OnLoginStatusChanged {
        void onLine(LoginDto.DataBean user);

        void offLine();
    }
}
