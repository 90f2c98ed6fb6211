package com.calbenex.app.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calbenex.app.R;
import com.calbenex.app.util.ToastUtil;

public class SearchWebViewActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.search_url)
    EditText search_url;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.s_close)
    ImageView s_close;
    @BindView(R.id.searchWebView)
    ProgressWebView myWebView;
    @BindView(R.id.bnv_menu)
    ViewGroup bnv_menu;
    @BindView(R.id.dbback)
    ImageView dbback;


    /**
     * Set once from the intent extra and never changed, so refresh reloads this address, not the
     * text typed into search_url.
     */
    private String searchUrl;


    private TextView mTextMessage;

    /**
     * Returns true for the three known menu ids, which lets the bottom navigation mark that item
     * selected, and false for any other id; it takes no other action.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    return true;
                case R.id.navigation_dashboard:
                    return true;
                case R.id.navigation_notifications:
                    return true;
            }
            return false;
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, the back key moves one page back and the event is
        // consumed; with no history the key goes to the default activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {
            myWebView.goBack();// 返回前一个页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_webview_layout);
        ButterKnife.bind(this);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        searchUrl = getIntent().getStringExtra("search_url");
        // Moves bnv_menu to the end of its parent's child order so it is drawn above the WebView
        // and other siblings.
        bnv_menu.bringToFront();
        // Keeps the soft keyboard hidden at start, even though search_url requests focus further
        // down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // With a missing or empty extra the activity stays open, but the WebView is not set up and
        // no click or text listeners are attached.
        if (TextUtils.isEmpty(searchUrl)) {
            ToastUtil.showMessage("数据有误");
            return;
        }


        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with these four app schemes return true, which tells the WebView the link
                // is handled, so nothing loads for them; every other URL returns false and loads
                // in this WebView.
                if (url.startsWith("iqiyi://") || url.startsWith("weixin://") || url.startsWith("imgotv://")||url.startsWith("hntvmobile://")) {
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

            }
        });
        // Turns on DOM storage and JavaScript for pages that need them; wide viewport together
        // with overview mode zooms out so the page width fits the screen.
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl(searchUrl);

        // All five views share onClick, which tells them apart by view id.
        refresh.setOnClickListener(this::onClick);
        close.setOnClickListener(this::onClick);
        s_close.setOnClickListener(this::onClick);
        dbback.setOnClickListener(this::onClick);
        search_url.setOnClickListener(this::onClick);

        // The text is set before the TextWatcher is added, so s_close keeps its layout visibility
        // until the text changes or the field is tapped.
        search_url.setText(searchUrl);
        search_url.requestFocus();

        //光标的位置
        search_url.setSelection(0);


        search_url.setOnEditorActionListener(new SearchEditorActionListener());
        // Keeps the clear button in step with the text: visible when there is text, INVISIBLE
        // (still taking its layout space) when empty.
        search_url.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s)) {
                    s_close.setVisibility(View.VISIBLE);
                } else {

                    s_close.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the field applies the same visibility rule as the watcher, using the
            // current text.
            case R.id.search_url:
                if (!TextUtils.isEmpty(search_url.getText())) {
                    s_close.setVisibility(View.VISIBLE);
                } else {
                    s_close.setVisibility(View.INVISIBLE);
                }


                break;
            case R.id.refresh:
                // Does nothing when there is no starting address.
                if (TextUtils.isEmpty(searchUrl)) {
                    return;
                }
                myWebView.loadUrl(searchUrl);

                break;
            case R.id.s_close:
                // Clearing the text also fires the watcher, which hides s_close as well.
                search_url.setText("");
                s_close.setVisibility(View.INVISIBLE);

                break;
            // Both close and dbback end the activity.
            case R.id.close:
                finish();
            case R.id.dbback:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 搜索框enter 监听*
     */
    private class SearchEditorActionListener implements TextView.OnEditorActionListener {

        /**
         * Acts only on the search IME action from search_url. It returns false in every case, so
         * the default editor-action handling still runs afterward.
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (v.getId() == R.id.search_url && actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(search_url.getText().toString())) {
                    String key = search_url.getText().toString();

                    if (!key.toLowerCase().startsWith("http")) {
                        key = "http://" + key;
                    }
                    myWebView.loadUrl(key);
                }
            }
            return false;
        }
    }


}
