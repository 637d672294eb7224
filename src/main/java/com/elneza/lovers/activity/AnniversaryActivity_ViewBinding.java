/*
 * Butter Knife view binding for AnniversaryActivity. The constructor fills the seven view fields
 * from the source view, and each lookup fails if its id is missing or the view has another type.
 * unbind sets those fields to null and then lets the base binding clear its own fields.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;
import com.elneza.lovers.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnniversaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AnniversaryActivity target;

  @UiThread
  public AnniversaryActivity_ViewBinding(AnniversaryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAnniversaryList = Utils.findRequiredViewAsType(source, R.id.mAnniversaryList, "field 'mAnniversaryList'", RecyclerView.class);
    target.mAnniversaryAdd = Utils.findRequiredViewAsType(source, R.id.mAnniversaryAdd, "field 'mAnniversaryAdd'", ImageView.class);
    // rightsortTitle is bound to R.id.tvTitle, so this view's id differs from the field name.
    target.rightsortTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'rightsortTitle'", TextView.class);
    target.rightsortSort = Utils.findRequiredViewAsType(source, R.id.rightsort_sort, "field 'rightsortSort'", ImageView.class);
    target.title_item = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'title_item'", RelativeLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.mEmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnniversaryActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnniversaryList = null;
    target.mAnniversaryAdd = null;
    target.rightsortTitle = null;
    target.rightsortSort = null;
    target.title_item = null;
    target.mEmptyLayout = null;
    target.mRefreshLayout = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
