/*
 * Covers the home screen and its background chooser against the couple test server. firstPage
 * reads the same firstpage data the screen loads, so on-screen text can be compared with the
 * server's answer. num reads the counter shown on a row of the home recycler. The tests cover the
 * mood picker, the three shortcut screens and tab switching. They also cover falling back to
 * cached home data when the server is unreachable, and choosing a preset or an uploaded album
 * photo as background. The server keeps the chosen background in the profile and the app keeps it
 * in preferences.
 */
package com.elneza.lovers.home;

import static com.elneza.lovers.TestSupport.item;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.activity.AnniversaryActivity;
import com.elneza.lovers.activity.ChatActivity;
import com.elneza.lovers.activity.HomeActivity;
import com.elneza.lovers.activity.LoveLetterListActivity;
import com.elneza.lovers.activity.WishListActivity;
import com.elneza.lovers.application.LoversApplication;
import com.elneza.lovers.dialog.BackgroundSelectDialog;
import com.elneza.lovers.utils.CacheUtils;
import com.elneza.lovers.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/** The home screen (HomeActivity, HomeFragment) and its background choice (BackgroundSelectDialog). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestSupport.CoupleTest {

    private static String num(View root, int position) {
        // Reads the counter of the row at that position in the root's recycler.
        return ((TextView) item(root.findViewById(R.id.recyclerView), position).findViewById(R.id.tv_num)).getText().toString();
    }

    private JsonObject firstPage() {
        return TestSupport.call(server, me, "firstpage", new HashMap<>());
    }

    @Test
    public void homeShowsTheCoupleSetsAMoodOpensTheShortcutsAndSwitchesTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.findViewById(R.id.home_container);
        JsonObject first = firstPage();
        // Row 0's counter reaching 1 is taken as the sign the first page is bound. Love days and
        // the partner's stored header must then match the server.
        TestSupport.waitFor(() -> "1".equals(num(root, 0)));
        assertEquals(first.get("togetherNum").getAsString(), ((TextView) root.findViewById(R.id.love_days)).getText().toString());
        assertEquals(first.getAsJsonObject("bindMem").get("header").getAsString(), SPUtils.getPreferenceString("otherHeader", ""));

        root.findViewById(R.id.my_emoticon).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_moodlist).getVisibility());
        RecyclerView moods = root.findViewById(R.id.rv_bglist);
        // Six moods load. Tapping position 2 stores mood id 3, so ids run one above the position.
        TestSupport.waitFor(() -> moods.getAdapter().getItemCount() == 6);
        item(moods, 2).performClick();
        TestSupport.waitForToast("更新心情成功");
        assertEquals("3", firstPage().getAsJsonObject("mood").get("mid").getAsString());
        // Tapping the mood background hides the list again.
        root.findViewById(R.id.mood_bg).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.ll_moodlist).getVisibility());

        Class<?>[] lists = {AnniversaryActivity.class, LoveLetterListActivity.class, WishListActivity.class};
        // Rows 0 to 2 open the anniversary, love letter and wish lists, in that order.
        for (int i = 0; i < 3; i++) {
            item(root.findViewById(R.id.recyclerView), i).findViewById(R.id.iv_shortcut).performClick();
            assertEquals(lists[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        home.findViewById(R.id.tab_user).performClick();
        // Tab clicks commit fragment transactions later, so they are run now to check visibility
        // at once. Switching between tab0 (home) and tab2 (user) hides the other fragment rather
        // than removing it.
        home.getSupportFragmentManager().executePendingTransactions();
        Fragment user = home.getSupportFragmentManager().findFragmentByTag("tab2");
        assertTrue(user.isVisible());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
        home.findViewById(R.id.tab_home).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(user.isHidden());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
        home.findViewById(R.id.tab_chat).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        // On the chat tab, the iv_ysn view opens the chat screen.
        assertEquals(ChatActivity.class.getName(), TestSupport.clickOpens(home, home.findViewById(R.id.iv_ysn)).getComponent().getClassName());
    }

    @Test
    public void homeFallsBackToTheCachedCopyWhenTheServerCannotBeReached() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The first start fills both caches. The second start, with the server unreachable, must
        // rebuild the same rows and six moods from them.
        TestSupport.waitFor(() -> CacheUtils.getHomeData() != null && CacheUtils.getHomeMoodData() != null);
        // Points at a local port not expected to serve.
        System.setProperty("lovers.server", "http://127.0.0.1:1/lovers/");

        View root = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.home_container);
        RecyclerView moods = root.findViewById(R.id.rv_bglist);
        TestSupport.waitFor(() -> "1".equals(num(root, 0)) && moods.getAdapter().getItemCount() == 6);
    }

    @Test
    public void aPresetBackgroundIsStoredAndShownOnHome() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.waitFor(() -> CacheUtils.getHomeData() != null);
        // The background view opens the chooser, which is then built from the recorded intent.
        home.get().findViewById(R.id.home_bg).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(BackgroundSelectDialog.class.getName(), next.getComponent().getClassName());

        // Home is paused while the chooser is in front and resumed after it, so the new background
        // is picked up on resume.
        home.pause();
        BackgroundSelectDialog dialog = Robolectric.buildActivity(BackgroundSelectDialog.class, next).setup().get();
        RecyclerView list = dialog.findViewById(R.id.rv_bglist);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        item(list, 2).findViewById(R.id.iv_bg).performClick();
        TestSupport.waitFor(dialog::isFinishing);
        // Picking row 2 sets the preset code hb2 on the profile.
        assertEquals("hb2", server.profile(me).get("bgCode").getAsString());

        home.resume();
        // After resume, the local path of the chosen picture is saved in bgPath.
        TestSupport.waitFor(() -> SPUtils.getPreferenceString("bgPath", "").contains("home_hb2.png"));

        // a later start shows the stored picture before (and after) the server answers
        ImageView again = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.home_bg);
        TestSupport.waitFor(() -> again.getDrawable() != null);
    }

    /** Picks photo through the album option and answers the crop; gives back the crop's request. */
    private static Intent pickFromAlbum(BackgroundSelectDialog dialog, File photo) {
        // Row 0 is the custom option, and the tv_list_score entry of its popup chooses the album.
        item(dialog.findViewById(R.id.rv_bglist), 0).findViewById(R.id.iv_bg).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_list_score).performClick();
        TestSupport.pickFromAlbum(dialog, photo);
        // The crop request is peeked before it is answered, so the caller can check its size
        // extras.
        Intent crop = shadowOf(dialog).peekNextStartedActivity();
        TestSupport.answerCrop(dialog);
        return crop;
    }

    @Test
    public void anAlbumPhotoIsUploadedAndSetAndAFailedUploadSaysSo() throws IOException {
        // Storage is granted up front for the album path.
        TestSupport.grantStorage();
        BackgroundSelectDialog dialog = Robolectric.buildActivity(BackgroundSelectDialog.class).setup().get();
        TestSupport.waitFor(() -> ((RecyclerView) dialog.findViewById(R.id.rv_bglist)).getAdapter().getItemCount() == 4);
        File photo = new File(dialog.getFilesDir(), "photo.jpg");
        // Any bytes will do; the test only checks that they reach the server unchanged.
        byte[] bytes = "a small photo".getBytes();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }

        // Uploads are refused for this attempt only. The dialog reports the failure, stays open
        // and leaves bgCode unset.
        withUploadsRefused(() -> {
            pickFromAlbum(dialog, photo);
            TestSupport.waitForToast("上传图片失败");
        });
        assertFalse(dialog.isFinishing());
        assertTrue(server.profile(me).get("bgCode").isJsonNull());

        Intent crop = pickFromAlbum(dialog, photo);
        // a picture as wide as the screen, at the default 9:16
        int width = LoversApplication.getScreenWidth();
        assertEquals(width, crop.getIntExtra("outputX", 0));
        // The height is the width times 16/9 in integer steps; for example, a 1080 px wide screen
        // gives 1920.
        assertEquals(width * 16 / 9, crop.getIntExtra("outputY", 0));
        TestSupport.waitFor(dialog::isFinishing);
        String bgImg = firstPage().getAsJsonObject("memBg").get("bgImg").getAsString();
        // The stored picture's name is the last path segment of bgImg. The server must hold
        // exactly the photo's bytes under that name.
        assertArrayEquals(bytes, server.uploaded(bgImg.substring(bgImg.lastIndexOf('/') + 1)));
    }
}
