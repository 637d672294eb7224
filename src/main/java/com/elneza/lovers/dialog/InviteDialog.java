/*
 * Full-screen activity dialog where the user types an invite code. OK posts the code to
 * bindInvite; when the server accepts it, the bind is recorded in preferences and the app restarts
 * at HomeActivity. Cancel just finishes. The view fields are set by InviteDialog_ViewBinding
 * before initWindow wires the click listeners.
 */
package com.elneza.lovers.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.activity.HomeActivity;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.InviteBindEntity;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class InviteDialog extends BaseActivityDialog implements View.OnClickListener {
    /**
     * Bound by InviteDialog_ViewBinding. These fields are null before onCreate binds them and
     * after onDestroy unbinds them.
     */
    EditText inviteDialogEdittext;
    TextView inviteDialogCancel;
    TextView inviteDialogOk;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite;
    }

    @Override
    public void initWindow() {
        // Only centres the window; its size is left unchanged.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        initListeners();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    public void initListeners() {
        inviteDialogOk.setOnClickListener(this);
        inviteDialogCancel.setOnClickListener(this);

    }

    /**
     * Sends the field text as it stands, empty text included, under the key "code".
     */
    public void submitInvite() {

        Map<String, Object> entries = new HashMap<>();
        entries.put("code", inviteDialogEdittext.getText().
                                    toString());
        RequestBody requestBody = JSONUtils
                                          .createRequestBody(entries);
        RetrofitHelper.createUserCenterService().bindInvite(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InviteBindEntity>() {
                    @Override
                    public void accept(InviteBindEntity entity) {

                        if (isFinishing()) {
                            return;
                        }

                        // Both serverCheck and check must pass. A response failing either one
                        // leaves the dialog open with no message; only a request error shows the
                        // failure toast.
                        if (entity.serverCheck() && entity.check())
                        {
                            ToastUtil.showToast("绑定成功");
                            SPUtils.putPreferenceValue("isBind", true);
                            Intent intent = new Intent(InviteDialog.this, HomeActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts HomeActivity as the root of
                            // a fresh task and removes this dialog and every activity beneath it,
                            // so back does not return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        ToastUtil.showToast("绑定失败");
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through with no action.
        switch (v.getId()) {
            case R.id.invite_dialog_cancel:

                this.finish();
                    break;
            case R.id.invite_dialog_ok:
                submitInvite();
                break;
        }
    }
}
