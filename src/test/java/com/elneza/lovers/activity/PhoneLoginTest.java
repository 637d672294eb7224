/*
 * Drives the phone-number login screen against the test server from TestSupport.ServerTest. Each
 * case enters the number and asks for a code. It waits until the server has recorded that code,
 * then submits either it or a chosen one. Results are checked in three places: the next started
 * activity, the server's stored profile, and the values SPUtils keeps in preferences. A TAG extra
 * of BindPhone switches the same screen from logging in to binding the number to an already
 * signed-in user.
 */
package com.elneza.lovers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends TestSupport.ServerTest {

    /**
     * One number serves for typing, for reading back the code the server sent, and for the profile
     * assertions.
     */
    private static final String PHONE = "13800000001";

    /** Types the number, asks for a code, types the given code (or the one sent) and submits. */
    private PhoneLoginActivity submit(Intent intent, String code) {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.phone_num_et)).setText(PHONE);
        screen.findViewById(R.id.get_code_btn).performClick();
        // The code request completes asynchronously, so the code is read only once the server has
        // one. A null code argument then means exactly that code is typed.
        TestSupport.waitFor(() -> server.lastCode(PHONE) != null);
        ((EditText) screen.findViewById(R.id.verify_code_et)).setText(code != null ? code : server.lastCode(PHONE));
        screen.findViewById(R.id.phone_login_btn).performClick();
        return screen;
    }

    @Test
    public void phoneLoginFromTheLoginScreenLogsInAndOpensTheProfileStep() {
        // Stored before LoginActivity is built, so its setup already sees it when the phone-login
        // button is clicked.
        SPUtils.putPreferenceValue("show_privacy", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mPhoneLogin.performClick();
        // Robolectric only records the intent the login screen started, so it is replayed here
        // into a real PhoneLoginActivity.
        PhoneLoginActivity screen = submit(shadowOf(login).getNextStartedActivity(), null);
        TestSupport.waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, server.profile(SPUtils.getUserId()).get("phoneNum").getAsString());
        assertEquals(PHONE, SPUtils.getPreferenceString("phoneNum", ""));
        assertEquals("phone", SPUtils.getPreferenceString("user_login_type", ""));
    }

    @Test
    public void aWrongCodeGetsTheServersFailureAndStays() {
        // A made-up code, not the one the server sent, so the server answers with its failure
        // message.
        PhoneLoginActivity screen = submit(new Intent(), "000000x");
        TestSupport.waitForToast("Wrong verification code");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        // An empty user id shows that no session was stored.
        assertEquals("", SPUtils.getUserId());
    }

    @Test
    public void bindPhoneBindsTheNumberToTheSignedInUser() {
        // The first id of the signed-in couple is the user the number must be bound to.
        String me = TestSupport.signedInCouple(server)[0];
        Intent intent = new Intent().putExtra("TAG", "BindPhone");
        PhoneLoginActivity screen = submit(intent, null);
        TestSupport.waitFor(screen::isFinishing);
        assertEquals(PHONE, server.profile(me).get("phoneNum").getAsString());
        assertEquals(me, SPUtils.getUserId());
        assertTrue(SPUtils.getPreferenceBoolean("isBind", false));
    }
}
