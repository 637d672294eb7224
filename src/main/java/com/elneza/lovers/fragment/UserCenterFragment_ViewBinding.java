/*
 * Connects the fragment's fields and click handling to its inflated layout. The constructor looks
 * up the avatar and name views by id and fails if a required view is missing. It gives seven views
 * a debouncing listener that forwards to the fragment's onClick, and keeps each of those views in
 * a field so that unbind can detach its listener. unbind may run once only; it clears the
 * fragment's fields and this object's references.
 */
package com.elneza.lovers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private UserCenterFragment target;

  private View viewMyName;

  private View viewArrowLine;

  private View viewShare;

  private View viewRate;

  private View viewFeedback;

  private View viewSetting;

  private View viewArrow;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a CircleImageView; the quoted text names the
    // field in that error message.
    target.myHead = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'myHead'", CircleImageView.class);
    // my_name is both the name field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.my_name, "field 'myName' and method 'onClick'");
    target.myName = Utils.castView(view, R.id.my_name, "field 'myName'", TextView.class);
    viewMyName = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_line, "method 'onClick'");
    viewArrowLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "method 'onClick'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The layout id is feekback while the field is viewFeedback; both refer to the same view.
    view = Utils.findRequiredView(source, R.id.feekback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "method 'onClick'");
    viewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second unbind throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHead = null;
    target.myName = null;

    // Each listener is removed so the views no longer keep the fragment reachable through the
    // anonymous classes.
    viewMyName.setOnClickListener(null);
    viewMyName = null;
    viewArrowLine.setOnClickListener(null);
    viewArrowLine = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
  }
}
