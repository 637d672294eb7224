/*
 * Runs the sign-in screen. A QQ or WEIXIN tap shows a loading dialog and asks the social SDK for
 * the user's profile on that platform. authListener turns that profile into a request to the
 * user-center login endpoint, and a valid reply goes to storeAndOpenNext, which saves the user to
 * preferences, registers a push alias and opens the next screen. The phone option hands off to
 * PhoneLoginActivity, and the two text links open WebViewActivity. Each time the screen resumes,
 * the saved login type picks which of three state badges is shown with the saved header image.
 * initData uses the view fields, so they must be bound before it runs, and onNewIntent runs it
 * again.
 */
package com.elneza.lovers.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.dialog.PrivacyDialog;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.ThirdLogin;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.widget.dialog.LoadingDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    LinearLayout mWeixinLogin;
    LinearLayout mQqLogin;
    LinearLayout mPhoneLogin;
    RelativeLayout mWeixinState;
    RelativeLayout mQqState;
    RelativeLayout mPhoneState;
    TextView agreement;
    TextView privacypolicy;
    CircleImageView mWeixinStateImg;
    CircleImageView mQqStateImg;
    CircleImageView mPhoneStateImg;
    /**
     * Set in initData and used by both third-party login methods. It is released in onDestroy.
     */
    private UMShareAPI shareApi ;
    /**
     * Set to true when the SDK returns profile data and to false when it reports an error.
     */
    public boolean loginSucceeded = false;
    /**
     * One dialog per activity instance. Each QQ or WEIXIN tap shows it, and the listener's
     * outcomes dismiss it.
     */
    public LoadingDialog loadingDialog = LoadingDialog.newInstance();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    @Override
    protected void initViews() {

    }
    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setStatusBarColor(LoginActivity.this, R.color.white, true);
            StatusBarUtil.setTranslucentStatus(LoginActivity.this);
        }
        // When permissions are missing this only starts a request. The user's answer arrives later
        // through onRequestPermissionsResult.
        LoginActivityPermissionsDispatcher.checkAndRequestPermissions(this);
        onPermissionGranted();
        mPhoneLogin.setOnClickListener(this);
        mQqLogin.setOnClickListener(this);
        mWeixinLogin.setOnClickListener(this);
        // loginByQq and loginByWeixin dereference this, so it must be assigned before a login tap
        // is handled.
        this.shareApi = UMShareAPI.get(this);
        agreement.setOnClickListener(this);
        privacypolicy.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        // The dialog shows while the flag is true, and it defaults to true on first launch.
        // Confirming stores false, so the dialog never returns. Cancelling closes the screen
        // without storing anything, so the dialog shows again on the next launch.
        if (SPUtils.getPreferenceBoolean("show_privacy",true)){
            final PrivacyDialog privacyDialog = new PrivacyDialog(context);
            privacyDialog.setOnCancelClickListener(new PrivacyDialog.OnCancelClickListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
            privacyDialog.setOnConfirmClickListener(new PrivacyDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    privacyDialog.dismiss();
                    SPUtils.putPreferenceValue("show_privacy",false);
                }
            });
            privacyDialog.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK's authorization screen returns here, and authListener only hears the outcome if
        // the result is forwarded to the SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_weixin:
                // The dialog is shown before the asynchronous authorization starts, and the
                // listener callbacks close it.
                loadingDialog.show(getSupportFragmentManager());
                loginByWeixin();
                break;
            case R.id.login_qq:
                loadingDialog.show(getSupportFragmentManager());
                loginByQq();
                break;
            case R.id.login_phone:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url","https://h5.app-docs.example/userAgreement.html");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            case R.id.privacypolicy:
                Intent it_pri = new Intent(this, WebViewActivity.class);
                it_pri.putExtra("url","https://h5.app-docs.example/privacy.html");
                it_pri.putExtra("title","隐私策略");
                startActivity(it_pri);
                break;
        }
    }

    /**
     * 授权监听
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(final SHARE_MEDIA platform,int action, Map<String, String> data) {
            // Without profile data nothing is posted.
            if (data == null) return;
            loginSucceeded = true;
            final String loginType;
            // The QQ and WEIXIN branches fill the same keys and differ only in loginType.
            Map<String, Object> map = new HashMap<>(16);
            if ("QQ".equals(platform.toString())) {
                loginType = "qq";
                map.put("loginType", loginType);
                map.put("openId", data.get("openid"));
                map.put("unionId", data.get("unionid"));
                // Sex defaults to F. Only a gender value exactly equal to 男 gives M, so any other
                // value is sent as F.
                String sex = "F";
                String gender=data.get("gender");
                if (gender.equals("男"))
                    sex="M";
                map.put("sex", sex);
                map.put("nick", data.get("name"));
                map.put("header", data.get("profile_image_url"));

            } else if (platform.toString().equals("WEIXIN")) {
                loginType = "weixin";
                map.put("loginType", loginType);
                map.put("openId", data.get("openid"));
                map.put("unionId", data.get("unionid"));
                String sex = "F";
                String gender=data.get("gender");
                if (gender.equals("男"))
                    sex="M";
                map.put("sex", sex);
                map.put("nick", data.get("name"));
                map.put("header", data.get("profile_image_url"));
            } else {
                // For any other platform the map stays empty and a null loginType is passed on to
                // storeAndOpenNext.
                loginType = null;
            }
            okhttp3.RequestBody body = JSONUtils.createRequestBody(map);
            // The request runs on the io scheduler, and the reply is handled on the main thread,
            // where the dialog and the screen change happen.
            RetrofitHelper.createUserCenterService().loginByThird(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginResponse -> {
                        // If the screen is already closing when the reply arrives, the reply is
                        // ignored.
                        if(isFinishing()){return;}
                        loadingDialog.dismiss();
                        // Only a non-null reply that passes check() and carries a login object
                        // moves on. Otherwise the dialog just closes with no message.
                        if ((loginResponse != null) && loginResponse.check() && loginResponse.getLogin() != null) {
                            storeAndOpenNext(LoginActivity.this, loginType, loginResponse);
                        }
                    }, throwable -> {
                        // Network or parsing failures close the dialog and show a failure toast.
                        loadingDialog.dismiss();
                        ToastUtil.showToast("登陆失败");
                    });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The SDK error only resets the flag and hides the dialog. No message is shown.
            loginSucceeded = false;
            loadingDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            loadingDialog.dismiss();
        }
    };

    /**
     * Stores the logged-in user as loginType and opens the next screen; the third-party login and
     * PhoneLoginActivity's phone login both end here.
     */
    static void storeAndOpenNext(Activity from, String loginType, ThirdLogin loginResponse) {
        // onResume reads this key to decide which login badge to show.
        SPUtils.putPreferenceValue("user_login_type",loginType);
        SPUtils.putPreferenceValue("userId",loginResponse.getLogin().getUserId());
        SPUtils.putPreferenceValue("isBind",loginResponse.getLogin().getBind());
        SPUtils.putPreferenceValue("memberID",loginResponse.getLogin().getMemberID());
        SPUtils.putPreferenceValue("sex",loginResponse.getLogin().getSex());
        SPUtils.putPreferenceValue("phoneNum",loginResponse.getLogin().getPhoneNum());
        SPUtils.putPreferenceValue("nick",loginResponse.getLogin().getNick());
        SPUtils.putPreferenceValue("birthday",loginResponse.getLogin().getBirthday());
        SPUtils.putPreferenceValue("header",loginResponse.getLogin().getHeader());
        SPUtils.putPreferenceValue("birthType",loginResponse.getLogin().getBirthType());
        // 消息推送 set alias
        PushAgent mPushAgent = PushAgent.getInstance(from);
        // The callback ignores its result, so a failed alias registration does not stop the login.
        mPushAgent.addAlias(SPUtils.getUserId(),"lovers_user", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });
        // Partner fields are written only when the user is bound and bindInfo is present. In any
        // other case, the partner values stored earlier stay in preferences.
        if (loginResponse.getLogin().getBind() && loginResponse.getBindInfo()!=null){
            SPUtils.putPreferenceValue("otherHeader",loginResponse.getBindInfo().getHeader());
            SPUtils.putPreferenceValue("otherNick",loginResponse.getBindInfo().getNick());
            SPUtils.putPreferenceValue("otherMemberCode",loginResponse.getBindInfo().getMemberCode());
            SPUtils.putPreferenceValue("otherSex",loginResponse.getBindInfo().getSex());
        }
        ToastUtil.showToast("登陆成功");
        Intent intent = new Intent();
        // firstLogin takes priority whatever the bind state. If it is false, an unbound user goes
        // to InviteActivity and a bound user goes to HomeActivity. For example, firstLogin=false
        // with bind=true opens HomeActivity. Only that branch clears the task, so in the first two
        // branches the calling screen stays below the new one.
        if (loginResponse.getLogin().getFirstLogin()) {
            intent.setClass(from, LoginUserInfoActivity.class);
            from.startActivity(intent);
        } else if (!loginResponse.getLogin().getBind()) {
            intent.setClass(from, InviteActivity.class);
            from.startActivity(intent);
        } else {
            intent.setClass(from, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            from.startActivity(intent);
        }
    }

    private void loginByQq() {
        // The SDK reports the result to authListener, which depends on onActivityResult forwarding
        // it.
        shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }


    private void loginByWeixin() {
        shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK instance is released only after the base teardown has run.
        shareApi.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes this screen directly instead of using the default back handling.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. initData then asks for permissions
        // again, rewires the listeners and fetches the share API again.
        setIntent(intent);
        initData();
    }

    public static void onPermissionGranted(){}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and results go to the dispatcher, which acts only on its own request
        // code.
        LoginActivityPermissionsDispatcher.handlePermissionResult(this, requestCode,grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty value means nobody has logged in, so the badges are left as the layout sets
        // them.
        String loginType = SPUtils.getPreferenceString("user_login_type","");
        if (!TextUtils.isEmpty(loginType)){
            // A stored type outside these three cases changes nothing.
            switch (loginType){
                case "weixin":
                    showLoginState(1);
                    break;
                case "qq":
                    showLoginState(2);
                    break;
                case "phone":
                    showLoginState(3);
                    break;
            }
        }
    }

    /**
     * type 1 is WEIXIN, 2 is QQ and 3 is phone. All three badges are hidden first, so at most one
     * is visible. The saved header is loaded into the image of the badge that is shown.
     */
    private void showLoginState(int type){
        String header = SPUtils.getPreferenceString("header","");
        mWeixinState.setVisibility(View.INVISIBLE);
        mQqState.setVisibility(View.INVISIBLE);
        mPhoneState.setVisibility(View.INVISIBLE);
        switch (type){
            case 1:
                mWeixinState.setVisibility(View.VISIBLE);
                Glide.with(LoginActivity.this).load(new GlideUrl(header)).into(mWeixinStateImg);
                break;
            case 2:
                mQqState.setVisibility(View.VISIBLE);
                Glide.with(LoginActivity.this).load(new GlideUrl(header)).into(mQqStateImg);
                break;
            case 3:
                mPhoneState.setVisibility(View.VISIBLE);
                Glide.with(LoginActivity.this).load(new GlideUrl(header)).into(mPhoneStateImg);
                break;
        }
    }
}
