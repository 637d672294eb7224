/*
 * Settings screen whose three rows open account management or couple unbinding, or log out. The
 * click handler is a public method wired through method references, so the activity does not
 * implement a listener interface. Logging out clears the stored user data before the login screen
 * is started, so that screen starts without the old account data.
 */
package com.elneza.lovers.activity;

import android.content.Intent;
import android.view.View;

import com.elneza.lovers.R;
import com.elneza.lovers.base.RefreshBaseActivity;
import com.elneza.lovers.utils.SPUtils;

/**
 * 设置页: account management, ending the couple, and logging out back to the login screen.
 */
public class SettingActivity extends RefreshBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        setStatusBarEnabled(true);
    }

    @Override
    protected void initListeners() {
        // A method reference to onClick makes one switch on the view id serve all three rows.
        findViewById(R.id.account_manager_item).setOnClickListener(this::onClick);
        findViewById(R.id.lovers_unbind_item).setOnClickListener(this::onClick);
        findViewById(R.id.logout_item).setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_manager_item:
                // Account management and unbinding open on top of this screen, so Back returns
                // here.
                startActivity(new Intent(this, AccountManagerActivity.class));
                break;
            case R.id.lovers_unbind_item:
                startActivity(new Intent(this, LoversUnbindActivity.class));
                break;
            case R.id.logout_item:
                // The stored data is cleared before the login screen starts, so that screen cannot
                // read the old user.
                SPUtils.clearUserData(this);
                // The login screen becomes the only screen, so Back cannot return to the user's.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }
}
