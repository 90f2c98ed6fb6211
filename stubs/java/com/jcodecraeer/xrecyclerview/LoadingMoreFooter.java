// Stand-in for LoadingMoreFooter of the XRecyclerView library.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Last row of an XRecyclerView: shows the loading hint, the no-more hint, or nothing. */
public class LoadingMoreFooter extends LinearLayout {
    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;

    private final TextView text;
    private String loadingHint = "";
    private String noMoreHint = "";
    private int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        addView(text);
        setState(STATE_COMPLETE);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
        setState(state);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
        setState(state);
    }

    /**
     * Only the text changes here; the library's footer also shows a spinner while loading and
     * hides itself entirely when complete.
     */
    void setState(int state) {
        this.state = state;
        text.setText(state == STATE_LOADING ? loadingHint : noMoreHint);
        text.setVisibility(state == STATE_COMPLETE ? GONE : VISIBLE);
    }
}
