// Stand-in for OnStatusChildClickListener of the status-layout library.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/** Clicks on the status layouts that replace the content. */
public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);
    void onErrorChildClick(View view);
    void onCustomerChildClick(View view);
}
