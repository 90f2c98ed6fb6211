/*
 * Shows HomeTabFragment inside a bare FragmentActivity against the StubServer and checks the home
 * list. The checks cover the banner row, section headers with their videos, the footer, grid
 * layout and banner auto-advance. They also cover taps that open the detail and all-level screens,
 * and the empty view with retry after a network failure. Further checks are that no toast appears
 * once the fragment is gone, and that the fixed lists are used while Auditing is 1. row lays the
 * RecyclerView out at 1080x1920 so that view holders exist before their views are read.
 */
package com.calbenex.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbenex.app.R;
import com.calbenex.app.ServerTestBase;
import com.calbenex.app.adapter.BannerEntity;
import com.calbenex.app.model.Category;
import com.calbenex.app.model.FooterView;
import com.calbenex.stub.StubServer;
import com.lib.common.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeTabFragmentTest extends ServerTestBase {

    private FragmentActivity activity;

    private HomeTabFragment show() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeTabFragment fragment = new HomeTabFragment();
        // commitNow attaches the fragment synchronously, so its view exists when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static View row(RecyclerView rv, int position) {
        // A RecyclerView has no bound children until it is measured and laid out; a phone-sized
        // 1080x1920 window is enough to bind the rows these tests read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(Object item) {
        return ((Category) item).getCatName();
    }

    @Test
    public void showsBannerSectionsAndFooter() {
        HomeTabFragment f = show();
        // The 30 items are 1 banner, 4 headers, 24 videos and 1 footer. The banner's videos are
        // awaited too, since the count alone does not show them loaded.
        waitFor(() -> f.homeRv.getAdapter().getItemCount() == 30
                && ((BannerEntity) f.items.get(0)).getVideoVos() != null);
        // le2, le1, le3, le4 (le5 is empty): 6 + 8 + 6 + 4 videos
        assertEquals("热播推荐", name(f.items.get(1)));
        // Header positions follow from the section sizes: 1 + 1 + 6 gives 8, then 8 + 1 + 8 gives
        // 17, then 17 + 1 + 6 gives 24, and 24 + 1 + 4 puts the footer at 29.
        assertEquals("热播电影", name(f.items.get(8)));
        assertEquals("科幻大片", name(f.items.get(17)));
        assertEquals("热播动漫", name(f.items.get(24)));
        assertEquals("我是有底线的", ((FooterView) f.items.get(29)).getText());
        assertEquals("锦绣山河", ((TextView) row(f.homeRv, 2).findViewById(R.id.video_name)).getText());
        // Video rows 2 and 4 having the same top means at least three videos share a line in the
        // grid.
        assertEquals(row(f.homeRv, 2).getTop(), row(f.homeRv, 4).getTop());
        ViewPager pager = (ViewPager) ((ViewGroup) row(f.homeRv, 0).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        // Three seconds of looper time must move the banner on by exactly one page, from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void seeMoreListsLevelAndTapsOpenDetail() {
        HomeTabFragment f = show();
        waitFor(() -> f.homeRv.getAdapter().getItemCount() == 30);
        row(f.homeRv, 2).performClick();
        // A video row's tap starts a detail screen carrying the video's id in movie_vod_id.
        assertEquals(1021, shadowOf(activity).getNextStartedActivity().getIntExtra("movie_vod_id", 0));
        // Row 8 is the second header. Its see-more view opens the all-level screen, which must
        // load that section's 8 videos.
        row(f.homeRv, 8).findViewById(R.id.see_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AllLevelActivity level = Robolectric.buildActivity(AllLevelActivity.class, intent).setup().get();
        RecyclerView list = level.findViewById(R.id.down_list);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        row(list, 1).performClick();
        assertEquals(1003, shadowOf(level).getNextStartedActivity().getIntExtra("movie_vod_id", 0));
    }

    @Test
    public void serverDownShowsEmptyThenRetryLoads() throws Exception {
        // The port is kept so that the restarted server matches the base_url already set for this
        // test.
        int port = server.port();
        server.stop();
        HomeTabFragment f = show();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("网络出错,请检查手机网络", ShadowToast.getTextOfLatestToast());
        // After the failure the fragment's root shows a TextView as its first child in place of
        // the list.
        View empty = ((ViewGroup) f.getView()).getChildAt(0);
        assertEquals("该分类没有内容", ((TextView) empty).getText());
        server = StubServer.start(port);
        empty.performClick();
        // Right after the tap the empty text must already be gone. The list then has to be
        // attached again with all 30 items.
        assertFalse(((ViewGroup) f.getView()).getChildAt(0) instanceof TextView);
        waitFor(() -> f.homeRv.getParent() != null && f.homeRv.getAdapter().getItemCount() == 30);
    }

    @Test
    public void leavingBeforeAFailedAnswerShowsNothing() throws Exception {
        server.stop();
        HomeTabFragment f = show();
        // The fragment is removed before the failed request answers. The sleep and idle let any
        // late callback run, and no toast may result.
        activity.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void auditingShowsFixedLists() {
        AppUtils.Auditing = 1;
        HomeTabFragment f = show();
        // Under auditing the list holds 32 items with a different first section, a different first
        // video and a 2-page banner.
        waitFor(() -> f.homeRv.getAdapter().getItemCount() == 32);
        assertEquals("精彩好剧", name(f.items.get(1)));
        assertEquals("好好过日子", ((TextView) row(f.homeRv, 2).findViewById(R.id.video_name)).getText());
        ViewPager pager = (ViewPager) ((ViewGroup) row(f.homeRv, 0).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
