/*
 * Opens OnlineDetailPageAuditActivity with a movie_vod_id extra against the StubServer and checks
 * the page. The checks cover the header fields, an ad row at position 0 with recommendations at 1,
 * and the rewarded-ad time kept in preferences. Further tests check which ad view each
 * detailadtype yields, the dislike dialog that hides the ad, and the source link with its lctShow
 * switch. The last checks the recommendations under Auditing. row measures the list 8000 px tall
 * inside waitFor, so it both waits for the adapter and leaves room for every row to be bound.
 */
package com.calbenex.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.ServerTestBase;
import com.calbenex.app.adapter.DetailAdSection;
import com.calbenex.app.adapter.DetailAdSectionViewBinder;
import com.lib.common.util.AppUtils;
import com.lib.common.util.SharePreferencesUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import me.drakeet.multitype.MultiTypeAdapter;

public class OnlineDetailPageAuditActivityTest extends ServerTestBase {

    private static OnlineDetailPageAuditActivity start(int id) {
        Intent intent = new Intent().putExtra("movie_vod_id", id);
        return Robolectric.buildActivity(OnlineDetailPageAuditActivity.class, intent).setup().get();
    }

    /** Waits for the list's row at position, laying the list out tall enough to hold every row. */
    private static View row(OnlineDetailPageAuditActivity activity, int position) {
        return row(activity.detailContent, position);
    }

    private static View row(RecyclerView rv, int position) {
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 8000);
            // The adapter stays null until the page is built, and a position is only bound after
            // layout, so both are rechecked on every pass.
            return rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View adView(OnlineDetailPageAuditActivity activity) {
        ViewGroup frame = (ViewGroup) row(activity, 0);
        // The ad row starts as an empty frame. The ad view is added as its first child once it is
        // delivered.
        waitFor(() -> frame.getChildCount() > 0);
        return frame.getChildAt(0);
    }

    /** The rewarded ad's time, moved ahead when an ad was watched to the end. */
    private static String adTime(OnlineDetailPageAuditActivity activity) {
        // This reads the shared preferences store and returns "0" when the key was never written.
        return SharePreferencesUtil.getStringSharePreferences(activity, "BFPLAYERJLVideoAdTimeKEY", "0");
    }

    @Test
    public void firstOpenPlaysTheRewardedAdThenShowsHeaderAdAndRecommendations() throws Exception {
        OnlineDetailPageAuditActivity activity = start(1006);
        String adTime = adTime(activity);
        // A stored time later than now shows the rewarded ad finished during this first open.
        assertTrue(Long.parseLong(adTime) > System.currentTimeMillis());
        View recommend = row(activity, 1);
        assertEquals("黑巷迷踪", activity.postTitle.getText().toString());
        assertEquals("7.5", activity.updateSeriAudit.getText().toString());
        assertEquals("主演：梁启华", activity.postPerson.getText().toString());
        assertEquals("2018｜动作,悬疑 | 香港", activity.postYear.getText().toString());
        assertEquals("黑巷迷踪：一段虚构的动作故事。", activity.postContent.getText().toString());
        assertEquals("广告", ((TextView) adView(activity)).getText().toString());
        assertEquals(6, ((RecyclerView) recommend.findViewById(R.id.rec_list)).getAdapter().getItemCount());
        // the ad, loaded and then cached, is shown once, so the page is built once
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.detailContent.getAdapter().getItemCount());

        // A second open of the same movie must leave the stored time unchanged.
        assertEquals(adTime, adTime(start(1006)));
    }

    @Test
    public void withoutAnIdItToastsAndLoadsNothing() {
        OnlineDetailPageAuditActivity activity =
                Robolectric.buildActivity(OnlineDetailPageAuditActivity.class).setup().get();
        assertEquals("数据有误", ShadowToast.getTextOfLatestToast());
        assertNull(activity.detailContent.getAdapter());
    }

    @Test
    public void eachDetailAdTypeReachesItsSdk() {
        AppUtils.detailadtype = 1;
        assertTrue(adView(start(1001)) instanceof NativeExpressADView);
        AppUtils.detailadtype = 2;
        // Comparing classes rather than using instanceof requires exactly TextView and rejects any
        // subclass.
        assertEquals(TextView.class, adView(start(1001)).getClass());
    }

    @Test
    public void twoAdRowsBoundTogetherEachShowTheirOwnAd() {
        for (int type : new int[]{4, 1}) {
            AppUtils.detailadtype = type;
            // A bare activity hosting only a two-item MultiTypeAdapter tests
            // DetailAdSectionViewBinder apart from the detail page, once for each ad type.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RecyclerView rv = new RecyclerView(activity);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            MultiTypeAdapter adapter = new MultiTypeAdapter(Arrays.asList(new DetailAdSection(), new DetailAdSection()));
            adapter.register(DetailAdSection.class, new DetailAdSectionViewBinder());
            rv.setAdapter(adapter);
            activity.setContentView(rv);
            for (int position = 0; position < 2; position++) {
                ViewGroup frame = (ViewGroup) row(rv, position);
                // Each frame must end with exactly one child. An ad landing in the wrong frame
                // would leave one frame with two children and the other with none.
                waitFor(() -> frame.getChildCount() == 1);
                View ad = frame.getChildAt(0);
                // The single child is either a TextView or a container that itself holds one view.
                assertTrue(ad instanceof TextView || ((ViewGroup) ad).getChildCount() == 1);
            }
        }
    }

    @Test
    public void aDislikeWordHidesTheAdRow() {
        OnlineDetailPageAuditActivity activity = start(1001);
        adView(activity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content holds a ViewGroup of dislike words as its first child. Tapping the
        // first word must set the view with id webview to GONE and close the dialog.
        ViewGroup words = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        words.getChildAt(0).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.webview).getVisibility());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theSourceLinkOpensTheFirstHtmlAddressOnTheMobileSite() {
        OnlineDetailPageAuditActivity activity = start(1015);
        // row waits until the page is bound, so the source link has its data before it is tapped.
        row(activity, 1);
        activity.postiqy.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchWebViewActivity.class.getName(), next.getComponent().getClassName());
        // For movie 1015 the link passes its first html address, on a mobile host, to
        // SearchWebViewActivity as search_url.
        assertEquals("https://m.iqiyi.com/v_19rr0a1b2c.html", next.getStringExtra("search_url"));
    }

    @Test
    public void withoutAnHtmlAddressTheSourceLinkToasts() {
        OnlineDetailPageAuditActivity activity = start(1001);
        row(activity, 1);
        activity.postiqy.performClick();
        // Movie 1001 has no html address, so the tap only toasts.
        assertEquals("没有可用播放源", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lctShowZeroHidesTheSourceLink() {
        AppUtils.lctShow = 0;
        // With lctShow 0 the link is already hidden right after setup.
        assertEquals(View.GONE, start(1001).postiqy.getVisibility());
    }

    @Test
    public void underAuditTheRecommendationsAreTheFixedList() {
        AppUtils.Auditing = 1;
        View recommend = row(start(1001), 1);
        // Under auditing the recommendation row takes its title from the fixed list and still
        // holds six videos.
        assertEquals("更多精彩", ((TextView) recommend.findViewById(R.id.rec_title)).getText().toString());
        assertEquals(6, ((RecyclerView) recommend.findViewById(R.id.rec_list)).getAdapter().getItemCount());
    }
}
