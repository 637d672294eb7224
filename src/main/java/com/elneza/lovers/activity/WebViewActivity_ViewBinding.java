/*
 * Binds WebViewActivity's WebView, title text and title bar from the layout. Each lookup throws if
 * its id is missing or has the wrong type. unbind nulls the fields and throws if it is called a
 * second time.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);
    this.target = target;

    // The WebView is looked up under the id release_bt, so that id must stay on the WebView in
    // activity_webview.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.release_bt, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mTitleLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;
    target.mTitleLayout = null;

    super.unbind();
  }
}
