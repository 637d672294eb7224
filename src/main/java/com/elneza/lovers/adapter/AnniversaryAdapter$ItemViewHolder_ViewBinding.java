/*
 * Binds the swipeable LeftScrollItem of an anniversary row into the holder's item field and clears
 * it on unbind, throwing if unbind runs twice.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.widget.ScrollItem.LeftScrollItem;

public class AnniversaryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AnniversaryAdapter.ItemViewHolder holder;

  @UiThread
  public AnniversaryAdapter$ItemViewHolder_ViewBinding(AnniversaryAdapter.ItemViewHolder holder,
      View source) {
    this.holder = holder;

    // The holder constructor uses item right after binding, so this view must be present in the
    // row layout.
    holder.item = Utils.findRequiredViewAsType(source, R.id.frontview, "field 'item'", LeftScrollItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryAdapter.ItemViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.item = null;
  }
}
