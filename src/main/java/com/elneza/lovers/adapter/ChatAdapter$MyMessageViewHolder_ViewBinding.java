/*
 * Connects the views of one own-message chat row to a MyMessageViewHolder and releases them again.
 * The constructor looks up five views by id in the row and stores each in the holder's matching
 * field, and unbind later sets those fields back to null. The binding must be built before the
 * holder's views are used, and unbind may be called at most once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatAdapter$MyMessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MyMessageViewHolder target;

  @UiThread
  public ChatAdapter$MyMessageViewHolder_ViewBinding(ChatAdapter.MyMessageViewHolder target,
      View source) {
    this.target = target;

    target.addtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'addtime'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'state'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.userimg = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'userimg'", CircleImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MyMessageViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds null here and
    // throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addtime = null;
    target.state = null;
    target.content = null;
    target.userimg = null;
    target.tips = null;
  }
}
