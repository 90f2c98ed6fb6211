package com.calbenex.app.util;

import android.content.Context;

import com.lib.common.util.SharePreferencesUtil;

public class UserUtil {

    /**
     * The signed-in user as stored JSON (a LoginDto.DataBean), or "" when nobody is signed in.
     */
    public static String getUserInfo(Context context) {
        return SharePreferencesUtil.getStringSharePreferences(context, "user_info", "");
    }
}
