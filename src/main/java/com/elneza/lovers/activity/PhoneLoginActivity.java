package com.elneza.lovers.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.MobileLoginEntity;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.ToastUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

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
        if ("BindPhone".equals(tag)) {
            ((TextView) findViewById(R.id.tv_title)).setText("绑定手机号");
            mSubmit.setText("绑定");
        } else if ("CheckoutPhone".equals(tag)) {
            ((TextView) findViewById(R.id.tv_title)).setText("更换手机号");
            mSubmit.setText("绑定");
        }
    }

    @Override
    protected void initData2() {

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
                if ("BindPhone".equals(tag) || "CheckoutPhone".equals(tag)) {
                    bindPhone();
                } else {
                    loginByPhone();
                }
                break;
        }
    }

    private Map<String, Object> phoneParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum", mPhoneNum.getText().toString().trim());
        return map;
    }

    private void sendCode() {
        RetrofitHelper.createUserCenterService().verifyCode(JSONUtils.createRequestBody(phoneParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (isFinishing()) return;
                    if (entity != null && entity.check()) {
                        ToastUtil.showToast("验证码已发送");
                    }
                }, throwable -> ToastUtil.showToast("验证码发送失败"));
    }

    private void bindPhone() {
        Map<String, Object> map = phoneParams();
        map.put("code", mVerifyCode.getText().toString().trim());
        RetrofitHelper.createUserCenterService().bindMobile(JSONUtils.createRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (isFinishing()) return;
                    if (entity != null && entity.check()) {
                        SPUtils.putPreferenceValue("phoneNum", map.get("phoneNum"));
                        ToastUtil.showToast("绑定成功");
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
                    if (loginResponse != null && loginResponse.check() && loginResponse.getLogin() != null) {
                        storeAndOpenNext(loginResponse);
                    }
                }, throwable -> ToastUtil.showToast("登陆失败"));
    }

    /**
     * Stores the user as LoginActivity does for a third-party login and opens the same next screen.
     */
    private void storeAndOpenNext(MobileLoginEntity loginResponse) {
        SPUtils.putPreferenceValue("user_login_type", "phone");
        SPUtils.putPreferenceValue("userId", loginResponse.getLogin().getUserId());
        SPUtils.putPreferenceValue("isBind", loginResponse.getLogin().getBind());
        SPUtils.putPreferenceValue("memberID", loginResponse.getLogin().getMemberID());
        SPUtils.putPreferenceValue("sex", loginResponse.getLogin().getSex());
        SPUtils.putPreferenceValue("phoneNum", loginResponse.getLogin().getPhoneNum());
        SPUtils.putPreferenceValue("nick", loginResponse.getLogin().getNick());
        SPUtils.putPreferenceValue("birthday", loginResponse.getLogin().getBirthday());
        SPUtils.putPreferenceValue("header", loginResponse.getLogin().getHeader());
        SPUtils.putPreferenceValue("birthType", loginResponse.getLogin().getBirthType());
        PushAgent.getInstance(context).addAlias(SPUtils.getUserId(), "lovers_user", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });
        if (loginResponse.getLogin().getBind() && loginResponse.getBindInfo() != null) {
            SPUtils.putPreferenceValue("otherHeader", loginResponse.getBindInfo().getHeader());
            SPUtils.putPreferenceValue("otherNick", loginResponse.getBindInfo().getNick());
            SPUtils.putPreferenceValue("otherMemberCode", loginResponse.getBindInfo().getMemberCode());
            SPUtils.putPreferenceValue("otherSex", loginResponse.getBindInfo().getSex());
        }
        ToastUtil.showToast("登陆成功");
        Intent intent = new Intent();
        if (loginResponse.getLogin().getFirstLogin()) {
            intent.setClass(this, LoginUserInfoActivity.class);
        } else if (!loginResponse.getLogin().getBind()) {
            intent.setClass(this, InviteActivity.class);
        } else {
            intent.setClass(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }
}
