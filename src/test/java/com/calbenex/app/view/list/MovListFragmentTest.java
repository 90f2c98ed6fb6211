/*
 * Robolectric tests of MovListFragment's paged list, run against the stub server held by
 * ServerTestBase. show() hosts a fresh fragment for one type. The tests scroll, pull and tap its
 * XRecyclerView to check the first page of 18, a second page up to 20, and the no-more footer.
 * They also cover pull-to-refresh, the empty and server-down layouts with tap-to-reload, and the
 * contents and tap of one cell. A last test covers the fixed list used when AppUtils.Auditing is
 * 1. The counts depend on what the stub server returns for each type.
 */
package com.calbenex.app.view.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.ServerTestBase;
import com.calbenex.stub.StubServer;
import com.lib.common.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MovListFragmentTest extends ServerTestBase {

    private FragmentActivity activity;

    private MovListFragment show(int type) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MovListFragment fragment = MovListFragment.newInstance(type);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Videos shown, without the footer row. */
    private static int count(MovListFragment f) {
        // The list's wrapping adapter adds one footer row after the videos, so 19 items mean 18
        // videos.
        return f.movRv.getAdapter().getItemCount() - 1;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Scrolls to the end and lets the list settle, as a fling to the bottom does. */
    private static void scrollToEnd(MovListFragment f) {
        f.movRv.smoothScrollToPosition(f.movRv.getAdapter().getItemCount() - 1);
        // smoothScrollToPosition only starts an animation. Idling two seconds of fake time lets it
        // finish and the scroll state return to idle, which is when the list checks whether to ask
        // for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String footer(MovListFragment f) {
        TextView text = (TextView) f.movRv.getDefaultFootView().getChildAt(0);
        // A hidden hint reads as an empty string, so the footer shows "" while no load is in
        // progress.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        // Traced through the list's touch handling: DOWN sets the start at y=100; MOVE to 300
        // keeps it, since the list cannot scroll up. UP at 500 gives 400 pixels, above the
        // 50-pixel pull distance, so onRefresh is called.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    @Test
    public void pagesUntilTheLastPage() {
        MovListFragment f = show(1);
        waitFor(() -> count(f) == 18);
        scrollToEnd(f);
        waitFor(() -> count(f) == 20);
        scrollToEnd(f);
        waitFor(() -> footer(f).equals("我是有底线的"));
        // After the no-more hint appears, a further scroll must not load anything, so the count
        // stays at 20.
        scrollToEnd(f);
        assertEquals(20, count(f));
    }

    @Test
    public void pullAtTopReloadsFirstPage() {
        MovListFragment f = show(1);
        waitFor(() -> count(f) == 18);
        scrollToEnd(f);
        waitFor(() -> count(f) == 20);
        f.movRv.scrollToPosition(0);
        // scrollToPosition only requests the jump; this layout applies it, so the list is really
        // at its top when the pull arrives.
        layout(f.movRv);
        pull(f.movRv);
        // A refresh replaces the 20 loaded videos with the first page again, so the count falls
        // back to 18.
        waitFor(() -> count(f) == 18);
    }

    @Test
    public void emptyTypeShowsEmptyLayoutAndTapReloads() {
        MovListFragment f = show(3);
        ViewGroup root = (ViewGroup) f.getView();
        // The empty layout takes the list's place as the root's first child.
        waitFor(() -> root.getChildAt(0) instanceof TextView);
        assertEquals("该分类没有内容", ((TextView) root.getChildAt(0)).getText());
        root.getChildAt(0).performClick();
        // Right after the tap the empty text is gone, which shows a reload started; it comes back
        // once type 3 is empty again.
        assertFalse(root.getChildAt(0) instanceof TextView);
        waitFor(() -> root.getChildAt(0) instanceof TextView);
    }

    @Test
    public void serverDownShowsEmptyLayoutAndTapReloads() throws Exception {
        int port = server.port();
        // The port is kept so that a new server can start on the same address after the first load
        // has failed.
        server.stop();
        MovListFragment f = show(1);
        ViewGroup root = (ViewGroup) f.getView();
        waitFor(() -> root.getChildAt(0) instanceof TextView);
        server = StubServer.start(port);
        root.getChildAt(0).performClick();
        // Both parts are needed: the data arrived, and the list is back in place of the empty
        // text.
        waitFor(() -> count(f) == 18 && root.getChildAt(0) == f.movRv);
    }

    @Test
    public void cellShowsVideoAndTapOpensDetail() {
        MovListFragment f = show(1);
        waitFor(() -> count(f) == 18);
        layout(f.movRv);
        View cell = f.movRv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("长河落日", ((TextView) cell.findViewById(R.id.video_name)).getText());
        assertEquals("HD", ((TextView) cell.findViewById(R.id.video_remark)).getText());
        // getCreatedFromResId tells which resource made the poster drawable; the tupian resource
        // is expected here.
        assertEquals(R.drawable.tupian, shadowOf(((ImageView) cell.findViewById(R.id.video_poster)).getDrawable()).getCreatedFromResId());
        cell.performClick();
        assertEquals(1001, shadowOf(activity).getNextStartedActivity().getIntExtra("movie_vod_id", 0));
    }

    @Test
    public void auditingShowsFixedList() {
        AppUtils.Auditing = 1;
        MovListFragment f = show(2);
        // the fixed type-2 list holds 12 videos; the server has 7 of type 2
        waitFor(() -> count(f) == 12);
    }
}
