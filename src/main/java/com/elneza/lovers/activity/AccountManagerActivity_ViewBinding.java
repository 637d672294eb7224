/*
 * Butter Knife view binding for AccountManagerActivity. The constructor looks up tvTitle and
 * mAccountlist in the source view and fails if either is missing or has the wrong type, and unbind
 * clears them again.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

public class AccountManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountManagerActivity target;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mAccountlist = Utils.findRequiredViewAsType(source, R.id.mAccountlist, "field 'mAccountlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountManagerActivity target = this.target;
    // unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mAccountlist = null;

    super.unbind();
  }
}
