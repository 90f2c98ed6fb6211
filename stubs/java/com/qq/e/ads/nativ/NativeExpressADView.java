// Stand-in for NativeExpressADView of the com.qq.e ad SDK (no network).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;

/** A loaded express ad: a frame holding a plain labelled text, sized as requested. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams(
                adSize.width == ADSize.FULL_WIDTH ? LayoutParams.MATCH_PARENT : (int) (adSize.width * density),
                adSize.height == ADSize.AUTO_HEIGHT ? LayoutParams.WRAP_CONTENT : (int) (adSize.height * density)));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (100 * density)));
    }

    public void destroy() {
        removeAllViews();
    }

    /** No complaint can be made here, so the listener is never called. */
    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public AdData getBoundData() {
        return () -> AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    /** These ads are never videos, so the listener is never called. */
    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    /** These ads are never videos, so there is nothing to preload. */
    public void preloadVideo() {
    }

    public void render() {
        listener.onRenderSuccess(this);
    }
}
