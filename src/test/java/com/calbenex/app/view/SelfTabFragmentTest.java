/*
 * Robolectric tests that host SelfTabFragment in an empty FragmentActivity and check its history
 * list, title, first row, refresh broadcast and taps. Each test writes watch history through
 * VideoUtil.addHistory on the application context, either before hosting or after it. This lets
 * the test control what the fragment reads when it starts or when it is told to refresh. A
 * RecyclerView makes no child views until it is laid out, so history() measures and lays out the
 * root by hand before rows are counted. Work that finishes later is awaited with the inherited
 * waitFor.
 */
package com.calbenex.app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.ServerTestBase;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.util.VideoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelfTabFragmentTest extends ServerTestBase {

    private FragmentActivity activity;
    private SelfTabFragment fragment;
    private View root;

    private void host() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new SelfTabFragment();
        // commitNow attaches the fragment synchronously, so getView() already returns its inflated
        // view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
    }

    private void watch(String id, String name) {
        CommonVideoVo vo = new CommonVideoVo();
        vo.setMovId(id);
        vo.setMovName(name);
        // Only the id and name are set on the record, which is all these tests read back.
        VideoUtil.addHistory(RuntimeEnvironment.getApplication(), vo);
    }

    /** Lays the list out and returns the history cells. */
    private RecyclerView history() {
        // Without this exact 1080x1920 pass the list has no child views yet and getChildCount()
        // stays 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root.findViewById(R.id.self_history_list);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached child views are read, so rows that do not fit on screen are not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.video_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsTitleAdRowAndHistoryNewestFirst() {
        watch("1001", "长河落日");
        // 1003 is watched last, so the expected order puts it first.
        watch("1003", "星海归途");
        host();
        assertEquals(Arrays.asList("星海归途", "长河落日"), names(history()));
        assertEquals("个人中心", ((TextView) root.findViewById(R.id.center_tv)).getText().toString());
        // The first row of self_rv is expected to end up with exactly one child view; it may be
        // filled after an asynchronous load, hence waitFor.
        waitFor(() -> ((ViewGroup) ((RecyclerView) root.findViewById(R.id.self_rv)).getChildAt(0)).getChildCount() == 1);
    }

    @Test
    public void refreshBroadcastRereadsHistory() {
        host();
        assertEquals(0, history().getChildCount());
        watch("1021", "锦绣山河");
        // The history was written after hosting, so only this broadcast can make the fragment read
        // it again.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("REFRESH_SELFBODYVIEW"));
        waitFor(() -> names(history()).equals(Arrays.asList("锦绣山河")));
        // a removed tab no longer listens
        RecyclerView old = history();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        watch("1022", "半城烟雨");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("REFRESH_SELFBODYVIEW"));
        // Running the main looper until idle gives any receiver still registered the chance to
        // run, so the count staying at 1 proves none did.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, old.getAdapter().getItemCount());
    }

    @Test
    public void tapOnHistoryOpensVideo() {
        watch("1021", "锦绣山河");
        host();
        history().getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineDetailPageShortActivity.class.getName(), started.getComponent().getClassName());
        // The string id 1021 is expected to arrive as an int extra under movie_vod_id.
        assertEquals(1021, started.getIntExtra("movie_vod_id", 0));
    }

    @Test
    public void searchIconOpensSearch() {
        host();
        root.findViewById(R.id.search_icon).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
