/*
 * Binds the wish-list screen's views to fields on the activity and sends clicks from four of them
 * to the activity's onItemClick, then undoes both on unbind. The constructor runs the base binding
 * first, then looks up each view by id in source; ButterKnife's required lookups throw if a view
 * is missing, and the description string names the field or method. The four clicked views are
 * kept in fields here so unbind can detach their listeners. Unbind nulls the target first, so it
 * can run only once; a second call throws.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;
import com.elneza.lovers.widget.EmptyLayout;

public class WishListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind and used as the flag that bindings are still live.
   */
  private WishListActivity target;

  /**
   * The clicked views are held only so unbind can remove their listeners.
   */
  private View viewRightOne;

  private View viewRightTwo;

  private View viewAdd;

  /**
   * The back view has no field on the activity, so this reference is the only handle for clearing
   * its listener.
   */
  private View viewBack;

  @UiThread
  public WishListActivity_ViewBinding(final WishListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTv'", TextView.class);
    // The description names both a field and a method because this view is bound to a field and
    // also gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_right_one, "field 'mRightOneImg' and method 'onItemClick'");
    target.mRightOneImg = Utils.castView(view, R.id.iv_right_one, "field 'mRightOneImg'", ImageView.class);
    viewRightOne = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, so a quick double tap reaches
    // onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onItemClick with the tapped view, so the activity can
        // tell them apart by the view's id.
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_two, "field 'mRightTwoImg' and method 'onItemClick'");
    target.mRightTwoImg = Utils.castView(view, R.id.iv_right_two, "field 'mRightTwoImg'", ImageView.class);
    viewRightTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no cast, unlike the typed fields around it.
    target.mNoDataView = Utils.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataView'");
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mAddView' and method 'onItemClick'");
    target.mAddView = view;
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyLayout'", EmptyLayout.class);
    // The back button gets only a click listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onItemClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WishListActivity target = this.target;
    // Fails fast on a second unbind instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitleTv = null;
    target.mIndexTv = null;
    target.mRightOneImg = null;
    target.mRightTwoImg = null;
    target.mRecyclerView = null;
    target.mNoDataView = null;
    target.mAddView = null;
    target.mEmptyLayout = null;

    // All four view fields were set in the constructor, so none is null here; listeners are
    // removed before the references are dropped.
    viewRightOne.setOnClickListener(null);
    viewRightOne = null;
    viewRightTwo.setOnClickListener(null);
    viewRightTwo = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Base bindings are released last, the reverse of the order in the constructor.
    super.unbind();
  }
}
