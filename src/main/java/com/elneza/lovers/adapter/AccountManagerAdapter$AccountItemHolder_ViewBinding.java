/*
 * Fills an AccountItemHolder's name and bind text views from its item view, and nulls them again
 * on unbind. The holder reference doubles as the bound flag: unbind clears it first, so a second
 * call throws.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class AccountManagerAdapter$AccountItemHolder_ViewBinding implements Unbinder {
  private AccountManagerAdapter.AccountItemHolder holder;

  @UiThread
  public AccountManagerAdapter$AccountItemHolder_ViewBinding(AccountManagerAdapter.AccountItemHolder holder,
      View source) {
    this.holder = holder;

    // Both views must exist in the item layout, or the lookup throws.
    holder.mName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mName'", TextView.class);
    holder.mBind = Utils.findRequiredViewAsType(source, R.id.bind_tv, "field 'mBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerAdapter.AccountItemHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mName = null;
    holder.mBind = null;
  }
}
