/*
 * Binds the nine views of a read-letter row to the holder's fields: header and date labels, plus
 * the sex icon, recipient, title, mind image and time. All nine are cleared on unbind.
 * ButterKnife.bind in init reaches this class by its name.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class LoveLetterAdapter$LetterReadViewHolder_ViewBinding implements Unbinder {
  private LoveLetterAdapter.LetterReadViewHolder target;

  @UiThread
  public LoveLetterAdapter$LetterReadViewHolder_ViewBinding(
      LoveLetterAdapter.LetterReadViewHolder target, View source) {
    this.target = target;

    // Each id must exist under source. The two plain View fields skip the type check that
    // findRequiredViewAsType makes for the rest.
    target.mHeadView = Utils.findRequiredView(source, R.id.view_head, "field 'mHeadView'");
    target.mDividerOne = Utils.findRequiredView(source, R.id.view_divider_one, "field 'mDividerOne'");
    target.mSexImg = Utils.findRequiredViewAsType(source, R.id.iv_sex_img, "field 'mSexImg'", ImageView.class);
    target.mLetterNameTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_name, "field 'mLetterNameTv'", TextView.class);
    target.mLetterContentTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_content, "field 'mLetterContentTv'", TextView.class);
    target.mLetterMindImg = Utils.findRequiredViewAsType(source, R.id.iv_letter_mind, "field 'mLetterMindImg'", ImageView.class);
    target.mLetterTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_time, "field 'mLetterTimeTv'", TextView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayTv'", TextView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveLetterAdapter.LetterReadViewHolder target = this.target;
    // Clearing this.target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mDividerOne = null;
    target.mSexImg = null;
    // Every field goes back to null, so the holder keeps no views after unbind.
    target.mLetterNameTv = null;
    target.mLetterContentTv = null;
    target.mLetterMindImg = null;
    target.mLetterTimeTv = null;
    target.mDayTv = null;
    target.mMonthTv = null;
  }
}
