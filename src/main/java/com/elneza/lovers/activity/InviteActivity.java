/*
 * Shows the user's own invite code and lets the user renew it or open the screen for entering a
 * partner's code. loadInviteCode picks between the get and the refresh request, runs it on an IO
 * thread and writes the code into the text view on the main thread. The same method serves the
 * first load from initData and the refresh button, which differ only in the flag. Failures show a
 * toast and leave the current text as it is.
 */
package com.elneza.lovers.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.dialog.InviteDialog;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.api.UserCenterService;
import com.elneza.lovers.network.entity.InviteCodeEntity;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.ToastUtil;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Pairing: shows the user's own invite code (renewed on request) and opens InviteDialog, where the
 * partner's code is typed in.
 */
public class InviteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the last code returned. It only changes when a reply passes check() and carries a
     * code.
     */
    TextView inviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initViews() {
        inviteCode = findViewById(R.id.invite_code);
    }

    @Override
    protected void initData() {
        setStatusBarEnabled(true);
        // Opening the screen only reads the current code. Only the refresh button asks for a new
        // one.
        loadInviteCode(false);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.invite_refresh).setOnClickListener(this);
        findViewById(R.id.invite_input).setOnClickListener(this);
    }

    /**
     * Asks for the own invite code, or a new one when renew is set, and shows it.
     */
    private void loadInviteCode(boolean renew) {
        UserCenterService service = RetrofitHelper.createUserCenterService();
        // Both requests send an empty map, so the body holds no fields beyond what
        // createRequestBody wraps around it.
        RequestBody requestBody = JSONUtils.createRequestBody(new HashMap<>());
        Observable<InviteCodeEntity> request = renew ? service.refreshInviteCode(requestBody) : service.getInviteCode(requestBody);
        // The request runs on the IO scheduler and the reply is delivered on the main thread, so
        // the text view can be touched directly.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            // A reply that arrives after the screen started closing is dropped, so no view of a
            // finished activity is updated.
            if (isFinishing()) {
                return;
            }
            // A reply that fails check() or has no code changes nothing and shows no message. Only
            // a thrown error reaches the toast.
            if (entity.check() && entity.getCode() != null) {
                inviteCode.setText(entity.getCode());
            }
        }, e -> ToastUtil.showToast("获取邀请码失败"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_refresh:
                loadInviteCode(true);
                break;
            case R.id.invite_input:
                // InviteDialog is started through an Intent, so it runs as its own activity above
                // this one.
                startActivity(new Intent(this, InviteDialog.class));
                break;
        }
    }
}
