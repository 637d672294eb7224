/*
 * Binds the detail screen's views into its package-visible fields and routes clicks on the before,
 * next and write-letter views to onItemClick; unbind later clears those fields and listeners.
 * Every lookup is required, so a layout without one of these ids fails while binding instead of
 * leaving a null field.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

public class LoveLetterDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoveLetterDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove the listeners set on them.
   */
  private View beforeView;

  private View nextView;

  private View addView;

  @UiThread
  public LoveLetterDetailActivity_ViewBinding(LoveLetterDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mTitleTv=Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSenderTv=Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'mSenderTv'", TextView.class);
    target.mReceiverTv=Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mReceiverTv'", TextView.class);
    target.mLetterContentTv=Utils.findRequiredViewAsType(source, R.id.tv_letter_content, "field 'mLetterContentTv'", TextView.class);
    target.mRootRl=Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRootRl'", RelativeLayout.class);
    // tv_before is both a field and a click target, so it is looked up once, cast for the field
    // and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_before, "field 'mBeforeTv' and method 'onItemClick'");
    target.mBeforeTv=Utils.castView(view, R.id.tv_before, "field 'mBeforeTv'", TextView.class);
    beforeView=view;
    // The debouncing listener ignores a click that follows another before it re-enables, so a
    // quick double tap moves only one letter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextTv' and method 'onItemClick'");
    target.mNextTv=Utils.castView(view, R.id.tv_next, "field 'mNextTv'", TextView.class);
    nextView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    // The write button has no field; only its click is routed.
    view = Utils.findRequiredView(source, R.id.tv_write_letter, "method 'onItemClick'");
    addView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoveLetterDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the detail screen's error callback detect, through mNextTv,
    // that the views are gone.
    target.mTitleTv = null;
    target.mSenderTv = null;
    target.mReceiverTv = null;
    target.mLetterContentTv = null;
    target.mRootRl = null;
    target.mBeforeTv = null;
    target.mNextTv = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    beforeView.setOnClickListener(null);
    beforeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
