/*
 * Launch screen that decides the next screen from the stored login and binding state, and fetches
 * the system configuration to save its QR code URL and referer into preferences. initViews picks
 * the target: with no stored user id it goes to LoginActivity; with a user id and isBind true it
 * goes to HomeActivity; with a user id otherwise it goes to InviteActivity. initData makes the
 * status bar translucent and drops the top system-window inset, so the content draws under the
 * status bar.
 */
package com.elneza.lovers.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class WelcomeActivity extends BaseActivity {

	private Intent nextIntent;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_welcome;
	}
	@Override
	protected void initViews() {
		// Built before either branch because both the immediate path and the response callbacks
		// start this same intent.
		nextIntent = new Intent();
		if (!TextUtils.isEmpty(SPUtils.getUserId())) {
			if(SPUtils.getPreferenceBoolean("isBind", false)) {
				nextIntent.setClass(this, HomeActivity.class);
			}else {
				nextIntent.setClass(this, InviteActivity.class);
			}
		} else {
			nextIntent.setClass(this, LoginActivity.class);
		}
		// With a stored referer the config is refreshed in the background and the next screen opens at once;
		// otherwise the next screen opens once the config request has finished.
		if(!TextUtils.isEmpty(SPUtils.getPreferenceString("referer", ""))) {
			RequestBody body = JSONUtils.createRequestBody(new HashMap<>());
			RetrofitHelper.createSystemService().getSystemConfiguration(body)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(entity -> {
						// Values are saved only when the entity passes check(); a null or failed
						// entity keeps the stored qrCode and referer unchanged.
						if(entity != null && entity.check()) {
							SPUtils.putPreferenceValue("qrCode", entity.getqRCodeUrl());
							SPUtils.putPreferenceValue("referer", entity.getReferer());
						}
					}, throwable -> {

					});
			// In this branch navigation does not wait, so the subscriber may run after finish();
			// it only writes preferences and touches no views.
			startActivity(nextIntent);
			finish();
		}else {
			RequestBody body = JSONUtils.createRequestBody(new HashMap<>());
			RetrofitHelper.createSystemService().getSystemConfiguration(body)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(entity -> {
						// If the activity is already finishing when the response arrives, nothing
						// is saved and the next screen is not started again.
						if(isFinishing()) return;
						if(entity != null && entity.check()) {
							SPUtils.putPreferenceValue("qrCode", entity.getqRCodeUrl());
							SPUtils.putPreferenceValue("referer", entity.getReferer());
						}
						startActivity(nextIntent);
						finish();
					}, throwable -> {
						// A failed request still moves on to the chosen screen, so a config error
						// never leaves the user stuck here.
						if(isFinishing()) return;
						startActivity(nextIntent);
						finish();
					});
		}
	}

	@Override
	protected void initData() {
		StatusBarUtil.setTranslucentStatus(this);
		setStatusBarEnabled(true);

		// The window-insets listener and setStatusBarColor both need API 21, so older devices get
		// only the translucent status bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			View decorView = window.getDecorView();
			decorView.setOnApplyWindowInsetsListener(
					new View.OnApplyWindowInsetsListener() {
						@Override
						@TargetApi(20)
						public WindowInsets onApplyWindowInsets(View v,
																WindowInsets insets) {
							// Default handling runs first, then only the top inset is replaced
							// with 0. For example, insets of left 0, top 24, right 0, bottom 48
							// become (0, 0, 0, 48), so nothing is padded below the status bar.
							WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
							return defaultInsets.replaceSystemWindowInsets(
									defaultInsets.getSystemWindowInsetLeft(), 0,
									defaultInsets.getSystemWindowInsetRight(),
									defaultInsets.getSystemWindowInsetBottom());
						}
					});
			// Requests a new insets pass so the listener also applies to insets that were already
			// dispatched.
			ViewCompat.requestApplyInsets(decorView);
			window.setStatusBarColor(ContextCompat.getColor(this,
					android.R.color.transparent));
		}
	}

	@Override
	protected void initListeners() {

	}

	/*
	 * Back and home keys are swallowed on the launch screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				return true;
			case KeyEvent.KEYCODE_HOME:
				return true;
			default:
				break;
		}
		// Every key other than back and home gets the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
