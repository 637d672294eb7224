/*
 * Binds MindActivity's mind list, preview image, sender and receiver texts from source, and routes
 * taps on the send view through a debouncing listener to target.onItemClick. unbind() reverses
 * this once: it nulls the fields and detaches the listener before the base class clears its own
 * bindings.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

public class MindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MindActivity target;

  /**
   * The send view isn't a field of the activity; this reference exists only so unbind() can remove
   * its listener.
   */
  private View sendView;

  @UiThread
  public MindActivity_ViewBinding(final MindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mind_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mMindImg = Utils.findRequiredViewAsType(source, R.id.mind_img, "field 'mMindImg'", ImageView.class);
    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'mSendTv'", TextView.class);
    target.mReceiverTv = Utils.findRequiredViewAsType(source, R.id.receiver_tv, "field 'mReceiverTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mind_send, "method 'onItemClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MindActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mMindImg = null;
    target.mSendTv = null;
    target.mReceiverTv = null;

    sendView.setOnClickListener(null);
    sendView = null;

    super.unbind();
  }
}
