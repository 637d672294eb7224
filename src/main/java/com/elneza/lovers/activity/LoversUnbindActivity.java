/*
 * Lets a user end the pairing with their partner. On start it fetches the pair's together, letter
 * and wish counts and shows them, and a checkbox must be ticked before the unbind button does
 * anything. Ticking it sets agreeChecked and swaps the button background; a tap on the button then
 * opens a confirm dialog whose confirm action calls unbindLovers. A successful unbind calls
 * SPUtils.clearOtherUserData and replaces the whole task with InviteActivity. The view fields are
 * filled by LoversUnbindActivity_ViewBinding, which also routes the button's clicks to
 * onItemClick.
 */
package com.elneza.lovers.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huantansheng.easyphotos.utils.system.SystemUtils;
import com.elneza.lovers.R;
import com.elneza.lovers.base.RefreshBaseActivity;
import com.elneza.lovers.dialog.ConfirmDialog;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoversUnbindActivity extends RefreshBaseActivity {

    TextView tvTitle;
    RelativeLayout titleItem;
    TextView unbind;
    View statusbar;
    TextView tvTogetherNum;
    TextView tvLetterNum;
    TextView tvWishNum;
    CheckBox unbindCheck;

    /**
     * Mirrors the checkbox, and onItemClick reads it to decide whether the unbind tap opens the
     * dialog. It starts false, so the button is inert until the box is ticked.
     */
    private boolean agreeChecked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lovers_unbind;
    }

    @Override
    protected void initViews() {
        Map<String, Object> paraMap = new HashMap<String, Object>();
        RequestBody body = JSONUtils.createRequestBody(paraMap);
        RetrofitHelper.createHomeService().getReleaseInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // isFinishing guards against updating a screen that is closing when a late
                    // response arrives; tvTogetherNum is also checked because unbinding the views
                    // nulls it.
                    if (isFinishing()) return;
                    if (entity != null && entity.check() && entity.getNumDto() != null) {
                        if (tvTogetherNum != null) {
                            // String concatenation turns each count into text, so setText never
                            // treats a numeric value as a string resource id.
                            tvTogetherNum.setText("" + entity.getNumDto().getTogetherNum());
                            tvLetterNum.setText("" + entity.getNumDto().getLetterNum());
                            tvWishNum.setText("" + entity.getNumDto().getWishNum());
                        }
                    }
                }, throwable -> {
                });
    }

    @Override
    protected void initData() {
        setStatusBarEnabled(true);
        titleItem.setBackgroundResource(R.color.transparent);
        tvTitle.setText(getResources().getString(R.string.unbind_title));
        unbindCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agreeChecked = true;
                    unbind.setBackgroundResource(R.drawable.unbind_bt_bg);
                } else {
                    agreeChecked = false;
                    unbind.setBackgroundResource(R.drawable.unbind_btunclick);
                }
            }
        });

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void setStatusBarColor(Activity activity, int statusColor, boolean light, float alpha) {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightMode(this, true);
        // 占位视图高度与系统状态栏一致
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusbar.getLayoutParams();
        layoutParams.height = SystemUtils.getInstance(this).getStatusBarHeight(this);
        statusbar.setLayoutParams(layoutParams);
    }

    public void unbindLovers() {
        Map<String, Object> paraMap = new HashMap<>();
        RequestBody body = JSONUtils.createRequestBody(paraMap);
        RetrofitHelper.createUserCenterService().removeBind(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (isFinishing()) return;
                    // A response that fails check() shows nothing; only a thrown error shows the
                    // failure toast.
                    if (entity != null && entity.check()) {
                        ToastUtil.showToast(getString(R.string.unbind_success));
                        SPUtils.clearOtherUserData();
                        Intent intent = new Intent(LoversUnbindActivity.this, InviteActivity.class);
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot
                        // return to screens from the bound state.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }, throwable -> {
                    ToastUtil.showToast("解绑失败");
                });
    }

    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.unbind:
                // Without the ticked checkbox the tap is ignored. In the dialog, cancel only
                // dismisses it, and confirm sends the unbind request.
                if (agreeChecked) {
                    ConfirmDialog dialog = new ConfirmDialog(LoversUnbindActivity.this, "确认要解除绑定吗", "取消", "确定");
                    dialog.show();
                    dialog.setClickListener(new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            unbindLovers();
                        }
                    });
                }

                break;
        }
    }
}
