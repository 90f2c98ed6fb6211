// Stand-in for TTAdSdk of the openadsdk ad SDK (no network).
package com.bytedance.sdk.openadsdk;

/** Entry point of the ad SDK. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
