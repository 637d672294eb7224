/*
 * Shows a single web page under a title bar, taking the URL and title from the starting intent's
 * extras. The page loads in initData with JavaScript and DOM storage enabled. The WebView is
 * detached in finish and destroyed in onDestroy.
 */
package com.elneza.lovers.activity;

import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    WebView mWebView;
    TextView tvTitle;
    ViewGroup mTitleLayout;
    private String url = "";
    private String pageTitle = "";

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // If an extra is missing, getStringExtra returns null, which replaces the empty default.
        url = intent.getStringExtra("url");
        pageTitle = intent.getStringExtra("title");
    }

    @Override
    public void finish() {
        ViewGroup viewGroup = (ViewGroup) getWindow()
                .getDecorView();
        // Removing every view detaches the WebView from the window before the activity finishes;
        // onDestroy then destroys it.
        viewGroup.removeAllViews();
        super.finish();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mTitleLayout.setBackgroundResource(R.color.colorAccent);
        setStatusBarColor(this, R.color.colorAccent, true, 0F);

        tvTitle.setText(pageTitle);

        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        // A wide viewport makes the page lay out to its own viewport width instead of the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from Lollipop on. Compatibility mode lets an https page
        // load some http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }
}
