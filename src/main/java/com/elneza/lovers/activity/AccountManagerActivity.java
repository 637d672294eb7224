/*
 * Shows which login methods are linked to the user's account and lets the user link or unlink a
 * phone number, QQ or WeChat. A phone change opens PhoneLoginActivity with a TAG extra. A QQ or
 * WeChat change first fetches the user's platform info through the Umeng share API, then
 * authListener sends openId, unionId and bind or unbind to the user-center service and, when the
 * response passes check(), reloads the binding state. loadAccountInfo runs on every onResume and
 * copies the result into the one bindEntity the adapter holds. isBind carries the requested
 * direction from the adapter callback to the auth listener.
 */
package com.elneza.lovers.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.adapter.AccountManagerAdapter;
import com.elneza.lovers.base.RefreshBaseActivity;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.AccountBindEntity;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 账号管理页
 */
public class AccountManagerActivity extends RefreshBaseActivity {

    /**
     * Both views are assigned by AccountManagerActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TextView tvTitle;
    RecyclerView mAccountlist;

    private AccountManagerAdapter adapter;
    private UMShareAPI shareApi;
    /**
     * Created here and handed to the adapter in initData. loadAccountInfo updates this same
     * instance through setSelf, so the adapter's reference stays current.
     */
    private AccountBindEntity bindEntity = new AccountBindEntity();
    /**
     * Holds the direction of the pending third-party change. onAccountBindChanged writes it, and
     * authListener.onComplete reads it to pick "bind" or "unbind". Only one value is held, so a
     * second request made before the first completes replaces it.
     */
    private boolean isBind = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setStatusBarEnabled(true);
        tvTitle.setText(getResources().getString(R.string.setting_account_manager));
        adapter = new AccountManagerAdapter(this, bindEntity);
        mAccountlist.setLayoutManager(new LinearLayoutManager(this));
        mAccountlist.setAdapter(adapter);
        // The account callback uses shareApi, which is only assigned at the end of this method.
        // The callback must not fire before initData returns.
        adapter.setBindCallBack(new AccountManagerAdapter.BindCallBack() {
            @Override
            public void onPhoneBindChanged(boolean isAdd) {
                Intent intent = new Intent(AccountManagerActivity.this, PhoneLoginActivity.class);
                if (isAdd) {
                    intent.putExtra("TAG", "BindPhone");//绑定
                } else {
                    intent.putExtra("TAG", "CheckoutPhone");//更换
                }
                startActivity(intent);
            }

            @Override
            public void onAccountBindChanged(boolean isAdd, String type) {
                isBind = isAdd;
                // Any type other than "qq" is sent to WeChat.
                if ("qq".equals(type)) {
                    shareApi.getPlatformInfo(AccountManagerActivity.this, SHARE_MEDIA.QQ, authListener );
                } else {
                    shareApi.getPlatformInfo(AccountManagerActivity.this, SHARE_MEDIA.WEIXIN, authListener );
                }
            }
        });
        shareApi = UMShareAPI.get(this);
    }

    /**
     * Receives the result of getPlatformInfo. Only onComplete does any work; start, error and
     * cancel are left empty.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //获取成功的回调
            if (data == null) {
                return;
            }
            Map<String, Object> params = new HashMap<>(16);
            // The QQ and WEIXIN branches build the same four keys. They differ only in the
            // loginType value and in which platform's authorization is deleted.
            if ("QQ".equals(platform.toString())) {
                params.put("loginType", "qq");
                params.put("openId", data.get("openid"));
                params.put("unionId", data.get("unionid"));
                params.put("bindType", isBind ? "bind" : "unbind");
                // On unbind the local Umeng authorization is deleted right away, before the server
                // has answered the request below.
                if(!isBind)
                {
                    UMShareAPI.get(context).deleteOauth(AccountManagerActivity.this, SHARE_MEDIA.QQ, null);
                }

            } else if (platform.toString().equals("WEIXIN")) {
                params.put("loginType", "weixin");
                params.put("openId", data.get("openid"));
                params.put("unionId", data.get("unionid"));
                params.put("bindType", isBind ? "bind" : "unbind");
                if(!isBind)
                {
                    UMShareAPI.get(context).deleteOauth(AccountManagerActivity.this, SHARE_MEDIA.WEIXIN, null);
                }
            }
            // For example, unbinding QQ sends loginType qq, the openid and unionid from the
            // platform data, and bindType unbind.
            RequestBody requestBody = JSONUtils.createRequestBody(params);
            RetrofitHelper.createUserCenterService()
                    .bindThirdAccount(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseDataEntity -> {
                        if (isFinishing()) {
                            return;
                        }
                        // A response that fails check() shows nothing. A transport error shows a
                        // toast, chosen by isBind as it stands when the error arrives.
                        if (baseDataEntity != null && baseDataEntity.check()) {
                            loadAccountInfo();
                        }
                    }, e -> {
                        ToastUtil.showToast(isBind ? "绑定失败" : "解绑失败");
                    });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }

    };

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shareApi is assigned in initData, so this assumes initData has run.
        shareApi.release();
    }

    /**
     * 查询账号绑定关系
     */
    public void loadAccountInfo() {
        // The binding query sends an empty JSON parameter map.
        Map<String, Object> params = new HashMap<>();

        RequestBody requestBody = JSONUtils.createRequestBody(params);
        RetrofitHelper.createUserCenterService()
                .bindAccount(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseDataEntity -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (baseDataEntity != null && baseDataEntity.check()) {
                        bindEntity.setSelf(baseDataEntity);
                        // A response can arrive before initData has created the adapter.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, e -> {
                    // On error only a toast is shown, and the list keeps its previous binding
                    // state.
                    ToastUtil.showToast("获取绑定信息失败");
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list reflect changes made while another screen, such
        // as PhoneLoginActivity, was in front.
        loadAccountInfo();
    }
}
