/*
 * Connects the background image and the add-button overlay of a background row to a BgViewHolder.
 * unbind nulls both fields and refuses a second call with IllegalStateException.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class HomeBgAdapter$BgViewHolder_ViewBinding implements Unbinder {
  private HomeBgAdapter.BgViewHolder target;

  @UiThread
  public HomeBgAdapter$BgViewHolder_ViewBinding(HomeBgAdapter.BgViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a layout missing iv_bg or iv_add_bg makes this constructor
    // throw.
    target.mBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBg'", ImageView.class);
    target.mAddBg = Utils.findRequiredViewAsType(source, R.id.iv_add_bg, "field 'mAddBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBgAdapter.BgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mAddBg = null;
  }
}
