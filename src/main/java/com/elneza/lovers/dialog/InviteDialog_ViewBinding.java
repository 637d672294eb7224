/*
 * Binds InviteDialog's edit text and its two buttons from the layout, failing at bind time if any
 * id is missing or has the wrong type. unbind clears the three fields.
 */
package com.elneza.lovers.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class InviteDialog_ViewBinding implements Unbinder {
  private InviteDialog target;

  @UiThread
  public InviteDialog_ViewBinding(InviteDialog target, View source) {
    this.target = target;

    target.inviteDialogEdittext = Utils.findRequiredViewAsType(source, R.id.invite_dialog_edittext, "field 'inviteDialogEdittext'", EditText.class);
    target.inviteDialogCancel = Utils.findRequiredViewAsType(source, R.id.invite_dialog_cancel, "field 'inviteDialogCancel'", TextView.class);
    target.inviteDialogOk = Utils.findRequiredViewAsType(source, R.id.invite_dialog_ok, "field 'inviteDialogOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteDialogEdittext = null;
    target.inviteDialogCancel = null;
    target.inviteDialogOk = null;
  }
}
