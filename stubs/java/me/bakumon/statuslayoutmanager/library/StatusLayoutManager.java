// Stand-in for StatusLayoutManager of the status-layout library.
package me.bakumon.statuslayoutmanager.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Swaps the content view in its parent, at the same index and with the same LayoutParams, for the
 * loading or empty layout and back.
 */
public class StatusLayoutManager {
    private final Builder builder;
    private View loadingLayout;
    private View emptyLayout;
    private View current;

    private StatusLayoutManager(Builder builder) {
        this.builder = builder;
        current = builder.contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = inflate(builder.loadingLayoutId);
        }
        show(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = inflate(builder.emptyLayoutId);
            // Both the text and the colour go to the first TextView found, and the whole layout
            // takes the click; the library puts the text on its content view and the colour and
            // click on a separate click view.
            TextView text = firstTextView(emptyLayout);
            if (text != null) {
                text.setText(builder.emptyText);
                text.setTextColor(builder.emptyClickTextColor);
            }
            if (builder.listener != null) {
                emptyLayout.setOnClickListener(v -> builder.listener.onEmptyChildClick(v));
            }
        }
        show(emptyLayout);
    }

    public void showSuccessLayout() {
        show(builder.contentLayout);
    }

    /**
     * A layout id that was never set stays 0, so inflating it fails here, whereas the library
     * falls back to its own default layouts.
     */
    private View inflate(int layoutId) {
        View view = LayoutInflater.from(builder.contentLayout.getContext()).inflate(layoutId, null);
        view.setBackgroundColor(builder.backgroundColor);
        return view;
    }

    private void show(View target) {
        ViewGroup parent = (ViewGroup) current.getParent();
        if (target == current || parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        parent.addView(target, index, builder.contentLayout.getLayoutParams());
        current = target;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Collects the layouts, colours, text and listener for a StatusLayoutManager. */
    public static class Builder {
        private final View contentLayout;
        private int backgroundColor;
        private int emptyClickTextColor;
        private int loadingLayoutId;
        private int emptyLayoutId;
        private String emptyText;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setDefaultLayoutsBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setDefaultEmptyClickViewTextColor(int color) {
            emptyClickTextColor = color;
            return this;
        }

        public Builder setLoadingLayout(int layoutId) {
            loadingLayoutId = layoutId;
            return this;
        }

        public Builder setEmptyLayout(int layoutId) {
            emptyLayoutId = layoutId;
            return this;
        }

        public Builder setDefaultEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
