package com.elneza.lovers.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.activity.SettingActivity;
import com.elneza.lovers.activity.ShareActivity;
import com.elneza.lovers.activity.UserInfoUpdateActivity;
import com.elneza.lovers.bean.ShareBean;
import com.elneza.lovers.fragment.UserCenterFragment;
import com.elneza.lovers.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.LoversStubServer;

/** The user centre tab: both its own screens and the anniversary poster it shares. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private LoversStubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent click(Activity host, View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void userCentreShowsTheUserAndOpensItsScreens() {
        TestSupport.signedInCouple(server);
        SPUtils.putPreferenceValue("header", server.uploadUrl() + "/avatar");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserCenterFragment.newInstance()).commitNow();
        View root = host.findViewById(android.R.id.content);
        assertEquals("Lily", ((TextView) root.findViewById(R.id.my_name)).getText().toString());

        assertEquals(UserInfoUpdateActivity.class.getName(), click(host, root, R.id.my_name).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(host, root, R.id.setting).getComponent().getClassName());
        assertEquals("market://details?id=com.elneza.lovers", click(host, root, R.id.rate).getDataString());
        int feedbacks = FeedbackAPI.getOpenCount();
        click(host, root, R.id.feekback);
        assertEquals(feedbacks + 1, FeedbackAPI.getOpenCount());

        click(host, root, R.id.share);
        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(ShareActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(EventBus.getDefault().removeStickyEvent(ShareBean.class).getShareBitmap());
    }
}
