/*
 * Drives the couple's wish list against the stub server. Wishes are created, completed and listed
 * directly through wish/edit, wish/complete and wish/list, using either partner's id. The screens
 * are then checked against the server. The list shows wishes as pager cards or as recycler rows
 * and can filter to completed ones. A refresh message reloads it. New wishes are added through
 * WishAddDialog with an optional album picture, and they can be completed, edited or deleted from
 * the detail screen or from the list's own buttons. Failed requests show toasts and keep the
 * screens open.
 */
package com.elneza.lovers.wish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.activity.WishDetailActivity;
import com.elneza.lovers.activity.WishListActivity;
import com.elneza.lovers.bean.EventBusMessage;
import com.elneza.lovers.dialog.WishAddDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import stubserver.LoversStubServer;

@RunWith(RobolectricTestRunner.class)
public class WishTest extends TestSupport.CoupleTest {

    private String addWish(String uid, String title) {
        // An empty img means the wish has no picture.
        return addWish(uid, title, "");
    }

    private String addWish(String uid, String title, String img) {
        Map<String, Object> p = new HashMap<>();
        p.put("title", title);
        p.put("img", img);
        // wish/edit with no wid creates a wish and returns its new wid.
        return TestSupport.call(server, uid, "wish/edit", p).get("wid").getAsString();
    }

    private JsonArray serverWishes() {
        Map<String, Object> p = new HashMap<>();
        // An empty complete value asks for every wish, done or not.
        p.put("complete", "");
        // Called as me, it still returns the partner's wishes, because the list belongs to the
        // couple.
        return TestSupport.call(server, me, "wish/list", p).getAsJsonArray("wishes");
    }

