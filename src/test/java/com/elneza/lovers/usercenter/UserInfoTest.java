/*
 * Drives the profile editor for the couple's own account, me. Each test changes one field through
 * the screen and waits for the server's profile and the local preferences to agree. Nickname
 * changes run through ModifyNicknameActivity, which refuses blank text and passes an accepted name
 * back to the editor. Sex uses a popup, the birthday uses a lunar picker, and the avatar is picked
 * from the album, cropped and uploaded before the new URL is stored.
 */
package com.elneza.lovers.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.activity.ModifyNicknameActivity;
import com.elneza.lovers.activity.UserInfoUpdateActivity;
import com.elneza.lovers.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The profile editor: avatar, nickname, sex and birthday, each held by the server and stored. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends TestSupport.CoupleTest {

    /**
     * Built fresh in setUp after the preferences are seeded, because the screen reads them when it
     * is created.
     */
    private UserInfoUpdateActivity activity;

    @Before
    public void setUp() {
        // The profile step after the first login stores an avatar and a birthday (2000-05-20).
        SPUtils.putPreferenceValue("header", server.uploadUrl() + "/old-avatar");
        // Milliseconds since the epoch, seeded for the picker to open on.
        SPUtils.putPreferenceValue("birthday", 958780800000L);
        activity = Robolectric.buildActivity(UserInfoUpdateActivity.class).setup().get();
    }

    private void click(int id) {
        TestSupport.click(activity.findViewById(id));
    }

    private PopupWindow popup() {
        // Popups are recorded on the application, so the latest one is whichever the last click
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void nicknameIsRefusedWhenBlankAndStoredWhenAccepted() {
        click(R.id.user_nickname_container);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The editor passes the current nick to the modify screen as the nickname extra.
        assertEquals("Lily", intent.getStringExtra("nickname"));
        ModifyNicknameActivity modify = Robolectric.buildActivity(ModifyNicknameActivity.class, intent).setup().get();
        EditText field = modify.findViewById(R.id.nickname_et);
        // An ideographic space alone counts as blank.
        field.setText("\u3000");
        modify.findViewById(R.id.save).performClick();
        // Runs the queued main-thread work so the toast has been shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());

        field.setText("Lulu of the lake");
        modify.findViewById(R.id.save).performClick();
        TestSupport.waitFor(modify::isFinishing);
        assertEquals("Lulu of the lake", server.profile(me).get("nick").getAsString());
        assertEquals("Lulu of the lake", SPUtils.getPreferenceString("nick", ""));
        // The accepted nick also shows on the editor that opened the modify screen.
        assertEquals("Lulu of the lake", ((TextView) activity.findViewById(R.id.nickname)).getText().toString());
    }

    @Test
    public void sexAndLunarBirthdayAreSentAndStored() {
        click(R.id.sex_container);
        // tv_new_score is the male option in the sex popup, stored as "M" and shown as 男.
        popup().getContentView().findViewById(R.id.tv_new_score).performClick();
        TestSupport.waitFor(() -> "M".equals(server.profile(me).get("sex").getAsString()));
        TestSupport.waitFor(() -> "M".equals(SPUtils.getPreferenceString("sex", "")));
        assertEquals("男", ((TextView) activity.findViewById(R.id.sex)).getText().toString());

        click(R.id.birthday_container);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.lunar_button).performClick();
        picker.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> server.profile(me).has("birthday"));
        assertEquals(1, server.profile(me).get("birthType").getAsInt());
        // birthType is stored locally as an int, with 1 meaning lunar.
        TestSupport.waitFor(() -> (int) SPUtils.getPreferenceValue("birthType", 0) == 1);
        assertEquals(server.profile(me).get("birthday").getAsLong(), (long) SPUtils.getPreferenceValue("birthday", 0L));

        // On a new screen, the stored lunar birthday confirmed as the picker opens stays lunar.
        UserInfoUpdateActivity again = Robolectric.buildActivity(UserInfoUpdateActivity.class).setup().get();
        // The screen has already read the birthday, so clearing the stored value lets the wait
        // below notice a fresh write.
        SPUtils.putPreferenceValue("birthday", 0L);
        TestSupport.click(again.findViewById(R.id.birthday_container));
        // Confirming without pressing the lunar button must keep the stored lunar type.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> (long) SPUtils.getPreferenceValue("birthday", 0L) != 0L);
        assertEquals(1, server.profile(me).get("birthType").getAsInt());
        // The label shows the lunar form of the date, which contains the month character.
        assertTrue(((TextView) again.findViewById(R.id.birthday)).getText().toString().contains("月"));
    }

    @Test
    public void albumPictureIsCroppedUploadedAndStored() throws Exception {
        TestSupport.grantStorage();
        click(R.id.user_avatar_container);
        popup().getContentView().findViewById(R.id.tv_list_score).performClick();
        ShadowLooper.idleMainLooper();
        // The popup closes once the album option is chosen.
        assertFalse(popup().isShowing());
        File picture = File.createTempFile("pick", ".jpg");
        // Three raw bytes are enough, since the test checks only that the same bytes reach the
        // server.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        TestSupport.pickFromAlbum(activity, picture);
        TestSupport.answerCrop(activity);

        // The header changes only once the upload and the profile update have finished.
        TestSupport.waitFor(() -> !SPUtils.getPreferenceString("header", "").endsWith("/old-avatar"));
        String header = SPUtils.getPreferenceString("header", "");
        assertEquals(header, server.profile(me).get("header").getAsString());
        // The uploaded key is the last part of the header URL, and it holds all three bytes.
        assertEquals(3, server.uploaded(header.substring(header.lastIndexOf('/') + 1)).length);
    }
}
