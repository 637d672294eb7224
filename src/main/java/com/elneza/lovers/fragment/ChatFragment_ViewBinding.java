/*
 * Finds the iv_ysn and camera views in the inflated chat layout and sends their clicks to
 * ChatFragment.onClick through debouncing listeners. It keeps both views so that unbind can detach
 * the listeners and release the fragment. unbind may run only once; a second call throws.
 */
package com.elneza.lovers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null also marks the bindings as already cleared.
   */
  private ChatFragment target;

  private View iconView;

  private View cameraView;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string only names this binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_ysn, "method 'onClick'");
    iconView = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a double
    // tap gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This guard makes a repeated unbind throw IllegalStateException instead of a
    // NullPointerException on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    iconView.setOnClickListener(null);
    iconView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
