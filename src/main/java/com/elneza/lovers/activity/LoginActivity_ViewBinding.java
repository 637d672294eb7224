/*
 * Binds LoginActivity's eleven view fields to views found by id under the given source view, after
 * the base class binds its own fields. unbind clears them again.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the fields. It is null once unbinding is done.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The base class binds its fields first, before this class touches its own.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type. A layout change therefore breaks at bind time, not later.
    target.mWeixinLogin = Utils.findRequiredViewAsType(source, R.id.login_weixin, "field 'mWeixinLogin'", LinearLayout.class);
    target.mQqLogin = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'mQqLogin'", LinearLayout.class);
    target.mPhoneLogin = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mPhoneLogin'", LinearLayout.class);
    target.mWeixinState = Utils.findRequiredViewAsType(source, R.id.weixin_state, "field 'mWeixinState'", RelativeLayout.class);
    target.mQqState = Utils.findRequiredViewAsType(source, R.id.qq_state, "field 'mQqState'", RelativeLayout.class);
    target.mPhoneState = Utils.findRequiredViewAsType(source, R.id.phone_state, "field 'mPhoneState'", RelativeLayout.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    target.privacypolicy = Utils.findRequiredViewAsType(source, R.id.privacypolicy, "field 'privacypolicy'", TextView.class);
    target.mWeixinStateImg = Utils.findRequiredViewAsType(source, R.id.weixin_state_img, "field 'mWeixinStateImg'", CircleImageView.class);
    target.mQqStateImg = Utils.findRequiredViewAsType(source, R.id.qq_state_img, "field 'mQqStateImg'", CircleImageView.class);
    target.mPhoneStateImg = Utils.findRequiredViewAsType(source, R.id.phone_state_img, "field 'mPhoneStateImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeixinLogin = null;
    target.mQqLogin = null;
    target.mPhoneLogin = null;
    target.mWeixinState = null;
    target.mQqState = null;
    target.mPhoneState = null;
    target.agreement = null;
    target.privacypolicy = null;
    target.mWeixinStateImg = null;
    target.mQqStateImg = null;
    target.mPhoneStateImg = null;

    // The base class's bindings are cleared last, after this class's fields.
    super.unbind();
  }
}
