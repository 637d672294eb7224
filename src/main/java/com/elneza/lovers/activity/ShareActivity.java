/*
 * Displays a bitmap sent by another screen and shares it through the Umeng ShareAction. Data
 * arrives only as a sticky EventBus ShareBean. onCreate registers for it, and showShare receives
 * it on the main thread, removes it from the bus and keeps it. The share button uses the kept
 * bean. onDestroy unregisters and calls the bean's recycle().
 */
package com.elneza.lovers.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.elneza.lovers.R;
import com.elneza.lovers.bean.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the picture handed over as a sticky ShareBean, on the red or blue background its BgType
 * names, and shares it.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView shareImage;
    private ShareBean shareBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        shareImage = findViewById(R.id.share_image);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        // Registration comes after the views are found because a sticky event is delivered during
        // register, and showShare uses shareImage and the root view.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showShare(ShareBean bean) {
        // Removing the sticky event stops it from being delivered again to a later ShareActivity.
        EventBus.getDefault().removeStickyEvent(bean);
        shareBean = bean;
        // Only BLUETYPE gives the blue background. Every other BgType value falls back to red.
        findViewById(R.id.share_root).setBackgroundResource(bean.getBgType() == ShareBean.BLUETYPE
                ? R.drawable.detailed_blue_bg : R.drawable.detailed_red_bg);
        shareImage.setImageBitmap(bean.getShareBitmap());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Before any event has arrived, or when the bean has no bitmap, the share button
                // does nothing.
                if (shareBean != null && shareBean.getShareBitmap() != null) {
                    new ShareAction(this).withMedia(new UMImage(this, shareBean.getShareBitmap())).share();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (shareBean != null) {
            // Runs only when an event was received. The bean is not used after this point.
            shareBean.recycle();
        }
    }
}
