// Stand-in for the status-layout library's click callback (me.bakumon.statuslayoutmanager.library).
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/** Clicks on the status layouts that replace the content. */
public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
