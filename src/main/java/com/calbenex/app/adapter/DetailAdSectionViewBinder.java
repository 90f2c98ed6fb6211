/*
 * Fills an ad slot row with a native express ad from one of two SDKs, picked on each bind by
 * AppUtils.AdType and AppUtils.detailadtype. The NativeExpressAD path runs loadTXAd, then
 * refreshAd, then this class's listener callbacks, and onADLoaded places the view. The TTAdNative
 * path runs loadExpressAd, then bindAdListener and render(), and onRenderSuccess places the view.
 * Both paths write into the holder that was current when the request began. The fields belong to
 * the binder, not to a row, so every row this binder serves shares them and each bind replaces
 * them.
 */
package com.calbenex.app.adapter;

import android.text.TextUtils;
import android.util.Log;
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
import com.lib.common.util.SharePreferencesUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.calbenex.app.R;
import com.calbenex.app.TTAdManagerHolder;
import com.calbenex.app.util.DislikeDialog;
import com.calbenex.app.util.UIUtils;

import java.lang.reflect.Proxy;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class DetailAdSectionViewBinder extends ItemViewBinder<DetailAdSection, DetailAdSectionViewBinder.ViewHolder>
    implements
    View.OnClickListener,
    NativeExpressAD.NativeExpressADListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Replaced on every bind. Each request keeps the holder it was made for, and its callbacks
     * write into that holder, so a later bind does not take over pending results.
     */
    ViewHolder myholder;
    /**
     * The item view this binder inflated most recently; its context is used for SDK and
     * preference calls.
     */
    View root;
    /**
     * The latest NativeExpressAD request; each refreshAd replaces it.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * The view most recently delivered to onADLoaded; both onVideoCached and the next onADLoaded
     * read it.
     */
    private NativeExpressADView nativeExpressADView;

    private static final String TAG = "DetailAdSectionViewBinder";
    private boolean mLoadSuccess;
    /**
     * Set true in onADLoaded and cleared as soon as render() is called, so each load renders its
     * view at most once.
     */
    private boolean mIsLoadAndShow;
    /**
     * Decides whether a video ad is added at once or waits for onVideoCached; loadTXAd resets it
     * to false before each request.
     */
    private boolean isPreloadVideo;
    /** 穿山甲广告 */
    private TTAdNative mTTAdNative = null;
    /** 穿山甲 */
    private TTNativeExpressAd mTTAd;

    private boolean isAdFullWidth = true;
    private boolean isAdAutoHeight = true;
    private int adWidth, adHeight;
    private EditText mEtWidth;
    private EditText mEtHeight;

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_detail_ad_entity, parent, false);
        root = view;
        return new ViewHolder(view);
    }

    protected int viewHeight = 320;
    protected int viewWidth = 340;

    @Override
    protected void onBindViewHolder(
        ViewHolder holder,
        DetailAdSection adSection
    ) {
        // Must be set before any load call, because both load paths take myholder as the row their
        // results go to.
        myholder = holder;
        // AdType 0 turns detail ads off; otherwise detailadtype picks the network, and
        // detailadtype values other than 1, 2 or 4 load nothing.
        if (AppUtils.AdType != 0) {
            if (AppUtils.detailadtype == 1) {//tx
                loadTXAd();
            } else if (AppUtils.detailadtype == 2) {
                // A new TTAdNative is made from root's context before each request, so
                // loadExpressAd has a client to call.
                mTTAdNative = TTAdManagerHolder.get().createAdNative(root.getContext());
                // Auditing 0 uses the A code id; any other value uses the B code id.
                if (AppUtils.Auditing ==0) {
                    loadExpressAd("TT_EXPRESS_CODE_ID_A");
                } else {
                    loadExpressAd("TT_EXPRESS_CODE_ID_B");
                }
            } else if (AppUtils.detailadtype == 4) {
                // alternate between the two ad networks on each bind
                int adlxtype = SharePreferencesUtil.getIntSharePreferences(root.getContext(), "adlxtype_detail", 2);
                if (adlxtype == 1) {
                    SharePreferencesUtil.setIntSharePreferences(root.getContext(), "adlxtype_detail", 2);
                    loadTXAd();
                } else if (adlxtype == 2) {
                    mTTAdNative = TTAdManagerHolder.get().createAdNative(root.getContext());
                    loadExpressAd("TT_EXPRESS_CODE_ID_A");
                    SharePreferencesUtil.setIntSharePreferences(root.getContext(), "adlxtype_detail", 1);
                }
            }
        }
    }

    /**
     * Builds one NativeExpressAD request for myholder's row; results come back through the proxy
     * listener to this class's callbacks.
     */
    private void refreshAd() {
        try {
            String posId = getPosId();
            String token = getToken();
            // Each request gets its own listener, which points myholder back at the row that asked
            // before the callback runs.
            final ViewHolder holder = myholder;
            NativeExpressAD.NativeExpressADListener listener = (NativeExpressAD.NativeExpressADListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{NativeExpressAD.NativeExpressADListener.class},
                (proxy, method, args) -> {
                    myholder = holder;
                    return method.invoke(this, args);
                });
            // A non-empty token selects the constructor that takes it; otherwise the four-argument
            // form is used.
            if (!TextUtils.isEmpty(token)) {
                // 传入 token
                nativeExpressAD = new NativeExpressAD(root.getContext(), getMyADSize(), posId, listener, token);
            } else {
                nativeExpressAD = new NativeExpressAD(root.getContext(), getMyADSize(), posId, listener);
            }
            // One ad is requested, which is why onADLoaded reads only element 0.
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w(TAG, "ad size invalid.");
        }

    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Worked example: with isAdFullWidth and isAdAutoHeight both true, as initialized, the result
     * is ADSize(FULL_WIDTH, AUTO_HEIGHT). Turning a flag off uses adWidth or adHeight in its
     * place, and both start at 0.
     */
    private ADSize getMyADSize() {
        int width = isAdFullWidth ? ADSize.FULL_WIDTH : adWidth;
        int height = isAdAutoHeight ? ADSize.AUTO_HEIGHT : adHeight;
        return new ADSize(width, height);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // By the time this runs, the proxy has already pointed myholder at the requesting row.
        mLoadSuccess = true;
        mIsLoadAndShow = true;
        // The previous ad view is destroyed before it is replaced in this row; an ad still shown in
        // another row is left to it.
        if (nativeExpressADView != null && nativeExpressADView.getParent() == myholder.adContent) {
            nativeExpressADView.destroy();
        }
        if (myholder.adContent.getVisibility() != View.VISIBLE) {
            myholder.adContent.setVisibility(View.VISIBLE);
        }
        if (myholder.adContent.getChildCount() > 0) {
            myholder.adContent.removeAllViews();
        }
        nativeExpressADView = adList.get(0);
        nativeExpressADView.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
            }
        });
        AdData adData = nativeExpressADView.getBoundData();
        // Only video-pattern ads get the media listener. For any other ad, preloading is switched
        // off, so the view is added and rendered right away below.
        if (adData != null && adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            nativeExpressADView.setMediaListener(mediaListener);
            if (isPreloadVideo) {
                nativeExpressADView.preloadVideo();
            }
        } else {
            isPreloadVideo = false;
        }
        // When preloading, adding and rendering are left to mediaListener.onVideoCached.
        if (!isPreloadVideo) {
            myholder.adContent.addView(nativeExpressADView);
            if (mIsLoadAndShow) {
                nativeExpressADView.render();
                mIsLoadAndShow = false;
            }
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        // The frame is emptied and hidden only when it holds something; an empty frame keeps its
        // visibility.
        if (myholder.adContent != null) {
            if (myholder.adContent.getChildCount() > 0) {
                myholder.adContent.removeAllViews();
                myholder.adContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
    }

    @Override
    public void onNoAD(AdError error) {
    }

    /**
     * The request proxy does not wrap this listener, so its callbacks use myholder and
     * nativeExpressADView as they stand when each callback arrives.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView adView) {

        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
            // Acts only for a preloaded video, adding the view and rendering it once, as
            // onADLoaded does for other ads.
            if (isPreloadVideo && nativeExpressADView != null) {
                if (myholder.adContent.getChildCount() > 0) {
                    myholder.adContent.removeAllViews();
                }
                myholder.adContent.addView(nativeExpressADView);
                if (mIsLoadAndShow) {
                    nativeExpressADView.render();
                    mIsLoadAndShow = false;
                }
            }
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError adError) {
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long videoDuration) {
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
        }
    };

    /**
     * Resets the per-load flags, so each request starts with mLoadSuccess false and no preloading.
     */
    private void loadTXAd() {
        mLoadSuccess = false;
        isPreloadVideo = false;
        refreshAd();
    }

    private void loadExpressAd(String codeId) {
        // The holder is captured here so the callbacks below fill this row even after myholder
        // moves on to another row.
        final ViewHolder holder = myholder;
        // Clears any ad left in a recycled frame before the new request goes out.
        holder.adContent.removeAllViews();
        // Worked example: a width of 360 from UIUtils is used as is. If the call throws, the
        // initial 400 stays; if it returns 0, the check below resets it to 400. Only the width is
        // fixed, and the height goes in as 0.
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
                holder.adContent.removeAllViews();

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With no ads, the frame stays empty from the clear above.
                if (ads == null || ads.size() == 0) {
                   return;
                }
                mTTAd = ads.get(0);
                // Listeners are bound before render() so onRenderSuccess has a handler when it
                // fires.
                bindAdListener(mTTAd, holder);
                 startTime = System.currentTimeMillis();
                 mTTAd.render();

            }
        });


    }

    private long startTime = 0;

    private boolean mHasShowDownloadActive = false;

    /**
     * Attaches the render and dislike listeners to ad, plus a download listener for download-type
     * ads, all writing into the given holder.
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
                // Visibility is restored before the swap, since onADClosed or a dislike may have
                // hidden the frame, and a hidden frame would keep the new ad out of sight.
                holder.adContent.setVisibility(View.VISIBLE);

                holder.adContent.removeAllViews();
                holder.adContent.addView(view);
            }
        });

        bindDislike(ad, true, holder);

        // Only download-type ads get a download listener; others stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is a field, so after the first active download of any ad from this
                // binder it stays true.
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
     * With customStyle true and filter words present, a DislikeDialog is attached, and choosing a
     * word empties and hides this holder's frame. Without filter words, no dialog is set.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, ViewHolder holder) {
        if (customStyle) {

            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            // The dialog takes root's context, which belongs to the last inflated item view, not
            // necessarily to holder's view.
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


    private String getToken() {
        return "";
    }

    /**
     * Protected, so a subclass can supply its own placement id.
     */
    protected String getPosId() {
        return "GDT_POS_ID";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The FrameLayout that every ad view is added to and cleared from.
         */
        FrameLayout adContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            adContent = itemView.findViewById(R.id.webview);
        }
    }
}
