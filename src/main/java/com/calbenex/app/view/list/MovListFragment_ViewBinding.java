/*
 * Connects MovListFragment.movRv to the mov_rv view of the inflated layout in the constructor, and
 * clears that field again in unbind, which throws if it is called a second time.
 */
package com.calbenex.app.view.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calbenex.app.R;

public class MovListFragment_ViewBinding implements Unbinder {
  private MovListFragment target;

  public MovListFragment_ViewBinding(MovListFragment target, View source) {
    this.target = target;

    target.movRv = Utils.findRequiredViewAsType(source, R.id.mov_rv, "field 'movRv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MovListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movRv = null;
  }
}
