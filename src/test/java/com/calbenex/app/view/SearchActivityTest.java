/*
 * Drives SearchActivity against the StubServer. open waits for the hot words to load, search types
 * a keyword and taps the search button, and layout sizes the result list so its rows exist. The
 * tests cover a tapped hot word, the keyboard's search action and the row shown when nothing
 * matches. They also cover blank and failed queries, and the fixed list filtered under Auditing.
 */
package com.calbenex.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.ServerTestBase;
import com.calbenex.app.adapter.OnlineCategoryAdapter;
import com.lib.common.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends ServerTestBase {

    private SearchActivity activity;
    private RecyclerView results;

    /** Opens the screen and waits for the hot words. */
    private LinearLayout open() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        results = activity.findViewById(R.id.search_rv);
        LinearLayout words = activity.findViewById(R.id.search_words);
        waitFor(() -> words.getChildCount() > 0);
        return words;
    }

    private void search(String kw) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(kw);
        activity.findViewById(R.id.search_btn).performClick();
    }

    private void layout() {
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
    }

    @Test
    public void tappedHotWordIsSearched() {
        LinearLayout words = open();
        assertEquals(6, words.getChildCount());
        // The sixth hot word is tapped, searched as if typed, and must yield one result.
        TextView word = (TextView) words.getChildAt(5);
        assertEquals("长夜将明", word.getText().toString());
        word.performClick();
        waitFor(() -> results.getAdapter() != null);
        assertEquals(1, results.getAdapter().getItemCount());
    }

    @Test
    public void typedKeywordListsMatchesThatOpen() {
        open();
        EditText edit = activity.findViewById(R.id.search_edit);
        edit.setText("长");
        // IME_ACTION_SEARCH on the field must start a search without the button being pressed.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> results.getAdapter() != null);
        // The keyword matches three titles, and the first result opens the short-video detail page
        // with id 1001.
        assertEquals(3, results.getAdapter().getItemCount());
        layout();
        results.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineDetailPageShortActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1001, started.getIntExtra("movie_vod_id", 0));
    }

    @Test
    public void noMatchShowsBDPlayRow() {
        open();
        search("无此片名");
        waitFor(() -> results.getAdapter() != null);
        layout();
        // With no match the list still gets an adapter, holding a row with the to_search view.
        assertNotNull(results.findViewById(R.id.to_search));
    }

    @Test
    public void emptyKeywordAsksAndSendsNothing() throws Exception {
        open();
        // The server is stopped so that any request would fail. A keyword of only spaces must
        // instead toast and leave the list without an adapter.
        server.stop();
        search("  ");
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(results.getAdapter());
    }

    @Test
    public void failedRequestSaysSo() {
        open();
        server.stop();
        search("长");
        // The failure toast is awaited because it only follows once the request has failed.
        waitFor(() -> "请求失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void auditingFiltersFixedList() {
        AppUtils.Auditing = 1;
        open();
        search("蜀山");
        // No wait is needed under auditing: the filtered fixed list is in place as soon as the
        // click returns, and two of its entries match.
        assertEquals(2, ((OnlineCategoryAdapter) results.getAdapter()).getItemCount());
    }
}
