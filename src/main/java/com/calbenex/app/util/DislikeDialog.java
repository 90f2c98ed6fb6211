/*
 * Builds a vertical list of tappable rows, one per filter word, and sets it as the content of the
 * ad SDK's dislike dialog.
 */
package com.calbenex.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.calbenex.app.R;

/**
 * The ad's dislike dialog: lists the filter words; a tap reports the word and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the order of getFilterWords; each is inflated with the list as its parent
        // but not attached, then added by hand.
        for (FilterWord word : dislikeInfo.getFilterWords()) {
            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_dislike_word, list, false);
            view.setText(word.getName());
            // The listener is read at tap time, so setOnDislikeItemClick must be called before the
            // user taps a row; the dialog closes only after reporting.
            view.setOnClickListener(v -> {
                onDislikeItemClick.onItemClick(word);
                dismiss();
            });
            list.addView(view);
        }
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
