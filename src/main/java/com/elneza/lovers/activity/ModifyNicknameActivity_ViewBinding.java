/*
 * Binds ModifyNicknameActivity's title, save button and nickname input from source, and routes
 * save taps through a debouncing listener to target.onClick. unbind() may run only once: it nulls
 * the three fields, detaches the listener and then lets the base class clear its own bindings.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

public class ModifyNicknameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyNicknameActivity target;

  private View saveView;

  @UiThread
  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The title id is the support library's, read through the app's R like the ids below.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The save view is both the mSave field and the click source; saveView keeps it so unbind()
    // can clear the listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'mNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyNicknameActivity target = this.target;
    // A second unbind() throws here instead of touching already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSave = null;
    target.mNickname = null;

    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
