/*
 * Shows the self tab's ad row. On each bind, unless AppUtils.AdType is 0, it asks the openadsdk
 * for one express ad as wide as the screen in dp, renders it, and puts the rendered view into the
 * row's frame. A load error, an empty result or a render failure leaves the frame as it was.
 * Loading and rendering finish in callbacks after onBindViewHolder has returned, so the ad view
 * arrives later than the bind.
 */
package com.calbenex.app.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.calbenex.app.R;
import com.calbenex.app.TTAdManagerHolder;
import com.calbenex.app.util.UIUtils;
import com.lib.common.util.AppUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The self tab's ad row: a frame that shows one openadsdk express ad when AppUtils.AdType is not 0.
 */
public class SelfAdSectionViewBinder extends ItemViewBinder<SelfAdSection, SelfAdSectionViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_self_ad_section, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelfAdSection item) {
        // With ads off, nothing is requested and the frame keeps whatever it already held.
        if (AppUtils.AdType == 0) {
            return;
        }
        Context context = holder.itemView.getContext();
        // Asks for one ad under the code id TT_EXPRESS_CODE_ID_SELF, with its width taken from
        // UIUtils.getScreenWidthDp.
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId("TT_EXPRESS_CODE_ID_SELF")
            .setAdCount(1)
            .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context), 0)
            .build();
        TTAdManagerHolder.get().createAdNative(context).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is treated like an error, and nothing is shown.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Only the first ad is used, which matches the count of one that was asked for.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The frame is cleared first, so a later successful render replaces the ad
                        // view and does not stack a second one beside it.
                        holder.adContent.removeAllViews();
                        holder.adContent.addView(view);
                    }
                });
                ad.render();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout's root must be a FrameLayout, or this cast fails.
            adContent = (FrameLayout) itemView;
        }
    }
}
