/*
 * Binds the background image, check mark and highlight views of a letter-background row to the
 * holder's fields, and clears them on unbind. ButterKnife.bind in init reaches this class by its
 * name.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class LetterBgAdapter$LetterBgHolder_ViewBinding implements Unbinder {
  private LetterBgAdapter.LetterBgHolder target;

  @UiThread
  public LetterBgAdapter$LetterBgHolder_ViewBinding(LetterBgAdapter.LetterBgHolder target,
      View source) {
    this.target = target;

    // Each id must be present under source as a view of the field's type.
    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'mBgImg'", ImageView.class);
    target.mCheckImg = Utils.findRequiredViewAsType(source, R.id.iv_check_img, "field 'mCheckImg'", ImageView.class);
    target.mItemBgImg = Utils.findRequiredViewAsType(source, R.id.iv_item_bg_img, "field 'mItemBgImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterBgAdapter.LetterBgHolder target = this.target;
    // Unbinding twice fails instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgImg = null;
    target.mCheckImg = null;
    target.mItemBgImg = null;
  }
}
