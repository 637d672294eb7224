/*
 * Robolectric tests for LoginActivity: the privacy dialog on first start, the pages it and the
 * screen open in WebViewActivity, and third-party sign-in through UMShareAPI test accounts against
 * the test server. Accounts are cleared before each test and set per platform with account().
 * signIn() skips the dialog by storing show_privacy as false, taps the platform button and waits
 * for the next started screen. started() drains the recorded intents, so each call consumes what
 * it reads. After sign-in the route follows the server's view of the user: first login, known but
 * unbound, or bound.
 */
package com.elneza.lovers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.utils.SPUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport.ServerTest {

    @Before
    public void noAccounts() {
        // With both platforms cleared, a tap on either sign-in button gets no account unless a
        // test sets one.
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.setTestAccount(SHARE_MEDIA.QQ, null);
    }

    /**
     * Builds the profile map a platform returns, deriving the unionid and image URL from openId.
     */
    private static Map<String, String> account(String openId, String name, String gender) {
        Map<String, String> a = new HashMap<>();
        a.put("openid", openId);
        a.put("unionid", "union-" + openId);
        a.put("name", name);
        a.put("gender", gender);
        a.put("profile_image_url", "http://img.example/" + openId + ".png");
        return a;
    }

    /** The next screen it started, past the permission request. */
    private static Intent started(LoginActivity login) {
        // Each getNextStartedActivity call removes the intent it returns, so intents without a
        // component are dropped for good and null means nothing else was started.
        for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) return i;
        }
        return null;
    }

    private static String page(LoginActivity login, String title) {
        // Fails unless the next screen is WebViewActivity with that title, then returns the url it
        // was given.
        Intent intent = started(login);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        return intent.getStringExtra("url");
    }

    @Test
    public void privacyDialogAsksOnFirstStartAndTheLinksOpenPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.user_agreement).performClick();
        assertTrue(page(login, "用户协议").endsWith("userAgreement.html"));
        dialog.findViewById(R.id.privacy_policy).performClick();
        assertTrue(page(login, "隐私策略").endsWith("privacy.html"));
        dialog.findViewById(R.id.privacy_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirming stores show_privacy as false, which decides whether later starts show the
        // dialog.
        assertFalse(SPUtils.getPreferenceBoolean("show_privacy", true));

        login.agreement.performClick();
        assertTrue(page(login, "用户协议").endsWith("userAgreement.html"));
        login.privacypolicy.performClick();
        Intent privacy = started(login);
        assertEquals("https://h5.app-docs.example/privacy.html", privacy.getStringExtra("url"));
        // WebViewActivity opened with that intent shows the title and loads the passed url.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("隐私策略", web.tvTitle.getText().toString());
        assertEquals(privacy.getStringExtra("url"), shadowOf(web.mWebView).getLastLoadedUrl());

        Robolectric.buildActivity(LoginActivity.class).setup();
        // The second start shows no new dialog, because the latest one is still the first.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void decliningThePrivacyTermsClosesTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_cancel).performClick();
        assertTrue(login.isFinishing());
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Cancelling leaves the flag unset, so the next start asks again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private Intent signIn(SHARE_MEDIA platform) {
        SPUtils.putPreferenceValue("show_privacy", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        (platform == SHARE_MEDIA.QQ ? login.mQqLogin : login.mWeixinLogin).performClick();
        // A one-element array carries the intent out of the lambda, which cannot assign a local
        // variable.
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = started(login)) != null);
        return next[0];
    }

    @Test
    public void thirdPartyLoginStoresTheUserAndRoutesByFirstLoginAndBinding() {
        // A QQ account the server does not know is a first login: it opens LoginUserInfoActivity,
        // creates a user with the account's name, stores gender 男 as M and the login type qq.
        UMShareAPI.setTestAccount(SHARE_MEDIA.QQ, account("qq-new", "小明", "男"));
        assertEquals(LoginUserInfoActivity.class.getName(), signIn(SHARE_MEDIA.QQ).getComponent().getClassName());
        String uid = SPUtils.getUserId();
        assertEquals("小明", server.profile(uid).get("nick").getAsString());
        assertEquals("M", SPUtils.getPreferenceString("sex", ""));
        assertEquals("qq", SPUtils.getPreferenceString("user_login_type", ""));

        // An account created beforehand signs in as that user and, being unbound, opens
        // InviteActivity with isBind false.
        String me = TestSupport.account(server, "wx-me", "Lily", "F");
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, account("wx-me", "Lily", "女"));
        assertEquals(InviteActivity.class.getName(), signIn(SHARE_MEDIA.WEIXIN).getComponent().getClassName());
        assertEquals(me, SPUtils.getUserId());
        assertFalse(SPUtils.getPreferenceBoolean("isBind", true));

        // After pairing with another account the same sign-in opens HomeActivity and stores isBind
        // and the partner's nick.
        TestSupport.pair(server, me, TestSupport.account(server, "wx-he", "Tom", "M"));
        Intent home = signIn(SHARE_MEDIA.WEIXIN);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(SPUtils.getPreferenceBoolean("isBind", false));
        assertEquals("Tom", SPUtils.getPreferenceString("otherNick", ""));
    }

    @Test
    public void signInWithNoAccountStaysOnTheScreen() {
        SPUtils.putPreferenceValue("show_privacy", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mWeixinLogin.performClick();
        // With no account nothing starts after the looper runs: the screen stays, the loading
        // dialog is not added and no userId is stored.
        ShadowLooper.idleMainLooper();
        assertNull(started(login));
        assertFalse(login.isFinishing());
        assertFalse(login.loadingDialog.isAdded());
        assertEquals("", SPUtils.getUserId());
    }

    @Test
    public void theLoadingDialogShownAgainStaysShown() {
        SPUtils.putPreferenceValue("show_privacy", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same dialog fragment is shown twice with the looper idled between, and it must still
        // be added and showing.
        for (int i = 0; i < 2; i++) {
            login.loadingDialog.show(login.getSupportFragmentManager());
            ShadowLooper.idleMainLooper();
        }
        assertTrue(login.loadingDialog.isAdded());
        assertTrue(login.loadingDialog.getDialog().isShowing());
    }
}
