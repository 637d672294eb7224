/*
 * Binds LoversUnbindActivity's title, status bar placeholder, counter texts, agreement checkbox
 * and unbind button from the inflated source view. Unbind-button clicks go through a debouncing
 * listener to target.onItemClick. The constructor must run before the activity uses any of these
 * fields; unbind() nulls them and detaches the listener, and a second unbind() throws.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

public class LoversUnbindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoversUnbindActivity target;

  /**
   * Kept only so unbind() can clear the click listener set on this view.
   */
  private View unbindView;

  @UiThread
  public LoversUnbindActivity_ViewBinding(final LoversUnbindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'titleItem'", RelativeLayout.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.unbind, "field 'unbind' and method 'onItemClick'");
    target.unbind = Utils.castView(view, R.id.unbind, "field 'unbind'", TextView.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // Bound as a plain View, since the activity only reads and sets its layout params.
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.tvTogetherNum = Utils.findRequiredViewAsType(source, R.id.tv_together_num, "field 'tvTogetherNum'", TextView.class);
    target.tvLetterNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvLetterNum'", TextView.class);
    target.tvWishNum = Utils.findRequiredViewAsType(source, R.id.tv_wish_num, "field 'tvWishNum'", TextView.class);
    target.unbindCheck = Utils.findRequiredViewAsType(source, R.id.unbind_check, "field 'unbindCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoversUnbindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleItem = null;
    target.unbind = null;
    target.statusbar = null;
    target.tvTogetherNum = null;
    target.tvLetterNum = null;
    target.tvWishNum = null;
    target.unbindCheck = null;

    // Dropping the listener stops the view from keeping the activity reachable after unbinding.
    unbindView.setOnClickListener(null);
    unbindView = null;

    super.unbind();
  }
}
