// Stand-in for DefaultOnStatusChildClickListener of the status-layout library.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/** An OnStatusChildClickListener that ignores every click; override the ones needed. */
public class DefaultOnStatusChildClickListener implements OnStatusChildClickListener {
    @Override
    public void onEmptyChildClick(View view) {
    }

    @Override
    public void onErrorChildClick(View view) {
    }

    @Override
    public void onCustomerChildClick(View view) {
    }
}
