/*
 * Robolectric tests for WelcomeActivity's routing: launch() starts it, waits until it finishes,
 * and returns the next screen it started, with stored preferences choosing the route. With no
 * userId it opens LoginActivity and stores the referer and share addresses from the test server.
 * With a userId it opens InviteActivity, or HomeActivity once isBind is true.
 */
package com.elneza.lovers.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elneza.lovers.TestSupport;
import com.elneza.lovers.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends TestSupport.ServerTest {

    private Intent launch() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The screen starts the next activity and then finishes, so once it is finishing the
        // started intent is recorded.
        TestSupport.waitFor(() -> controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void noStoredUserOpensLoginAndStoresTheConfiguration() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(server.baseUrl(), SPUtils.getPreferenceString("referer", ""));
        assertEquals(server.baseUrl() + "/share/", SPUtils.getPreferenceString("qrCode", ""));
    }

    @Test
    public void storedUserOpensInviteOrHomeByTheBoundFlag() {
        SPUtils.putPreferenceValue("userId", "u1");
        assertEquals(InviteActivity.class.getName(), launch().getComponent().getClassName());
        SPUtils.putPreferenceValue("isBind", true);
        // A stale referer is stored on purpose; the wait below shows that the launch replaces it
        // with the server's address after the route is chosen.
        SPUtils.putPreferenceValue("referer", server.baseUrl() + "/old");
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        TestSupport.waitFor(() -> server.baseUrl().equals(SPUtils.getPreferenceString("referer", "")));
    }
}
