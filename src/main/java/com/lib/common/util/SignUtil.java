package com.lib.common.util;

import android.net.Uri;
import android.text.TextUtils;

import com.calbenex.app.util.Md5Utils;

public class SignUtil {

    /**
     * The poster address with sign = MD5 of its path, which the image route checks.
     */
    public static String getPicSign(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String path = Uri.parse(url).getPath();
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("sign", Md5Utils.stringToMD5(path == null ? "" : path))
                .build().toString();
    }
}
