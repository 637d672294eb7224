/*
 * Binds the activity's seven view fields by id from the inflated layout, and clears them again on
 * unbind.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

  private LoginUserInfoActivity activity;

  @UiThread
  public LoginUserInfoActivity_ViewBinding(LoginUserInfoActivity target, View source) {
    super(target, source);
    this.activity = target;

    target.girl_bg = Utils.findRequiredViewAsType(source, R.id.girl_bg, "field 'girl_bg'", ImageView.class);
    target.man_bg = Utils.findRequiredViewAsType(source, R.id.man_bg, "field 'man_bg'", ImageView.class);
    target.selectHeadimg = Utils.findRequiredViewAsType(source, R.id.select_headimg, "field 'selectHeadimg'", ImageView.class);
    target.loginUserinfoBirthday = Utils.findRequiredViewAsType(source, R.id.login_userinfo_birthday, "field 'loginUserinfoBirthday'", TextView.class);
    target.loginUserinfoUsername = Utils.findRequiredViewAsType(source, R.id.login_userinfo_username, "field 'loginUserinfoUsername'", EditText.class);
    target.loginUserinfoNext = Utils.findRequiredViewAsType(source, R.id.login_userinfo_next, "field 'loginUserinfoNext'", Button.class);
    target.loginUserinfoHeader = Utils.findRequiredViewAsType(source, R.id.login_userinfo_header, "field 'loginUserinfoHeader'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    LoginUserInfoActivity target = activity;
    // activity is nulled below, so a second unbind reaches this throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.girl_bg = null;
    target.man_bg = null;
    target.selectHeadimg = null;
    target.loginUserinfoBirthday = null;
    target.loginUserinfoUsername = null;
    target.loginUserinfoNext = null;
    target.loginUserinfoHeader = null;

    super.unbind();
  }
}
