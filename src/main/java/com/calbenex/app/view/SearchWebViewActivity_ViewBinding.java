/*
 * Finds each view by id under a root view and stores it in the matching SearchWebViewActivity
 * field; unbind clears those fields, and it may run only once.
 */
package com.calbenex.app.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbenex.app.R;

public class SearchWebViewActivity_ViewBinding implements Unbinder {
  private SearchWebViewActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public SearchWebViewActivity_ViewBinding(SearchWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchWebViewActivity_ViewBinding(SearchWebViewActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the given type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.search_url = Utils.findRequiredViewAsType(source, R.id.search_url, "field 'search_url'", EditText.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.s_close = Utils.findRequiredViewAsType(source, R.id.s_close, "field 's_close'", ImageView.class);
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.searchWebView, "field 'myWebView'", ProgressWebView.class);
    target.bnv_menu = Utils.findRequiredViewAsType(source, R.id.bnv_menu, "field 'bnv_menu'", ViewGroup.class);
    target.dbback = Utils.findRequiredViewAsType(source, R.id.dbback, "field 'dbback'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchWebViewActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.refresh = null;
    target.search_url = null;
    target.close = null;
    target.s_close = null;
    target.myWebView = null;
    target.bnv_menu = null;
    target.dbback = null;
  }
}
