/*
 * Shows a video's detail page: a header filled from the loaded video record, plus a recycler list
 * that gains an ad section and then a recommendation section as presenter callbacks arrive.
 * onCreate reads the video id, wires the external-source button and calls initializeAfterRewardAd.
 * That method either builds the list and requests the detail at once, or first loads and shows a
 * rewarded video ad. The ad callbacks store a timestamp in shared preferences, reset the shared
 * play counter in AppUtils and call initializeAfterRewardAd again. Detail data then flows from
 * loadDone to loadRecommend to loadRecmmedDone, and each step appends one section to items.
 */
package com.calbenex.app.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.lib.common.util.AppUtils;
import com.lib.common.util.CommonZYVo;
import com.lib.common.util.SharePreferencesUtil;
import com.lib.common.util.SignUtil;
import com.calbenex.app.App;
import com.calbenex.app.R;
import com.calbenex.app.SplashActivity;
import com.calbenex.app.TTAdManagerHolder;
import com.calbenex.app.adapter.DetailAdSection;
import com.calbenex.app.adapter.DetailAdSectionViewBinder;
import com.calbenex.app.adapter.DetailDescSection;
import com.calbenex.app.adapter.DetailDescSectionViewBinder;
import com.calbenex.app.adapter.DetailRecmmendSection;
import com.calbenex.app.adapter.DetailRecmmendSectionViewBinder;
import com.calbenex.app.adapter.FooterViewViewBinder;
import com.calbenex.app.model.FooterView;
import com.calbenex.app.model.VideoVo;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.DetailPresenter;
import com.calbenex.app.presenter.DetailRecommendPresenter;
import com.calbenex.app.presenter.iview.IDetailView;
import com.calbenex.app.presenter.iview.IRecView;
import com.calbenex.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

