/*
 * Collects a phone number and an SMS code and uses them either to log in or to bind the number to
 * the current account, chosen by the "TAG" extra. initViews reads the tag once and retitles the
 * screen for the two bind modes. onClick reads the same tag to route the submit button to
 * bindPhone or loginByPhone. All three requests build their body from phoneParams, run on an IO
 * thread, and act on the main thread only while the activity is not finishing. A login hands its
 * reply to LoginActivity's shared storing and routing step.
 */
package com.elneza.lovers.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.MobileLoginEntity;
import com.elneza.lovers.network.entity.ThirdLogin;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone number and verification code. Without a "TAG" extra it logs in (mobile/login) and routes
 * like LoginActivity; with "BindPhone" or "CheckoutPhone" it binds the number to the signed-in
 * user (bind/mobile) and closes.
 */
public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {

    EditText mPhoneNum;
    EditText mVerifyCode;
    TextView mGetCode;
    TextView mSubmit;
    /**
     * Null when the extra is missing, which selects login. Any text other than the two bind values
     * also selects login.
     */
    private String tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initViews() {
        mPhoneNum = findViewById(R.id.phone_num_et);
        mVerifyCode = findViewById(R.id.verify_code_et);
        mGetCode = findViewById(R.id.get_code_btn);
        mSubmit = findViewById(R.id.phone_login_btn);
        tag = getIntent().getStringExtra("TAG");
        // Login mode keeps the title and button text from the layout.
        if ("BindPhone".equals(tag)) {
            ((TextView) findViewById(R.id.tv_title)).setText("绑定手机号");
            mSubmit.setText("绑定");
        } else if ("CheckoutPhone".equals(tag)) {
            ((TextView) findViewById(R.id.tv_title)).setText("更换手机号");
            mSubmit.setText("绑定");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        mGetCode.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code_btn:
                sendCode();
                break;
            case R.id.phone_login_btn:
                // This is the same test as in initViews, so the title and the action always agree.
                if ("BindPhone".equals(tag) || "CheckoutPhone".equals(tag)) {
                    bindPhone();
                } else {
                    loginByPhone();
                }
                break;
        }
    }

    /**
     * Builds a new map on each call and trims the number, so a number with stray spaces still goes
     * as, for example, "13800000000" under the key "phoneNum".
     */
    private Map<String, Object> phoneParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum", mPhoneNum.getText().toString().trim());
        return map;
    }

    /**
     * Sends only the phone number. Each tap starts a separate request.
     */
    private void sendCode() {
        RetrofitHelper.createUserCenterService().verifyCode(JSONUtils.createRequestBody(phoneParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (isFinishing()) return;
                    // A null reply or one that fails check() shows nothing. Only an error in the
                    // stream shows the failure toast.
                    if (entity != null && entity.check()) {
                        ToastUtil.showToast("验证码已发送");
                    }
                }, throwable -> ToastUtil.showToast("验证码发送失败"));
    }

    private void bindPhone() {
        Map<String, Object> map = phoneParams();
        // The code is added to a copy made for this request, so the map phoneParams returns for
        // other calls is not touched.
        map.put("code", mVerifyCode.getText().toString().trim());
        RetrofitHelper.createUserCenterService().bindMobile(JSONUtils.createRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (isFinishing()) return;
                    if (entity != null && entity.check()) {
                        // Stores the trimmed number that was actually sent, taken from the
                        // captured map rather than read again from the field.
                        SPUtils.putPreferenceValue("phoneNum", map.get("phoneNum"));
                        ToastUtil.showToast("绑定成功");
                        // The screen closes only on a confirmed bind, so after a failure the user
                        // can correct the code and submit again.
                        finish();
                    }
                }, throwable -> ToastUtil.showToast("绑定失败"));
    }

    private void loginByPhone() {
        Map<String, Object> map = phoneParams();
        map.put("code", mVerifyCode.getText().toString().trim());
        RetrofitHelper.createUserCenterService().loginByMobile(JSONUtils.createRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse -> {
                    if (isFinishing()) return;
                    // A reply without a login object counts as a failure and leaves the screen
                    // open with no message.
                    if (loginResponse != null && loginResponse.check() && loginResponse.getLogin() != null) {
                        storeAndOpenNext(loginResponse);
                    }
                }, throwable -> ToastUtil.showToast("登陆失败"));
    }

    /**
     * Stores the user and opens the next screen as LoginActivity does after a third-party login
     * (the two replies carry the same login and bind data), then closes.
     */
    private void storeAndOpenNext(MobileLoginEntity loginResponse) {
        ThirdLogin login = new ThirdLogin();
        login.setLogin(loginResponse.getLogin());
        login.setBindInfo(loginResponse.getBindInfo());
        // "phone" marks the login type for LoginActivity's shared step.
        LoginActivity.storeAndOpenNext(this, "phone", login);
        finish();
    }
}
