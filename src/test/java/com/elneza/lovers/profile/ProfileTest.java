/*
 * Drives the first-login flow against the stub server that ServerTest provides. A new account is
 * made through third/login and stored as the user. The profile screen then picks a gender,
 * nickname, lunar birthday and cropped album picture, and posts them before opening the invite
 * screen. Missing input is refused with a toast. The invite screen shows and refreshes the
 * server's invite code. A wrong code leaves both accounts unbound, while the partner's real code
 * binds them and restarts the app at the home screen. Each test checks the server's stored profile
 * or partner, not only what the UI shows.
 */
package com.elneza.lovers.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.activity.HomeActivity;
import com.elneza.lovers.activity.InviteActivity;
import com.elneza.lovers.activity.LoginUserInfoActivity;
import com.elneza.lovers.dialog.InviteDialog;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.widget.dialog.LoadingDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends TestSupport.ServerTest {

    /** A new account as third/login leaves it, stored as the logged-in user. */
    private String newAccount() {
        // A weixin login with a new openId makes the server create a fresh account with an empty
        // profile.
        Map<String, Object> login = new HashMap<>();
        login.put("loginType", "weixin");
        login.put("openId", "open-new");
        String uid = TestSupport.call(server, "", "third/login", login).getAsJsonObject("login").get("userId").getAsString();
        // Later requests send this id, so every profile change in the tests lands on this account.
        SPUtils.putPreferenceValue("userId", uid);
        return uid;
    }

    /** Robolectric's ImageDecoder cannot open a file descriptor (sdk 35): a file Uri is drawn from its path. */
    @Implements(ImageView.class)
    public static class ShadowFileUriImageView extends ShadowView {
        @RealObject
        ImageView real;

        @Implementation
        protected void setImageURI(Uri uri) {
            // createFromPath reads the Uri's path straight from disk, so only file Uris like the
            // cropped picture get an image.
            real.setImageDrawable(Drawable.createFromPath(uri.getPath()));
        }
    }

    @Test
    @Config(shadows = ShadowFileUriImageView.class)
    public void profileStepPostsNickGenderLunarBirthdayAndUploadedHeaderThenOpensInvite() throws Exception {
        String uid = newAccount();
        LoginUserInfoActivity activity = Robolectric.buildActivity(LoginUserInfoActivity.class).setup().get();
        // The girl option is expected to post sex "F".
        activity.findViewById(R.id.girl_bg).performClick();
        ((EditText) activity.findViewById(R.id.login_userinfo_username)).setText("Lily");

        activity.findViewById(R.id.login_userinfo_birthday).performClick();
        // The birthday picker is a Dialog, so ShadowDialog hands back the one this click just
        // opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Switching to the lunar tab and finishing without moving the wheels posts today's date
        // with birthType 1.
        picker.findViewById(R.id.tab_lunar).performClick();
        picker.findViewById(R.id.tv_finish).performClick();
        // The label shows the lunar form of the date, which contains the month character.
        assertTrue(((TextView) activity.findViewById(R.id.login_userinfo_birthday)).getText().toString().contains("月"));

        Application app = RuntimeEnvironment.getApplication();
        // Storage permission must be granted before the album can be opened.
        TestSupport.grantStorage();
        activity.findViewById(R.id.select_headimg).performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        // tv_list_score is the album option of the picture popup.
        pop.getContentView().findViewById(R.id.tv_list_score).performClick();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        // A real 8x8 JPEG in the cache directory is picked and cropped, then uploaded.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        TestSupport.pickFromAlbum(activity, photo);
        TestSupport.answerCrop(activity);
        // The loading dialog is a fragment that stays up until the upload finishes. Once it is
        // gone, the header URL is known.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof LoadingDialog));

        activity.findViewById(R.id.login_userinfo_next).performClick();
        assertEquals(InviteActivity.class.getName(), TestSupport.nextStarted(activity).getComponent().getClassName());
        JsonObject profile = server.profile(uid);
        assertEquals("Lily", profile.get("nick").getAsString());
        assertEquals("F", profile.get("sex").getAsString());
        assertEquals(1, profile.get("birthType").getAsInt());
        Calendar today = Calendar.getInstance();
        // Today at local midnight. For example, 14:05:33.120 becomes 00:00:00 on the same day, and
        // the milliseconds are cleared on the next line.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        assertEquals(today.getTimeInMillis(), profile.get("birthday").getAsLong());
        String header = profile.get("header").getAsString();
        // The header is the upload base URL, a slash, and a key. Cutting off that prefix and slash
        // gives the key the server stored the bytes under.
        assertTrue(header, header.startsWith(server.uploadUrl() + "/"));
        assertNotNull(server.uploaded(header.substring(server.uploadUrl().length() + 1)));
        // The new header is also saved locally, so later screens show it without asking the
        // server.
        assertEquals(header, SPUtils.getPreferenceString("header", ""));
    }

    @Test
    public void emptyNickOrNoGenderIsRefusedAndNothingIsPosted() {
        String uid = newAccount();
        LoginUserInfoActivity activity = Robolectric.buildActivity(LoginUserInfoActivity.class).setup().get();
        // The gender is chosen but the nickname is left empty, so the nickname check fires first.
        activity.findViewById(R.id.man_bg).performClick();
        activity.findViewById(R.id.login_userinfo_next).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        // A fresh screen has no gender selected, so typing only a nickname hits the gender check.
        activity = Robolectric.buildActivity(LoginUserInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_userinfo_username)).setText("Tom");
        activity.findViewById(R.id.login_userinfo_next).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The account still has the empty nick that third/login gave it, which shows neither
        // refused attempt reached the server.
        assertEquals("", server.profile(uid).get("nick").getAsString());
    }

    @Test
    public void inviteCodeBindsTwoAccountsAndOpensHomeAloneWhileAWrongCodeStays() {
        // Both accounts are ready-made with profiles, so the profile step is skipped.
        String me = TestSupport.account(server, "open-me", "Lily", "F");
        String partner = TestSupport.account(server, "open-partner", "Tom", "M");
        SPUtils.putPreferenceValue("userId", me);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView code = invite.findViewById(R.id.invite_code);
        // The code is loaded from the server after the screen opens, so the test waits for the
        // label to fill.
        TestSupport.waitFor(() -> code.getText().length() > 0);
        String first = code.getText().toString();
        assertEquals(server.profile(me).get("inviteCode").getAsString(), first);
        invite.findViewById(R.id.invite_refresh).performClick();
        // Refresh makes the server issue a new code. The label must change and match what the
        // server now holds.
        TestSupport.waitFor(() -> !code.getText().toString().equals(first));
        assertEquals(server.profile(me).get("inviteCode").getAsString(), code.getText().toString());

        invite.findViewById(R.id.invite_input).performClick();
        // The input dialog is an activity, so it is built from the Intent the click started.
        Intent open = shadowOf(invite).getNextStartedActivity();
        InviteDialog dialog = Robolectric.buildActivity(InviteDialog.class, open).setup().get();
        EditText input = dialog.findViewById(R.id.invite_dialog_edittext);
        input.setText("WRONG1");
        dialog.findViewById(R.id.invite_dialog_ok).performClick();
        // A wrong code gets an error toast, starts no activity and binds no one.
        TestSupport.waitForToast("Wrong invite code");
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertNull(server.partnerOf(me));

        // The partner's current code comes from invite/code, called as the partner.
        input.setText(TestSupport.call(server, partner, "invite/code", new HashMap<>()).get("code").getAsString());
        dialog.findViewById(R.id.invite_dialog_ok).performClick();
        Intent home = TestSupport.nextStarted(dialog);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two: home replaces the whole task, so Back does not
        // return to the invite flow.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue((Boolean) SPUtils.getPreferenceValue("isBind", false));
        assertEquals(partner, server.partnerOf(me));
    }
}
