/*
 * Wires the love-letter writing screen's views into LoveLetterWriteActivity through ButterKnife's
 * helpers. The constructor looks up the title, three text inputs, the background list and
 * recycler, and the root layout, and routes clicks on the next-step, cancel, background and OK
 * views to the one target.onItemClick method. Each clickable view is also kept in a private field
 * so unbind() can detach its listener later. The constructor must run first, on the UI thread, and
 * unbind() may run only once after it. The super calls bracket both, so the base class binds first
 * and clears last.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

public class LoveLetterWriteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoveLetterWriteActivity target;

  /**
   * Held only so unbind() can remove the listener; the same view is also mNextTv on the target.
   */
  private View nextView;

  private View cancelView;

  private View bgView;

  private View okView;

  @UiThread
  public LoveLetterWriteActivity_ViewBinding(final LoveLetterWriteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description when the id is missing
    // from source, so a layout without the view breaks here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mNextTv' and method 'onItemClick'");
    target.mNextTv = Utils.castView(view, R.id.tv_next_step, "field 'mNextTv'", TextView.class);
    nextView = view;
    // The debouncing listener drops extra taps that arrive before the main thread has finished
    // handling the first, so a quick double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSenderEt = Utils.findRequiredViewAsType(source, R.id.sender_et, "field 'mSenderEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    target.mReceiverEt = Utils.findRequiredViewAsType(source, R.id.receiver_et, "field 'mReceiverEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.letter_bg_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mBgListView = Utils.findRequiredView(source, R.id.bg_list, "field 'mBgListView'");
    target.mRootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'mRootRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onItemClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg, "method 'onItemClick'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onItemClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoveLetterWriteActivity target = this.target;
    // A second call throws here instead of nulling fields and removing listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextTv = null;
    target.mTitleTv = null;
    target.mSenderEt = null;
    target.mContentEt = null;
    target.mReceiverEt = null;
    target.mRecyclerView = null;
    target.mBgListView = null;
    target.mRootRl = null;

    nextView.setOnClickListener(null);
    nextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    bgView.setOnClickListener(null);
    bgView = null;
    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
