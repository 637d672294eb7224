/*
 * Looks up the six views of the anniversary list's header row by id, casts each to its holder
 * field's type and stores it on the holder; unbind nulls them again. The holder reference serves
 * as the bound flag: unbind clears it first, so a second call throws instead of touching the
 * fields again.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class AnniversaryAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private AnniversaryAdapter.HeadViewHolder holder;

  @UiThread
  public AnniversaryAdapter$HeadViewHolder_ViewBinding(AnniversaryAdapter.HeadViewHolder holder,
      View source) {
    this.holder = holder;

    // An ImageView whose background resource the adapter switches by showType, not its image.
    holder.rootbg = Utils.findRequiredViewAsType(source, R.id.root_bg, "field 'rootbg'", ImageView.class);
    holder.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    holder.mHeadTag = Utils.findRequiredViewAsType(source, R.id.head_tag_count, "field 'mHeadTag'", TextView.class);
    holder.mHeadNum = Utils.findRequiredViewAsType(source, R.id.head_day_num, "field 'mHeadNum'", TextView.class);
    holder.mHeadDayNum = Utils.findRequiredViewAsType(source, R.id.head_num_of_day, "field 'mHeadDayNum'", TextView.class);
    // Bound as a ViewGroup; the adapter puts the header's click listener on it.
    holder.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryAdapter.HeadViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rootbg = null;
    holder.mHeadTitle = null;
    holder.mHeadTag = null;
    holder.mHeadNum = null;
    holder.mHeadDayNum = null;
    holder.root = null;
  }
}
