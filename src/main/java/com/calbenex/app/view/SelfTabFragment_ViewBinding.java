/*
 * Finds each of the six views by id under the fragment's inflated root and stores it in the
 * matching SelfTabFragment field; unbind nulls them all and throws if it is called a second time.
 */
package com.calbenex.app.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbenex.app.R;

public class SelfTabFragment_ViewBinding implements Unbinder {
  private SelfTabFragment target;

  /**
   * There is no decor-view constructor, because a fragment binds against the view it inflated.
   */
  public SelfTabFragment_ViewBinding(SelfTabFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all six ids.
    target.selfRv = Utils.findRequiredViewAsType(source, R.id.self_rv, "field 'selfRv'", RecyclerView.class);
    target.backup = Utils.findRequiredViewAsType(source, R.id.backup, "field 'backup'", ImageView.class);
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", FrameLayout.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.rightEdit = Utils.findRequiredViewAsType(source, R.id.right_edit, "field 'rightEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfTabFragment target = this.target;
    // Guards against a repeated unbind, for example a second onDestroyView call without a bind in
    // between.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfRv = null;
    target.backup = null;
    target.centerTv = null;
    target.rightView = null;
    target.searchIcon = null;
    target.rightEdit = null;
  }
}
