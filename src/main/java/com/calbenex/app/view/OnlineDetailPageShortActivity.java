/*
 * Builds a video's detail page from the id in the "movie_vod_id" extra. onCreate sets up a
 * MultiTypeAdapter over items and asks DetailPresenter for the video. loadDone fills the fixed
 * rows, records history, and starts two more requests whose replies, loadZYDone and
 * loadRecmmedDone, insert rows. Playing an episode goes through DetailPresenter.jxUrl, whose reply
 * loadDoneJx feeds the VideoView. The empty and error callbacks do nothing, so a failed load
 * leaves the list as it is.
 */
package com.calbenex.app.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbenex.app.R;
import com.calbenex.app.adapter.DetailAdSection2;
import com.calbenex.app.adapter.DetailAdSectionViewBinder2;
import com.calbenex.app.adapter.DetailDescSection;
import com.calbenex.app.adapter.DetailDescSectionViewBinder;
import com.calbenex.app.adapter.DetailJSSection;
import com.calbenex.app.adapter.DetailJSSectionViewBinder;
import com.calbenex.app.adapter.DetailRecmmendSection;
import com.calbenex.app.adapter.DetailRecmmendSectionViewBinder;
import com.calbenex.app.adapter.DetailZYSection;
import com.calbenex.app.adapter.DetailZYSectionViewBinder;
import com.calbenex.app.adapter.FooterViewViewBinder;
import com.calbenex.app.model.FooterView;
import com.calbenex.app.model.VideoVo;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.DetailPresenter;
import com.calbenex.app.presenter.DetailRecommendPresenter;
import com.calbenex.app.presenter.DetailZYPresenter;
import com.calbenex.app.presenter.iview.IDetailView;
import com.calbenex.app.presenter.iview.IRecView;
import com.calbenex.app.util.VideoUtil;
import com.lib.common.util.CommonZYVo;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Detail page of a video: plays its episodes above a list of intro, content, other sites, an ad,
 * recommendations and the footer.
 */
public class OnlineDetailPageShortActivity extends AppCompatActivity implements IDetailView, IRecView {
    @BindView(R.id.video_container)
    FrameLayout videoContainer;
    @BindView(R.id.detail_content)
    RecyclerView detailContent;
    @BindView(R.id.full_container)
    FrameLayout fullContainer;
    /**
     * Rows in display order; every row class put here must have a binder registered in onCreate.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    private MultiTypeAdapter detailAdapter;
    private DetailPresenter detailPresenter;
    private VideoView videoView;
    /**
     * Set in loadDone and read by loadZYDone for the site rows.
     */
    private CommonVideoVo videoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_detail_short_layout);
        ButterKnife.bind(this);
        detailAdapter = new MultiTypeAdapter(items);
        detailAdapter.register(DetailJSSection.class, new DetailJSSectionViewBinder());
        detailAdapter.register(DetailDescSection.class, new DetailDescSectionViewBinder());
        detailAdapter.register(DetailZYSection.class, new DetailZYSectionViewBinder());
        detailAdapter.register(DetailAdSection2.class, new DetailAdSectionViewBinder2());
        detailAdapter.register(DetailRecmmendSection.class, new DetailRecmmendSectionViewBinder());
        detailAdapter.register(FooterView.class, new FooterViewViewBinder());
        detailContent.setLayoutManager(new LinearLayoutManager(this));
        detailContent.setAdapter(detailAdapter);
        detailPresenter = new DetailPresenter(this);
        // A missing extra sends id 0.
        detailPresenter.getDetail(getIntent().getIntExtra("movie_vod_id", 0));
    }

    /**
     * The other sites and the recommendations arrive in either order: the sites go in after the
     * content row, the recommendations before the footer.
     */
    @Override
    public void loadDone(CommonVideoVo videoVo) throws Exception {
        this.videoVo = videoVo;
        // The broadcast is sent after addHistory, so any receiver finds this video already in the
        // stored history.
        VideoUtil.addHistory(this, videoVo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("REFRESH_SELFBODYVIEW"));
        // The initial rows are [0] intro, [1] content, [2] ad and [3] footer; the later inserts
        // rely on the footer staying last.
        items.add(new DetailJSSection(videoVo, null));
        items.add(new DetailDescSection(videoVo, this::play));
        items.add(new DetailAdSection2());
        items.add(new FooterView("我是有底线的"));
        detailAdapter.notifyDataSetChanged();
        // Both follow-up requests start only after the fixed rows are in, so their index-based
        // inserts have rows to anchor to.
        new DetailZYPresenter(this).getVodPlayer(videoVo.getMovId(), videoVo.getMovName());
        // The same type mapping as the audit page: the film sub-types go to 1, the series ones to 2.
        int type = videoVo.getMovTypeId();
        // E.g. 8 or 20 become 1, 14 becomes 2, and 3, 17 or 0 pass through unchanged.
        if (type == 1 || type >= 6 && type <= 12 || type == 20) {
            type = 1;
        } else if (type >= 13 && type <= 16) {
            type = 2;
        }
        new DetailRecommendPresenter(this).getRecommend(type);
        ArrayList<ArrayList<VideoVo>> groups = videoVo.getMovPlayUrlList();
        // A group can be empty after parsing, so both levels are checked; with nothing to play, no
        // player is created.
        if (!groups.isEmpty() && !groups.get(0).isEmpty()) {
            play(groups.get(0).get(0));
        }
    }

    /**
     * The content row gets this as its callback, so choosing another episode also goes through URL
     * resolution.
     */
    private void play(VideoVo episode) {
        detailPresenter.jxUrl(episode.getPlayUrl());
    }

    @Override
    public void loadDoneJx(String data) throws Exception {
        // The player is created on the first resolved address and reused, so later episodes
        // replace the source instead of adding players.
        if (videoView == null) {
            videoView = new VideoView(this);
            videoContainer.addView(videoView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        videoView.setVideoURI(Uri.parse(data));
        videoView.start();
    }

    @Override
    public void loadRecmmedDone(ArrayList<CommonVideoVo> movies) {
        // Inserting at size-1 keeps the footer last, and the new row then sits at size-2: e.g. 4
        // rows, inserted at 3, size 5, notify 3.
        items.add(items.size() - 1, new DetailRecmmendSection(movies));
        detailAdapter.notifyItemInserted(items.size() - 2);
    }

    @Override
    public void loadZYDone(ArrayList<CommonZYVo> movies) {
        // Index 2 puts the site rows between content and ad; with recommendations in, the list
        // reads intro, content, sites, ad, recommendations, footer.
        items.add(2, new DetailZYSection(movies, videoVo));
        detailAdapter.notifyItemInserted(2);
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
}
