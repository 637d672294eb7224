/*
 * Connects UserInfoUpdateActivity to its inflated layout. The constructor looks up five views by
 * id into the activity's fields and routes clicks on four container views to the activity's
 * onClick; unbind undoes both. findRequiredView and findRequiredViewAsType throw when an id is
 * missing, so a layout that drops any of these ids fails at bind time. The error text names the
 * field or method it was looking for.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoUpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserInfoUpdateActivity target;

  /**
   * The containers are kept so that unbind can remove their listeners.
   */
  private View avatarContainerView;

  private View nicknameContainerView;

  private View sexContainerView;

  private View birthdayContainerView;

  @UiThread
  public UserInfoUpdateActivity_ViewBinding(UserInfoUpdateActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_avatar_container, "method 'onClick'");
    avatarContainerView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one is
    // handled, so a fast double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_nickname_container, "method 'onClick'");
    nicknameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_container, "method 'onClick'");
    sexContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_container, "method 'onClick'");
    birthdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoUpdateActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAvatar = null;
    target.mBirthday = null;
    target.mNickname = null;
    target.mSex = null;

    // Removing the listeners stops a late click from reaching an activity whose fields are already
    // null.
    avatarContainerView.setOnClickListener(null);
    avatarContainerView = null;
    nicknameContainerView.setOnClickListener(null);
    nicknameContainerView = null;
    sexContainerView.setOnClickListener(null);
    sexContainerView = null;
    birthdayContainerView.setOnClickListener(null);
    birthdayContainerView = null;

    super.unbind();
  }
}
