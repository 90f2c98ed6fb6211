// Stand-in for NativeExpressAD of the com.qq.e ad SDK (no network).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** Express ad loader; loads are answered on the main looper. */
public class NativeExpressAD {
    private final Context context;
    private final ADSize adSize;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener,
            String token) {
        this(context, adSize, posId, listener);
    }

    /** Delivers count ad views to onADLoaded. */
    public void loadAD(int count) {
        // Unlike the real SDK, which fetches ads over the network and may deliver fewer or call
        // onNoAD, this stub always hands exactly count views to onADLoaded.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeExpressADView(context, adSize, listener));
            }
            listener.onADLoaded(ads);
        });
    }

    /** Load, render and interaction callbacks. */
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adList);
        void onRenderSuccess(NativeExpressADView adView);
        void onRenderFail(NativeExpressADView adView);
        void onADExposure(NativeExpressADView adView);
        void onADClicked(NativeExpressADView adView);
        void onADClosed(NativeExpressADView adView);
        void onADLeftApplication(NativeExpressADView adView);
        void onNoAD(AdError error);
    }
}
