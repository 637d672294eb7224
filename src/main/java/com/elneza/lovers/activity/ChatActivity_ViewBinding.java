/*
 * Binds ChatActivity's view fields by id from the inflated layout and routes taps on the title
 * text and the send button to ChatActivity.onClick through debouncing listeners. unbind reverses
 * this once: it clears the fields and listeners, then calls the base binding's unbind. A second
 * call throws.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ChatActivity target;

  /**
   * Kept, like sendView, so unbind can remove the click listener set on it.
   */
  private View leftbackTitleView;

  private View sendView;

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id; castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.leftback_title, "field 'leftbackTitle' and method 'onClick'");
    target.leftbackTitle = Utils.castView(view, R.id.leftback_title, "field 'leftbackTitle'", TextView.class);
    leftbackTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ChatActivity.onClick switches on the view id and acts only on send, so a title tap
        // reaches it without effect there.
        target.onClick(p0);
      }
    });
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", ImageButton.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatroot = Utils.findRequiredViewAsType(source, R.id.chatroot, "field 'chatroot'", LinearLayout.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'titleItem'", RelativeLayout.class);
    target.chatRefresh = Utils.findRequiredViewAsType(source, R.id.chat_refresh, "field 'chatRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Guards against a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftbackTitle = null;
    target.chatList = null;
    target.content = null;
    target.send = null;
    target.chatroot = null;
    target.messageLayout = null;
    target.titleItem = null;
    target.chatRefresh = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that capture
    // target.
    leftbackTitleView.setOnClickListener(null);
    leftbackTitleView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    super.unbind();
  }
}
