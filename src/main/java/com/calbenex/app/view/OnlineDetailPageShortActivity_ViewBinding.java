/*
 * Binds the two frame containers and the recycler list of OnlineDetailPageShortActivity from a
 * root view, and uses the decor view when no root is given. unbind nulls those fields and may run
 * only once, because a second call finds target already null and throws.
 */
package com.calbenex.app.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbenex.app.R;

public class OnlineDetailPageShortActivity_ViewBinding implements Unbinder {
  private OnlineDetailPageShortActivity target;

  public OnlineDetailPageShortActivity_ViewBinding(OnlineDetailPageShortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineDetailPageShortActivity_ViewBinding(OnlineDetailPageShortActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view has another
    // type.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", RecyclerView.class);
    target.fullContainer = Utils.findRequiredViewAsType(source, R.id.full_container, "field 'fullContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OnlineDetailPageShortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.detailContent = null;
    target.fullContainer = null;
  }
}
