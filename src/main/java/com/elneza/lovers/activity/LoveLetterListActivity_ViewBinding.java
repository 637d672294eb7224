/*
 * Binds the list screen's views into its package-visible fields and routes clicks on the add and
 * back buttons to onItemClick; unbind clears them again. Every lookup is required, so a layout
 * missing any of these ids fails during binding rather than leaving a null field for the activity
 * to use later.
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
import com.elneza.lovers.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoveLetterListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoveLetterListActivity target;

  /**
   * The clickable views are kept here so that unbind can remove the listeners set on them.
   */
  private View addView;

  private View backView;

  @UiThread
  public LoveLetterListActivity_ViewBinding(LoveLetterListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mRecyclerView=Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataView=Utils.findRequiredView(source, R.id.view_no_data, "field 'mNoDataView'");
    target.mMyAvatarImg=Utils.findRequiredViewAsType(source, R.id.img_my_avatar, "field 'mMyAvatarImg'", CircleImageView.class);
    target.mOtherAvatarImg=Utils.findRequiredViewAsType(source, R.id.img_other_avatar, "field 'mOtherAvatarImg'", CircleImageView.class);
    target.mTitleTv=Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // btn_add is both a field and a click target, so the view is looked up once, cast for mAddView
    // and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_add, "field 'mAddView' and method 'onItemClick'");
    target.mAddView=Utils.castView(view, R.id.btn_add, "field 'mAddView'", ImageView.class);
    addView=view;
    // The debouncing listener ignores a click arriving before it re-enables, so a double tap opens
    // the writing screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.mSmartRefreshLayout=Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout=Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // btn_back has no field; its click goes to the same onItemClick as btn_add.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onItemClick'");
    backView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoveLetterListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoDataView = null;
    target.mMyAvatarImg = null;
    target.mOtherAvatarImg = null;
    target.mTitleTv = null;
    target.mAddView = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyLayout = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
