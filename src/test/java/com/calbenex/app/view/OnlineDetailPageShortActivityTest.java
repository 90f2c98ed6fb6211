/*
 * Opens OnlineDetailPageShortActivity for a movie id against the StubServer and checks its six-row
 * list: intro, description with episode buttons, other sites, ad, recommendations and footer. It
 * also checks that the first episode plays at once and that a tapped episode replaces it. A site
 * tap must open that site's search for the title, and an unknown id must leave the list empty.
 * Opening movies records them in the history newest first and broadcasts REFRESH_SELFBODYVIEW.
 */
package com.calbenex.app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.ServerTestBase;
import com.calbenex.app.util.VideoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OnlineDetailPageShortActivityTest extends ServerTestBase {

    private static OnlineDetailPageShortActivity start(int id) {
        Intent intent = new Intent().putExtra("movie_vod_id", id);
        return Robolectric.buildActivity(OnlineDetailPageShortActivity.class, intent).setup().get();
    }

    /** Waits for the list's row at position, laying the list out tall enough to hold every row. */
    private static View row(OnlineDetailPageShortActivity activity, int position) {
        RecyclerView rv = activity.detailContent;
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 8000);
            // Waiting for exactly 6 items means the whole page is built, not just its first rows,
            // before any row is read.
            return rv.getAdapter().getItemCount() == 6 && rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String playing(OnlineDetailPageShortActivity activity) {
        // The player is the first child of videoContainer, and Robolectric's VideoView shadow
        // reports the URI it was given.
        return shadowOf((VideoView) activity.videoContainer.getChildAt(0)).getVideoURIString();
    }

    @Test
    public void showsTheIntroAndPlaysTheFirstThenTheTappedEpisode() {
        OnlineDetailPageShortActivity activity = start(1021);
        View intro = row(activity, 0);
        assertEquals("锦绣山河", text(intro, R.id.movie_name));
        assertEquals("年代：2022", text(intro, R.id.movie_dy));
        assertEquals("主演：沈墨,白芷", text(intro, R.id.movie_zy));
        assertEquals("地区：大陆", text(intro, R.id.movie_lx));
        // The container is awaited to hold the player before its URI is read.
        waitFor(() -> activity.videoContainer.getChildCount() == 1);
        assertEquals("https://cdn.vod-a.example/1021/01.m3u8", playing(activity));

        View content = row(activity, 1);
        assertEquals("锦绣山河：一段虚构的古装故事。", text(content, R.id.desc_content));
        ViewGroup episodes = content.findViewById(R.id.desc_episodes);
        assertEquals(3, episodes.getChildCount());
        // Tapping the second of three episode buttons must switch the player to the address ending
        // in /02.m3u8.
        episodes.getChildAt(1).performClick();
        waitFor(() -> playing(activity).endsWith("/02.m3u8"));
    }

    @Test
    public void aSiteTapOpensTheWebViewOnItsSearchForTheTitle() {
        OnlineDetailPageShortActivity activity = start(1021);
        // Row 2 holds the site list. The first site's address has the title appended,
        // percent-encoded as by Uri.encode.
        RecyclerView sites = row(activity, 2).findViewById(R.id.rec_list);
        assertEquals(3, sites.getAdapter().getItemCount());
        sites.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://so.site-a.example/search?wd=" + Uri.encode("锦绣山河"), next.getStringExtra("search_url"));
    }

    @Test
    public void theAdRowRecommendationsAndFooterFollow() {
        OnlineDetailPageShortActivity activity = start(1021);
        // Row 3 is the ad frame, which stays empty until an ad view is added; here that view is a
        // TextView.
        ViewGroup ad = (ViewGroup) row(activity, 3);
        waitFor(() -> ad.getChildCount() == 1);
        assertEquals("广告", ((TextView) ad.getChildAt(0)).getText().toString());
        assertEquals(6, ((RecyclerView) row(activity, 4).findViewById(R.id.rec_list)).getAdapter().getItemCount());
        // Row 5, the last, is the footer TextView.
        assertEquals("我是有底线的", ((TextView) row(activity, 5)).getText().toString());
    }

    @Test
    public void anUnknownIdLeavesThePageEmpty() throws Exception {
        OnlineDetailPageShortActivity activity = start(9999);
        // There is no condition to wait for when nothing should arrive. The looper is therefore
        // driven for about a second, 50 passes of 20 ms, before the list is checked.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An adapter is set, yet it holds no rows.
        assertEquals(0, activity.detailContent.getAdapter().getItemCount());
    }

    @Test
    public void theVideoHeadsTheHistoryAndTheSelfTabIsTold() {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] told = {false};
        // The receiver is registered before either page opens, so the broadcast cannot be missed.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter("REFRESH_SELFBODYVIEW"));
        start(1001);
        start(1021);
        // Two different movies opened one after the other give two history entries, with the later
        // one, 1021, first.
        waitFor(() -> told[0] && VideoUtil.getHistory(context).size() == 2);
        assertEquals("1021", VideoUtil.getHistory(context).get(0).getMovId());
    }
}
