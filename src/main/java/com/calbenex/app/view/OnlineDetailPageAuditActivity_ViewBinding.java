/*
 * Binds the views of OnlineDetailPageAuditActivity. The constructor looks up each id in the given
 * root view and stores the result in the matching activity field, and unbind clears those fields
 * again. The one-argument constructor uses the window's decor view as the root, so it must run
 * after setContentView has inflated the layout. Each lookup fails with an exception naming the
 * field when the view is absent or has another type.
 */
package com.calbenex.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbenex.app.R;

public class OnlineDetailPageAuditActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private OnlineDetailPageAuditActivity target;

  public OnlineDetailPageAuditActivity_ViewBinding(OnlineDetailPageAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineDetailPageAuditActivity_ViewBinding(OnlineDetailPageAuditActivity target,
      View source) {
    this.target = target;

    target.backup = Utils.findRequiredViewAsType(source, R.id.backup, "field 'backup'", ImageView.class);
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.rightEdit = Utils.findRequiredViewAsType(source, R.id.right_edit, "field 'rightEdit'", TextView.class);
    target.updateSeriAudit = Utils.findRequiredViewAsType(source, R.id.update_seri_audit, "field 'updateSeriAudit'", TextView.class);
    target.postImg = Utils.findRequiredViewAsType(source, R.id.post_img, "field 'postImg'", ImageView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'postTitle'", TextView.class);
    target.postPerson = Utils.findRequiredViewAsType(source, R.id.post_person, "field 'postPerson'", TextView.class);
    target.postYear = Utils.findRequiredViewAsType(source, R.id.post_year, "field 'postYear'", TextView.class);
    target.postContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'postContent'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", RecyclerView.class);
    target.postiqy = Utils.findRequiredViewAsType(source, R.id.post_iqy, "field 'postiqy'", ImageView.class);
    target.post_laiyuan = Utils.findRequiredViewAsType(source, R.id.post_laiyuan, "field 'post_laiyuan'", TextView.class);
    target.post_iqyimg = Utils.findRequiredViewAsType(source, R.id.post_iqyimg, "field 'post_iqyimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnlineDetailPageAuditActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.backup = null;
    target.centerTv = null;
    target.rightEdit = null;
    target.updateSeriAudit = null;
    target.postImg = null;
    target.postTitle = null;
    target.postPerson = null;
    target.postYear = null;
    target.postContent = null;
    target.detailContent = null;
    target.postiqy = null;
    target.post_laiyuan = null;
    target.post_iqyimg = null;
  }
}
