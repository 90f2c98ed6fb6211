// Stand-in for the openadsdk ad SDK (com.bytedance.sdk.openadsdk.TTAdManager); no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Makes ad loaders. */
public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
