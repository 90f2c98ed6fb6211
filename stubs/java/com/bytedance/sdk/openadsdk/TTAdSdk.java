// Stand-in for the openadsdk ad SDK (com.bytedance.sdk.openadsdk.TTAdSdk); no network.
package com.bytedance.sdk.openadsdk;

/** Entry point of the ad SDK. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
