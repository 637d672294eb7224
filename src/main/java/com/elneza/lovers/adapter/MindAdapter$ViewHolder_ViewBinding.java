/*
 * Binds the mind image, title, background and selected-background views of a mind row to the
 * holder's fields, and clears all four on unbind. ButterKnife.bind in init reaches this class by
 * its name.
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

public class MindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MindAdapter.ViewHolder target;

  @UiThread
  public MindAdapter$ViewHolder_ViewBinding(MindAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mMindImg = Utils.findRequiredViewAsType(source, R.id.iv_mind_image, "field 'mMindImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The two background views are plain View fields, so they are looked up without a type cast.
    target.mMindBgView = Utils.findRequiredView(source, R.id.view_mind_bg, "field 'mMindBgView'");
    target.mMindBgSelectedView = Utils.findRequiredView(source, R.id.view_mind_bg_selected, "field 'mMindBgSelectedView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MindAdapter.ViewHolder target = this.target;
    // Unbinding twice fails rather than clearing an already empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMindImg = null;
    target.mTitleTv = null;
    target.mMindBgView = null;
    target.mMindBgSelectedView = null;
  }
}
