/*
 * ButterKnife-style binder: the constructor fills the fragment's view field at once and unbind
 * releases it, so the fragment must not use homeRv after unbind.
 */
package com.calbenex.app.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbenex.app.R;

/**
 * Binds home_rv to HomeTabFragment.homeRv and clears it on unbind.
 */
public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    // Throws if home_rv is missing or is not a RecyclerView, naming the field in the message.
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeTabFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRv = null;
  }
}