public class OnlineDetailPageAuditActivity extends AppCompatActivity implements IDetailView, IRecView, View.OnClickListener {
    private MultiTypeAdapter detailAdapter;
    @BindView(R.id.backup)
    ImageView backup;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.right_edit)
    TextView rightEdit;
    @BindView(R.id.update_seri_audit)
    TextView updateSeriAudit;
    @BindView(R.id.post_img)
    ImageView postImg;
    @BindView(R.id.post_title)
    TextView postTitle;
    @BindView(R.id.post_person)
    TextView postPerson;
    @BindView(R.id.post_year)
    TextView postYear;
    @BindView(R.id.post_content)
    TextView postContent;
    @BindView(R.id.detail_content)
    RecyclerView detailContent;
    @BindView(R.id.post_iqy)
    ImageView postiqy;
    @BindView(R.id.post_laiyuan)
    TextView post_laiyuan;
    @BindView(R.id.post_iqyimg)
    ImageView post_iqyimg;
    /**
     * Last record passed to loadDone. The source button reads its play-url groups, and the field
     * stays null until that callback runs.
     */
    private CommonVideoVo videoVo;
    /**
     * Backing list handed to detailAdapter. Sections are appended in arrival order, and each
     * append is followed by notifyItemInserted on the last index.
     */
    List<Object> items;
    /**
     * Read from the "movie_vod_id" extra; 0 means the extra is absent and stops setup in onCreate.
     */
    private int vodId;
    private DetailPresenter detailPresenter;

    /**
     * Preference key under which updateJLVideoAdTime stores an epoch-millisecond string and
     * checkPlayAd reads it back, with "0" as the default.
     */
    private String BFPLAYERJLVideoAdTimeKEY = "BFPLAYERJLVideoAdTimeKEY";
    //激励广告播放控制
    private boolean canPlayAD = true;
    //激励广告是否已获得奖励
    private boolean onRewardArrived = false;
    private TTAdNative mTTAdNative = null;
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return skips every later step, so no view is bound and no load starts in this
        // instance.
        if (savedInstanceState != null) {
            //Activity被系统回收后重建时，重新从启动页进入
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // OR keeps the current flags and only adds dark status-bar icons. That flag exists
            // only from API 23, hence the version check.
            int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        setContentView(R.layout.movie_detail_audit_layout);
        // Binding has to follow setContentView, because it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持亮屏
        vodId = getIntent().getIntExtra("movie_vod_id", 0);
        // Without an id the method returns before the list and loaders are set up, so items and
        // detailAdapter stay null.
        if (vodId == 0) {
            ToastUtil.showMessage("数据有误");
            return;
        }
        backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerTv.setText("");
        rightEdit.setVisibility(View.GONE);
        // An lctShow of 0 hides the source label, its image and the source button together.
        if (AppUtils.lctShow == 0) {
            post_laiyuan.setVisibility(View.GONE);
            post_iqyimg.setVisibility(View.GONE);
            postiqy.setVisibility(View.GONE);
        }
        postiqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean findiqy = false;
                String playUrl = "";
                if (videoVo != null && videoVo.getMovPlayUrlList() != null && videoVo.getMovPlayUrlList().size() > 0) {
                    for (int i = 0; i < videoVo.getMovPlayUrlList().size(); i++) {
                        ArrayList<VideoVo> videoVos = videoVo.getMovPlayUrlList().get(i);
                        if (videoVos != null && videoVos.size() > 0) {
                            for (int j = 0; j < videoVos.size(); j++) {
                                if (!TextUtils.isEmpty(videoVos.get(j).getPlayUrl())) {
                                    if (AppUtils.istx != 0 && videoVos.get(j).getPlayUrl().contains("qq.com")) {
                                        continue;
                                    }
                                    if (videoVos.get(j).getPlayUrl().endsWith(".html")) {
                                        playUrl = videoVos.get(j).getPlayUrl();
                                        if (!playUrl.contains("v.qq.com")) {
                                            if (playUrl.contains("www.iqiyi.com")) {
                                                playUrl = playUrl.replace("www.iqiyi.com", "m.iqiyi.com");
                                            }
                                        }
                                        findiqy = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (findiqy) {
                            break;
                        }
                    }
                }
                // A match opens in SearchWebViewActivity. No match, including a tap before the
                // detail has loaded, shows a toast instead.
                if (findiqy) {
                    Intent intent = new Intent(getApplicationContext(), SearchWebViewActivity.class);
                    intent.putExtra("search_url", playUrl);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage("没有可用播放源");
                }
            }
        });
        initializeAfterRewardAd();
    }

    //激励广告是否可以播播放
    private boolean checkPlayAd() {
        //激励广告播放时间失效
        boolean JLVideoTimeExpired = true;
        // A missing key yields "0", so the age is measured from the epoch and counts as expired.
        // Because of Math.abs, a stored time in the future also counts by its distance, so ads
        // stay blocked within JLVideoAD_Time minutes on either side of it.
        String playerJLTime = SharePreferencesUtil.getStringSharePreferences(this, BFPLAYERJLVideoAdTimeKEY, "0");
        if (!TextUtils.isEmpty(playerJLTime)) {
            long now = System.currentTimeMillis();
            long JLPlayTime = Long.parseLong(playerJLTime);
            long diffMillis = Math.abs(now - JLPlayTime);
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis);
            if (diffMinutes < AppUtils.JLVideoAD_Time) {
                JLVideoTimeExpired = false;
            }
        }
        // An ad is chosen only when all four tests pass: AdType is nonzero, bfPlayerAdStatu equals
        // 1, hasPlayerCount is at least bfPlayerAdCount, and the stored time has expired. The time
        // is parsed before any of these tests run.
        if (AppUtils.AdType == 0) {
            return false;
        }
        if (AppUtils.bfPlayerAdStatu != 1) {
            return false;
        }
        if (AppUtils.hasPlayerCount < AppUtils.bfPlayerAdCount) {
            return false;
        }
        if (!JLVideoTimeExpired) {
            return false;
        }
        return true;
    }

    private void initializeAfterRewardAd() {
        // This local shadows the canPlayAD field, which lets each loaded ad be shown once.
        boolean canPlayAD = checkPlayAd();
        // Content path. The adapter needs every section type registered before items of that type
        // are bound. items is created right after the detail request is issued, and loadDone
        // appends to it.
        if (!canPlayAD) {
            detailAdapter = new MultiTypeAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            detailContent.setLayoutManager(linearLayoutManager);
            detailContent.setAdapter(detailAdapter);
            detailAdapter.register(DetailDescSection.class, new DetailDescSectionViewBinder());
            detailAdapter.register(DetailAdSection.class, new DetailAdSectionViewBinder());
            detailAdapter.register(DetailRecmmendSection.class, new DetailRecmmendSectionViewBinder());
            detailAdapter.register(FooterView.class, new FooterViewViewBinder());
            detailPresenter = new DetailPresenter(this);
            detailPresenter.getDetail(vodId);
            items = new ArrayList<>();
            detailAdapter.setItems(items);
            // The receiver is registered only on this path, which is why onDestroy tolerates a
            // receiver that was never registered.
            registReceiver();
        } else {
            // Ad path. The list and the detail request wait until an ad callback calls this method
            // again.
            loadRewardVideoAd();
        }
    }

    //激励视频加载广告
    private void loadRewardVideoAd() {
        //穿山甲激励接入
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID") //广告位id
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setRewardName("rewardName")
                        .setRewardAmount(100)
                        .build())
                .build();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // canPlayAD is reset for the new load. The listeners are built before the load call
        // because that call receives mRewardVideoListener.
        canPlayAD = true;
        initListeners();
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    //显示激励广告
    private void showRewardVideoAd() {
        // Called from both the load and cache callbacks; nothing happens until an ad object is
        // held, and the ad is shown once.
        if (mTTRewardVideoAd == null || !canPlayAD) {
            return;
        }
        canPlayAD = false;
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(this);
    }

    //激励广告监听
    private void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load records a play time and resets the counter, then retries setup.
                // With hasPlayerCount now 0, checkPlayAd returns false whenever bfPlayerAdCount is
                // positive, so the content loads instead of another ad.
                updateJLVideoAdTime();
                initializeAfterRewardAd();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }

            // This overload carries no ad object, so it can only show one already stored by
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                mTTRewardVideoAd = ttRewardVideoAd;
                showRewardVideoAd();
            }
        };
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClose() {
                // Closing the ad is what leads on to the content. The time is written again here,
                // after any reward flag set by the earlier callbacks.
                updateJLVideoAdTime();
                initializeAfterRewardAd();
            }

            @Override
            public void onVideoComplete() {
                // Completion counts as a reward, just like onRewardArrived, so the next time write
                // pushes the stored time ahead.
                onRewardArrived = true;
                updateJLVideoAdTime();
            }

            @Override
            public void onVideoError() {
                updateJLVideoAdTime();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                onRewardArrived = true;
                updateJLVideoAdTime();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }
        };
    }

    //播放广告稍后更新时间
    private void updateJLVideoAdTime() {
        //重置播放计数
        AppUtils.hasPlayerCount = 0;
        long nowLong = System.currentTimeMillis();
        // A reward moves the stored time bfPlayerAdComplete minutes ahead. With bfPlayerAdComplete
        // at 10 and JLVideoAD_Time at 30, the value is now + 600000 ms, and the absolute gap in
        // checkPlayAd blocks ads until 40 minutes after the reward. onRewardArrived is never
        // cleared, so later writes in this activity also add the offset.
        String newPlayTime = String.valueOf(onRewardArrived ? nowLong + (AppUtils.bfPlayerAdComplete * 60 * 1000) : nowLong);
        SharePreferencesUtil.setStringSharePreferences(this, BFPLAYERJLVideoAdTimeKEY, newPlayTime);
    }

    @Override
    public void loadDone(CommonVideoVo videoVo) throws Exception {
        this.videoVo = videoVo;
        if (videoVo != null && !TextUtils.isEmpty(videoVo.getMovScore())) {
            postTitle.setText(this.videoVo.getMovName());
            postPerson.setText("主演：" + this.videoVo.getMovActor());
            postYear.setText(this.videoVo.getMovYear() + "｜" + this.videoVo.getMovClass() + " | " + this.videoVo.getMovArea());
            Glide.with(getBaseContext()).load(SignUtil.getPicSign(this.videoVo.getMovPoster())).apply(App.getRequestOptions()).into(postImg);
            // Score remap: a parsed value below 5 shows 7.0, a value from 5 up to 6 shows 7.5,
            // higher values show as they are, and a parse failure keeps 7.0. For example, "4.2"
            // gives "7.0", "5.5" gives "7.5" and "8.1" gives "8.1".
            Double score = 7.0;
            try {
                score = Double.parseDouble(this.videoVo.getMovScore());
                if (score < 5) {
                    score = 7.0;
                } else if (score < 6) {
                    score = 7.5;
                }
            } catch (Exception ex) {

            }
            updateSeriAudit.setText(score.toString());
            String content = this.videoVo.getMovContent();
            if (!TextUtils.isEmpty(content)) {
                // Only literal <p> and </p> tags are removed; any other markup stays in the text.
                content = content.replace("<p>", "").replace("</p>", "");
            }
            postContent.setText(content);
        }
        items.add(new DetailAdSection());
        detailAdapter.notifyItemInserted(items.size() - 1);//详情
        // Recommendations are requested after the detail arrives, because their category comes
        // from this record's type id.
        loadRecommend(videoVo);
    }

    @Override
    public void loadDoneJx(String data) throws Exception {
    }

    /**
     * 加载推荐列表数据
     *
     * @param videoVo
     */
    private void loadRecommend(CommonVideoVo videoVo) {
        DetailRecommendPresenter recommendPresenter = new DetailRecommendPresenter(this);
        // Type ids 1, 6 to 12 and 20 map to category 1, and ids 13 to 16 map to category 2. Any
        // other id is passed through unchanged, so 7 gives 1, 14 gives 2 and 3 stays 3.
        int typeId = videoVo.getMovTypeId();
        int recType = typeId;
        if (typeId == 1 || typeId == 6 || typeId == 7 || typeId == 8 || typeId == 9 || typeId == 10 || typeId == 11 || typeId == 12 || typeId == 20) {
            recType = 1;
        } else if (typeId == 13 || typeId == 14 || typeId == 15 || typeId == 16) {
            recType = 2;
        }
        recommendPresenter.getRecommend(recType);
    }

    @Override
    public void loadRecmmedDone(ArrayList<CommonVideoVo> movies) {
        items.add(new DetailRecmmendSection(movies));
        if (detailAdapter != null)
            detailAdapter.notifyItemInserted(items.size() - 1);//推荐列表
    }

    @Override
    public void loadEmpty() {

    }

    @Override
    public void loadError() {

    }

    @Override
    public void loadError2() {

    }

    @Override
    public void loadZYDone(ArrayList<CommonZYVo> movies) {

    }

    private void registReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_current_index_page");
        intentFilter.addAction("update_full_page");
        // Both actions reach refereshXJReceiver, but only "update_current_index_page" causes any
        // work there.
        registerReceiver(refereshXJReceiver, intentFilter);
    }

    BroadcastReceiver refereshXJReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_current_index_page")) {
                if (detailAdapter != null) {
                    // Rebinds the row at the fixed adapter position 3.
                    detailAdapter.notifyItemChanged(3);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, as on the ad path or after an early return from onCreate. The catch lets
        // destruction continue.
        if (refereshXJReceiver != null) {
            try {
                unregisterReceiver(refereshXJReceiver);
            } catch (IllegalArgumentException e) {

            }
        }
        super.onDestroy();
    }
}
