/*
 * Base screen that subclasses complete through four hooks. onCreate sets the layout and binds
 * views with ButterKnife, then calls initViews, initData and initListeners in that order. onResume
 * and onPause report to MobclickAgent. onResume also reapplies a white, light status bar when
 * statusBarEnabled is set, and onDestroy releases the bindings.
 */
package com.elneza.lovers.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Optional;
import butterknife.Unbinder;

import com.elneza.lovers.R;
import com.elneza.lovers.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * BaseActivity activity 基类
 */

abstract public class BaseActivity extends AppCompatActivity {

    protected Context context;

    protected Unbinder unbinder;
    /**
     * Read at each onResume, so turning it on inside an init hook takes effect on the first
     * resume.
     */
    private boolean statusBarEnabled = false;

    public void setStatusBarEnabled(boolean statusBarEnabled) {
        this.statusBarEnabled = statusBarEnabled;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // The layout must be in place before ButterKnife.bind, which looks the views up in it.
        setContentView(layoutId);
        context = this;
        //推送当前app处于活跃状态
        PushAgent.getInstance(context).onAppStart();
        unbinder = ButterKnife.bind(this);
        // Views are bound before initViews runs, and data is set up before the listeners are
        // attached.
        initViews();
        initData();
        initListeners();
    }

    @LayoutRes
    protected abstract int getLayoutId();
    protected abstract void initViews();
    protected abstract void initData();
    protected abstract void initListeners();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (statusBarEnabled) {
            setStatusBarColor(this, R.color.white, true, 0);
        }
    }

    @Optional
    public void onViewClick(View view) {
        // Only a view with id back closes the screen; clicks on any other view do nothing here.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    public void setStatusBarColor(Activity activity, int colorId, boolean statusBarIsLight, float alpha) {
        // Below API 23 the status bar is only made translucent, and colorId and statusBarIsLight
        // are not applied. From API 23 on, both are passed to StatusBarUtil.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentStatus(activity);
        }
        else{
            StatusBarUtil.setStatusBarColor(activity,  colorId, statusBarIsLight);
        }
    }
}
