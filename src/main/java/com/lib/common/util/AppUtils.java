package com.lib.common.util;

/**
 * The app's switches, read by the screens and the ad rows.
 */
public class AppUtils {

    /** 1 while the app is under review: fixed lists instead of the server's. */
    public static int Auditing = 0;
    /** 0 turns all ads off. */
    public static int AdType = 1;
    /** Detail ad row: 1 com.qq.e, 2 openadsdk, 4 alternate. */
    public static int detailadtype = 4;
    /** 1 shows the second detail ad row. */
    public static int detailad = 1;
    /** 0 hides the source link on the detail page. */
    public static int lctShow = 1;
    /** Not 0: source links on qq.com are skipped. */
    public static int istx = 0;
    /** Minutes between two rewarded ads. */
    public static int JLVideoAD_Time = 10;
    /** 1 turns the rewarded ad on. */
    public static int bfPlayerAdStatu = 1;
    /** Videos opened since the last rewarded ad, and how many open before the next one. */
    public static int hasPlayerCount = 0;
    public static int bfPlayerAdCount = 0;
    /** Minutes added to the wait after a rewarded ad was watched to the end. */
    public static int bfPlayerAdComplete = 2;
}
