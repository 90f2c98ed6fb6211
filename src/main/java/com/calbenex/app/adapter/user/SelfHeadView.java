package com.calbenex.app.adapter.user;

/**
 * The self tab's user head item: avatar, name, coins and the login callbacks.
 */
public class SelfHeadView {

    private final String avatar;
    private final String name;
    private final String coin;
    private final SelfHeadViewViewBinder.OnloginListener listener;

    public SelfHeadView(String avatar, String name, String coin, SelfHeadViewViewBinder.OnloginListener listener) {
        this.avatar = avatar;
        this.name = name;
        this.coin = coin;
        this.listener = listener;
    }
}
