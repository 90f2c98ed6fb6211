// Stand-in for NativeExpressMediaListener of the com.qq.e ad SDK (no network).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Video playback callbacks of an express ad. */
public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView adView);
    void onVideoLoading(NativeExpressADView adView);
    void onVideoCached(NativeExpressADView adView);
    void onVideoPageOpen(NativeExpressADView adView);
    void onVideoStart(NativeExpressADView adView);
    void onVideoPause(NativeExpressADView adView);
    void onVideoComplete(NativeExpressADView adView);
    void onVideoError(NativeExpressADView adView, AdError adError);
    void onVideoReady(NativeExpressADView adView, long videoDuration);
    void onVideoPageClose(NativeExpressADView adView);
}
