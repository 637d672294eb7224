/*
 * Binds the header, divider, envelope, day and month views of an unread-letter row to the holder's
 * fields, and clears all five on unbind. ButterKnife.bind in init reaches this class by its name.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.widget.EnvelopView;

public class LoveLetterAdapter$LetterNotReadViewHolder_ViewBinding implements Unbinder {
  private LoveLetterAdapter.LetterNotReadViewHolder target;

  @UiThread
  public LoveLetterAdapter$LetterNotReadViewHolder_ViewBinding(
      LoveLetterAdapter.LetterNotReadViewHolder target, View source) {
    this.target = target;

    // mHeadView and mDividerOne are plain View fields, so no cast is made. The other three are
    // checked against their field types.
    target.mHeadView = Utils.findRequiredView(source, R.id.view_head, "field 'mHeadView'");
    target.mDividerOne = Utils.findRequiredView(source, R.id.view_divider_one, "field 'mDividerOne'");
    target.mEnvelopView = Utils.findRequiredViewAsType(source, R.id.ev_letter_envalop, "field 'mEnvelopView'", EnvelopView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayTv'", TextView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveLetterAdapter.LetterNotReadViewHolder target = this.target;
    // A second unbind fails instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mDividerOne = null;
    target.mEnvelopView = null;
    target.mDayTv = null;
    target.mMonthTv = null;
  }
}