    @Test
    public void listShowsCardsOrRowsFiltersByCompletionAndReloadsOnTheAddMessage() {
        String done = addWish(me, "去看海");
        // Made by the partner, it must still appear on my list.
        addWish(partner, "一起做饭");
        Map<String, Object> p = new HashMap<>();
        p.put("wid", done);
        p.put("complete", "1");
        TestSupport.call(server, me, "wish/complete", p);

        WishListActivity activity = Robolectric.buildActivity(WishListActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Both wishes load into the pager, one completed and one not.
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // The index reads current position over total, so the first of two cards shows 1/2.
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.index_tv)).getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());

        // iv_right_two switches from cards to rows and hides the pager.
        activity.findViewById(R.id.iv_right_two).performClick();
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        // Lets the view switch settle before the filter popup is opened.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.iv_right_one).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // txt_complete filters to completed wishes, so only the one marked done earlier is left.
        popup.getContentView().findViewById(R.id.txt_complete).performClick();
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, rows.getVisibility());

        // The add screen posts this message after a publish, and the list reloads to both wishes.
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.WISH_LIST_REFRESH, ""));
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, serverWishes().size());
    }

    /** Types title, picks photo from the album through the camera button's popup, and publishes. */
    private static void publish(WishAddDialog dialog, String title, File photo) {
        ((EditText) dialog.findViewById(R.id.wish_add_et)).setText(title);
        // With no photo, an edit keeps the picture the wish already has.
        if (photo != null) {
            dialog.findViewById(R.id.camera_button).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            pop.getContentView().findViewById(R.id.tv_list_score).performClick();
            TestSupport.pickFromAlbum(dialog, photo);
        }
        // Runs queued work such as the picked photo's result before publish is pressed.
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.upload_button).performClick();
    }

    @Test
    public void addSendsTheTitleWithTheUploadedPictureAndAFailedUploadSendsNothing() throws IOException {
        TestSupport.grantStorage();
        WishListActivity list = Robolectric.buildActivity(WishListActivity.class).setup().get();
        // The empty layout shows once the first load returns no wishes.
        TestSupport.waitFor(() -> list.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.add).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        WishAddDialog dialog = Robolectric.buildActivity(WishAddDialog.class, open).setup().get();
        File photo = new File(dialog.getFilesDir(), "sea.jpg");
        byte[] bytes = "a small photo".getBytes();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }

        // With uploads refused, the picture fails and the wish is never posted.
        withUploadsRefused(() -> {
            publish(dialog, "去看海", photo);
            TestSupport.waitForToast("图片上传失败");
        });
        assertFalse(dialog.isFinishing());
        assertEquals(0, serverWishes().size());

        // A long title, well over a short line, is expected to reach the server without being cut.
        String title = "去看海，在海边住一晚，早起看日出，捡一袋贝壳，吃一顿海鲜大排档，再一起拍很多很多照片，都洗出来贴满家里的墙";
        publish(dialog, title, photo);
        TestSupport.waitFor(dialog::isFinishing);
        JsonObject wish = serverWishes().get(0).getAsJsonObject();
        assertEquals(title, wish.get("title").getAsString());
        String img = wish.get("img").getAsString();
        // The picture is uploaded first, and its URL under the upload base is sent as the wish's
        // img.
        assertTrue(img.startsWith(server.uploadUrl()));
        assertArrayEquals(bytes, server.uploaded(img.substring(img.lastIndexOf('/') + 1)));
        TestSupport.waitFor(() -> ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter() != null);
        // After the list reloads, the add button shows next to the first wish.
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_add).getVisibility());
    }

    @Test
    public void detailCompletesEditsKeepingThePictureAndDeletes() {
        // Stored as the wish's img. The edit below must send it back unchanged.
        String picture = server.uploadUrl() + "/sea-key";
        String wid = addWish(partner, "去看海", picture);
        WishListActivity list = Robolectric.buildActivity(WishListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.viewPager);
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 1);
        pager.getChildAt(0).findViewById(R.id.root_layout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // A card opens the detail screen with its wid.
        assertEquals(wid, open.getStringExtra("wid"));
        WishDetailActivity detail = Robolectric.buildActivity(WishDetailActivity.class, open).setup().get();
        TextView complete = detail.findViewById(R.id.tv_complete);
        TestSupport.waitFor(() -> "去看海".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("完成", complete.getText().toString());

        complete.performClick();
        // The label turns to 已完成 at once, before the server has answered.
        assertEquals("已完成", complete.getText().toString());
        TestSupport.waitFor(() -> "1".equals(serverWishes().get(0).getAsJsonObject().get("complete").getAsString()));

        ShadowLooper.idleMainLooper();
        // Lets earlier work settle before the edit screen is opened.
        detail.findViewById(R.id.txt_edit).performClick();
        WishAddDialog edit = Robolectric.buildActivity(WishAddDialog.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Opened from the detail screen, the add dialog runs in edit mode with this title.
        assertEquals("编辑愿望清单", ((TextView) edit.findViewById(R.id.dialog_title_tv)).getText().toString());
        publish(edit, "一起去看海", null);
        TestSupport.waitFor(edit::isFinishing);
        JsonArray wishes = serverWishes();
        assertEquals(1, wishes.size());
        assertEquals("一起去看海", wishes.get(0).getAsJsonObject().get("title").getAsString());
        // Publishing without a photo keeps the old picture URL.
        assertEquals(picture, wishes.get(0).getAsJsonObject().get("img").getAsString());

        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.txt_delete).performClick();
        TestSupport.waitFor(detail::isFinishing);
        assertEquals(0, serverWishes().size());
        // Deleting also makes the open list reload until it is empty.
        TestSupport.waitFor(() -> list.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theListsOwnButtonsCompleteAndDelete() {
        String first = addWish(me, "去看海");
        addWish(me, "一起做饭");
        WishListActivity list = Robolectric.buildActivity(WishListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.viewPager);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        TextView complete = pager.getChildAt(0).findViewById(R.id.wish_complete_tv);
        assertEquals("完成", complete.getText().toString());
        // The newest wish is card 0, so this completes the second wish added.
        complete.performClick();
        TestSupport.waitFor(() -> "1".equals(serverWishes().get(0).getAsJsonObject().get("complete").getAsString()));

        list.findViewById(R.id.iv_right_two).performClick();
        TestSupport.waitFor(() -> rows.getChildCount() == 2);
        // Row 0 also holds the newest wish, so deleting it leaves the first wish added.
        rows.getChildAt(0).findViewById(R.id.wish_delete_btn).performClick();
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        JsonArray left = serverWishes();
        assertEquals(1, left.size());
        assertEquals(first, left.get(0).getAsJsonObject().get("wid").getAsString());
    }

    @Test
    public void aCardReusedForAWishWithoutPictureShowsNoneOfTheFormerOne() {
        // Eight plain wishes come first. The pictured one is added last so it becomes card 0.
        for (int i = 0; i < 8; i++) addWish(me, "愿望" + i);
        addWish(me, "去看海", server.uploadUrl() + "/stub/img/avatar.png");
        WishListActivity list = Robolectric.buildActivity(WishListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.viewPager);
        // The wait holds until card 0 has loaded its picture, so the reuse below starts from a
        // card that shows one.
        TestSupport.waitFor(() -> pager.getChildCount() == 4
                && ((ImageView) pager.getChildAt(0).findViewById(R.id.wish_img)).getDrawable() != null);
        View first = pager.getChildAt(0);
        assertEquals("去看海", ((TextView) first.findViewById(R.id.wish_title_tv)).getText().toString());

        pager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        // Paging far enough makes the pager reuse card 0's view for a wish without a picture.
        pager.setCurrentItem(5, false);
        ShadowLooper.idleMainLooper();
        // Same parent means the view was reused, not thrown away.
        assertEquals(pager, first.getParent());
        assertNotEquals("去看海", ((TextView) first.findViewById(R.id.wish_title_tv)).getText().toString());
        // The reused card must clear the old picture, not keep showing it.
        assertNull(((ImageView) first.findViewById(R.id.wish_img)).getDrawable());
    }

    @Test
    public void failedRequestsOfTheListAndTheDetailAreReported() {
        addWish(me, "去看海");
        WishListActivity list = Robolectric.buildActivity(WishListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.viewPager);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 1);
        // The detail Intent is taken while the server is still up, so the detail screen can be
        // opened after it stops.
        Intent open = TestSupport.clickOpens(list, pager.getChildAt(0).findViewById(R.id.root_layout));
        // The rows must be shown too, so a row's delete button can be clicked once the server is
        // down.
        list.findViewById(R.id.iv_right_two).performClick();
        TestSupport.waitFor(() -> rows.getChildCount() == 1);
        server.stop();

        pager.getChildAt(0).findViewById(R.id.wish_complete_tv).performClick();
        // Each failed action shows its own toast: 修改失败 for complete, 删除失败 for delete.
        TestSupport.waitForToast("修改失败");
        rows.getChildAt(0).findViewById(R.id.wish_delete_btn).performClick();
        TestSupport.waitForToast("删除失败");

        WishDetailActivity detail = Robolectric.buildActivity(WishDetailActivity.class, open).setup().get();
        // Loading the detail fails first, so its complete and delete actions run against a wish
        // that was never loaded.
        TestSupport.waitForToast("加载失败");
        TestSupport.click(detail.findViewById(R.id.tv_complete));
        TestSupport.click(detail.findViewById(R.id.txt_delete));
        TestSupport.waitForToast("删除失败");
        // A failed delete keeps the detail screen open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheRetryLayoutWhichLoadsAgain() {
        addWish(me, "去看海");
        // Started and stopped at once, so its URL names a port with no server behind it and the
        // first load fails.
        LoversStubServer gone = LoversStubServer.start(0);
        gone.stop();
        System.setProperty("lovers.server", gone.apiUrl());
        WishListActivity list = Robolectric.buildActivity(WishListActivity.class).setup().get();
        View retry = list.findViewById(R.id.tv_no_data);
        TestSupport.waitFor(() -> retry.getVisibility() == View.VISIBLE);

        // The address is switched back before retry, so the retry click loads from the live
        // server.
        System.setProperty("lovers.server", server.apiUrl());
        retry.performClick();
        TestSupport.waitFor(() -> retry.getVisibility() == View.GONE);
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter().getCount());
    }
}
