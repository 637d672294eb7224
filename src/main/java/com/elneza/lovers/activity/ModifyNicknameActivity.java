/*
 * Edits the user's nickname. initData styles the title bar, shows the save button and prefills the
 * input from the "nickname" intent extra. A save tap validates the text and calls saveNickname,
 * which posts the new nick to the user-center service. On success it stores the nick in
 * preferences, updates the nickname event, posts a new UserBean on the default EventBus and closes
 * the screen.
 */
package com.elneza.lovers.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.base.RefreshBaseActivity;
import com.elneza.lovers.bean.UserBean;
import com.elneza.lovers.bean.UserInfoEvent;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ModifyNicknameActivity extends RefreshBaseActivity {

    TextView mTitle;
    TextView mSave;
    EditText mNickname;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setStatusBarColor(this, R.color.white, true);
            StatusBarUtil.setLightMode(this, true);
        }
        mTitle.setText("修改昵称");
        mSave.setText("保存");
        mSave.setBackgroundResource(R.drawable.modify_nickname_save_bg);
        mSave.setVisibility(View.VISIBLE);
        String nickname = getIntent().getStringExtra("nickname");
        mNickname.setText(nickname);
    }

    @Override
    protected void initListeners() {

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                String nickname = mNickname.getText().toString();
                // trim() strips only characters up to the ASCII space, so a separate check rejects
                // any full-width ideographic space. Example: "   " fails the trim test, " Ann "
                // passes and is sent untouched, and a name holding a full-width space anywhere is
                // refused.
                if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.trim()) || nickname.contains("　")) {
                    ToastUtil.showToast("请输入正确的昵称");
                } else {
                    saveNickname(nickname);
                }
                break;
        }
    }

    private void saveNickname(String nickname) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("nick", nickname);
        paraMap.put("header", "");
        paraMap.put("birthday", "");
        paraMap.put("sex", "");
        RequestBody body = JSONUtils.createRequestBody(paraMap);
        RetrofitHelper.createUserCenterService().modifyInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (isFinishing()) return;
                    // Comparing from the literal avoids a NullPointerException when retCode is
                    // missing.
                    if ("0".equals(entity.retCode)) {
                        // The preference is written before the event goes out, so a subscriber
                        // that reads the stored nick when notified sees the new value.
                        SPUtils.putPreferenceValue("nick", nickname);
                        //更新本地用户信息并发送事件
                        UserInfoEvent.updateNicknameEvent(nickname);
                        EventBus.getDefault().post(new UserBean());
                        finish();
                    } else {
                        ToastUtil.showToast("修改昵称失败");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showToast("修改昵称失败");
                });
    }
}
