/*
 * Binds BackgroundSelectDialog's grid and close image from the inflated layout and routes taps on
 * the close image to onViewClicked. unbind later clears those fields and the listener.
 */
package com.elneza.lovers.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class BackgroundSelectDialog_ViewBinding implements Unbinder {
  private BackgroundSelectDialog target;

  private View imgBgCloseView;

  @UiThread
  public BackgroundSelectDialog_ViewBinding(final BackgroundSelectDialog target, View source) {
    this.target = target;

    View view;
    target.rvBglist = Utils.findRequiredViewAsType(source, R.id.rv_bglist, "field 'rvBglist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bg_close, "field 'imgBgClose' and method 'onViewClicked'");
    target.imgBgClose = Utils.castView(view, R.id.img_bg_close, "field 'imgBgClose'", ImageView.class);
    imgBgCloseView = view;
    // DebouncingOnClickListener drops taps that follow too closely on the first, so a rapid double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundSelectDialog target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBglist = null;
    target.imgBgClose = null;

    imgBgCloseView.setOnClickListener(null);
    imgBgCloseView = null;
  }
}
