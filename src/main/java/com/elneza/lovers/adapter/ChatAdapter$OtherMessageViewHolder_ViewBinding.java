/*
 * Connects the three views of a chat row from another user to an OtherMessageViewHolder. The
 * constructor finds each view by id and assigns it to the holder, and unbind nulls those fields
 * after first dropping its own reference to the holder.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatAdapter$OtherMessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.OtherMessageViewHolder target;

  @UiThread
  public ChatAdapter$OtherMessageViewHolder_ViewBinding(ChatAdapter.OtherMessageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view is not of the given
    // class, and names the field from the description string.
    target.addtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'addtime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.userimg = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'userimg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.OtherMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addtime = null;
    target.content = null;
    target.userimg = null;
  }
}
