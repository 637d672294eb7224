/*
 * Hosts UserCenterFragment in a plain AppCompatActivity for the couple that CoupleTest has set up.
 * The test checks that the fragment shows the user's nick and opens the profile editor, the
 * settings screen, the market page and the feedback screen. Sharing builds an anniversary poster
 * and hands it to ShareActivity as a sticky ShareBean event.
 */
package com.elneza.lovers.usercenter;

import static com.elneza.lovers.TestSupport.clickOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user centre tab: both its own screens and the anniversary poster it shares. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends TestSupport.CoupleTest {

    @Test
    public void userCentreShowsTheUserAndOpensItsScreens() {
        // The stored header points at the stub server, so the avatar load has a URL it can reach.
        SPUtils.putPreferenceValue("header", server.uploadUrl() + "/avatar");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserCenterFragment.newInstance()).commitNow();
        View root = host.findViewById(android.R.id.content);
        assertEquals("Lily", ((TextView) root.findViewById(R.id.my_name)).getText().toString());

        assertEquals(UserInfoUpdateActivity.class.getName(), clickOpens(host, root.findViewById(R.id.my_name)).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), clickOpens(host, root.findViewById(R.id.setting)).getComponent().getClassName());
        // The rate item opens the market page by the app's package id, not a web link.
        assertEquals("market://details?id=com.elneza.lovers", clickOpens(host, root.findViewById(R.id.rate)).getDataString());
        // Feedback starts no Intent the test can catch, so the test counts the screen's opens
        // before and after the click.
        int feedbacks = FeedbackAPI.getOpenCount();
        TestSupport.click(root.findViewById(R.id.feekback));
        assertEquals(feedbacks + 1, FeedbackAPI.getOpenCount());

        TestSupport.click(root.findViewById(R.id.share));
        assertEquals(ShareActivity.class.getName(), TestSupport.nextStarted(host).getComponent().getClassName());
        // removeStickyEvent returns the posted poster and also clears it, so no sticky event is
        // left over for later tests.
        assertNotNull(EventBus.getDefault().removeStickyEvent(ShareBean.class).getShareBitmap());
    }
}
