/*
 * Loads one TTAdNative express ad into each bound row when AdType is nonzero and detailad is 1,
 * always with the B code id. The request goes from onBindViewHolder through loadExpressAd to
 * bindAdListener and render(). onRenderSuccess then places the rendered view in the holder
 * captured when the request began. Picking a dislike option empties and hides that holder's frame.
 */
package com.calbenex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lib.common.util.AppUtils;
import com.calbenex.app.R;
import com.calbenex.app.TTAdManagerHolder;
import com.calbenex.app.util.DislikeDialog;
import com.calbenex.app.util.UIUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class DetailAdSectionViewBinder2 extends ItemViewBinder<DetailAdSection2, DetailAdSectionViewBinder2.ViewHolder>
    implements
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    ViewHolder myholder;
    View root;

    /** 穿山甲广告 */
    private TTAdNative mTTAdNative = null;
    /** 穿山甲 */
    private TTNativeExpressAd mTTAd;

    private EditText mEtWidth;
    private EditText mEtHeight;

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_detail_ad_entity, parent, false);
        root = view;
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(
        ViewHolder holder,
        DetailAdSection2 adSection
    ) {
        // Replaced on every bind; each request keeps the holder it was made for, and its callbacks
        // fill that holder.
        myholder = holder;
        // Any other combination leaves the frame untouched, so a recycled row keeps whatever ad it
        // showed before.
        if (AppUtils.AdType != 0 && AppUtils.detailad == 1) {
            // A fresh TTAdNative from root's context is made before each request.
            mTTAdNative = TTAdManagerHolder.get().createAdNative(root.getContext());
            loadExpressAd("TT_EXPRESS_CODE_ID_B");
        }
    }


    @Override
    public void onClick(View v) {
    }

    private void loadExpressAd(String codeId) {
        // Captured so the callbacks fill this row even after a later bind reassigns myholder.
        final ViewHolder holder = myholder;
        // Clears a recycled frame before the new request goes out.
        holder.adContent.removeAllViews();
        // Worked example: a 360 dp screen sends width 360. A throwing call keeps 400, and a 0
        // result is reset to 400. The height is sent as 0.
        float expressViewWidth =400;
        try {
            expressViewWidth = UIUtils.getScreenWidthDp(root.getContext());
        } catch (Exception e) {

        }
        if (expressViewWidth == 0) {
            expressViewWidth = 400;
        }

        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth,  0)
            .build();

         mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error the frame is left empty but keeps its current visibility.
                holder.adContent.removeAllViews();

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With no ads, the frame stays empty from the clear in loadExpressAd.
                if (ads == null || ads.size() == 0) {
                   return;
                }
                mTTAd = ads.get(0);
                // Listeners go on before render() so the render result has a handler.
                bindAdListener(mTTAd, holder);
                 startTime = System.currentTimeMillis();
                 mTTAd.render();

            }
        });


    }

    private long startTime = 0;

    /**
     * Shared by every ad this binder loads; once set true it stays true.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Wires the render and dislike listeners to ad, plus a download listener for download-type ads
     * only, each writing into holder.
     */
    private void bindAdListener(TTNativeExpressAd ad, ViewHolder holder) {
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
                // The frame is shown again in case a dislike hid it.
                holder.adContent.setVisibility(View.VISIBLE);
                holder.adContent.removeAllViews();
                holder.adContent.addView(view);
            }
        });

        bindDislike(ad, true, holder);

        // Non-download ads get no download listener and stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }


    /**
     * Attaches a DislikeDialog only when the ad offers filter words; picking one empties and hides
     * this holder's frame.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, ViewHolder holder) {
        if (customStyle) {

            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            // The dialog uses root's context, which belongs to the most recently inflated item
            // view.
            final DislikeDialog dislikeDialog = new DislikeDialog(root.getContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    holder.adContent.removeAllViews();
                    holder.adContent.setVisibility(View.GONE);
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The FrameLayout that receives each rendered ad view.
            adContent = itemView.findViewById(R.id.webview);
        }
    }
}
