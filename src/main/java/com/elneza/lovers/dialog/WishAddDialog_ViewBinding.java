/*
 * Wires WishAddDialog to its layout. The constructor looks up four views into the dialog's
 * package-private fields and attaches click listeners to the upload, close and camera buttons,
 * each forwarding to onViewClick. unbind reverses this by clearing those fields and listeners, and
 * it may run only once.
 */
package com.elneza.lovers.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class WishAddDialog_ViewBinding implements Unbinder {
  private WishAddDialog target;

  private View uploadView;

  private View closeView;

  private View cameraView;

  @UiThread
  public WishAddDialog_ViewBinding(final WishAddDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view is of the wrong type; the
    // quoted text names the field or method in that error.
    target.mWishAddEt = Utils.findRequiredViewAsType(source, R.id.wish_add_et, "field 'mWishAddEt'", EditText.class);
    target.mWishImg = Utils.findRequiredViewAsType(source, R.id.wish_img, "field 'mWishImg'", ImageView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mDialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'mDialogTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_button, "method 'onViewClick'");
    uploadView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap cannot start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_button, "method 'onViewClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WishAddDialog target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWishAddEt = null;
    target.mWishImg = null;
    target.mRootView = null;
    target.mDialogTitleTv = null;

    // Removing the listeners drops their references to the dialog, and the view references are
    // then released.
    uploadView.setOnClickListener(null);
    uploadView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
