/*
 * Connects the six views of a home shortcut tile to a HomeAdapter.ViewHolder. The constructor
 * finds each view by id and assigns it, and unbind releases them after dropping its own reference
 * to the holder, throwing on any second call.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolder target;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.iv_shortcut = Utils.findRequiredViewAsType(source, R.id.iv_shortcut, "field 'iv_shortcut'", ImageView.class);
    // The title field is looked up under R.id.title, not under an id matching its field name, so
    // that layout id must stay title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // The unread dot is fetched as a plain View with no type check, so any kind of view works for
    // view_dot.
    target.unReadView = Utils.findRequiredView(source, R.id.view_dot, "field 'unReadView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.iv_shortcut = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_unit = null;
    target.unReadView = null;
  }
}
