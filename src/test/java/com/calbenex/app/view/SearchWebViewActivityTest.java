package com.calbenex.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebViewClient;

import com.calbenex.app.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchWebViewActivityTest extends ServerTestBase {

    private static final String URL = "https://so.site-a.example/search?wd=abc";

    /**
     * setup() runs the activity through create, start and resume, so the first load has been asked
     * for before a test reads the URL.
     */
    private static SearchWebViewActivity start(String url) {
        Intent intent = new Intent().putExtra("search_url", url);
        return Robolectric.buildActivity(SearchWebViewActivity.class, intent).setup().get();
    }

    private static SearchWebViewActivity searched(String typed) {
        SearchWebViewActivity activity = start(URL);
        activity.search_url.setText(typed);
        // TextView.onEditorAction calls the field's editor-action listener, the same path the
        // keyboard's search key takes.
        activity.search_url.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void loadsTheGivenAddress() {
        assertEquals(URL, start(URL).myWebView.getUrl());
    }

    @Test
    public void theSearchActionLoadsTheTypedAddressAddingHttp() {
        assertEquals("http://site-b.example/x", searched("site-b.example/x").myWebView.getUrl());
    }

    @Test
    public void refreshReloadsTheOriginalAddress() {
        SearchWebViewActivity activity = searched("site-b.example/x");
        activity.refresh.performClick();
        // After the typed address was loaded, refresh is expected to load the starting URL again,
        // not the typed one.
        assertEquals(URL, shadowOf(activity.myWebView).getLastLoadedUrl());
    }

    @Test
    public void backWalksThePageHistoryFirst() {
        SearchWebViewActivity activity = start(URL);
        // The shadow reports a previous page, so back should go back one page and leave the
        // activity running.
        shadowOf(activity.myWebView).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(activity.myWebView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theClearButtonEmptiesTheField() {
        SearchWebViewActivity activity = start(URL);
        activity.s_close.performClick();
        assertEquals("", activity.search_url.getText().toString());
        // Once the field is empty, the clear icon is expected to hide itself.
        assertEquals(View.INVISIBLE, activity.s_close.getVisibility());
    }

    @Test
    public void closeAndBackFinish() {
        SearchWebViewActivity activity = start(URL);
        activity.close.performClick();
        assertTrue(activity.isFinishing());
        activity = start(URL);
        activity.dbback.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appSchemeLinksAreNotLoaded() {
        SearchWebViewActivity activity = start(URL);
        WebViewClient client = shadowOf(activity.myWebView).getWebViewClient();
        for (String scheme : new String[]{"iqiyi", "weixin", "imgotv", "hntvmobile"}) {
            // True means the client handled the link, so the WebView does not load it; an ordinary
            // https link must return false and load as usual.
            assertTrue(client.shouldOverrideUrlLoading(activity.myWebView, scheme + "://open"));
        }
        assertFalse(client.shouldOverrideUrlLoading(activity.myWebView, "https://www.site-b.example/"));
    }

    @Test
    public void withoutAnAddressItToasts() {
        // No intent is given, so the search_url extra is absent and the activity is expected to
        // show its fixed error toast.
        Robolectric.buildActivity(SearchWebViewActivity.class).setup();
        assertEquals("数据有误", ShadowToast.getTextOfLatestToast());
    }
}
