/*
 * Robolectric tests for the love-letter screens against the test server from
 * TestSupport.CoupleTest: the list, the detail screen, the writer and the mind picker that sends.
 * Letters are seeded with write() as either partner and checked with letters(); screens are judged
 * by their views, the intents they start and their toasts. Failures are forced by pointing the
 * lovers.server property at an unreachable address and undone with server.apiUrl(). A row's view
 * type moves from 0 to 1 once its letter has been opened, and a rebound row sets its divider
 * again.
 */
package com.elneza.lovers.activity;

import static com.elneza.lovers.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.bean.EventBusMessage;
import com.elneza.lovers.utils.SPUtils;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LetterTest extends TestSupport.CoupleTest {

    /**
     * Stores a letter through letter/edit as uid, with fixed recipient and sender names; no screen
     * is involved.
     */
    private void write(String uid, String text) {
        Map<String, Object> p = new HashMap<>();
        p.put("datas", text);
        p.put("recipient", "to");
        p.put("sender", "from");
        TestSupport.call(server, uid, "letter/edit", p);
    }

    /**
     * Reads the first page, up to 20 letters, of uid's letterList straight from the server.
     */
    private JsonArray letters(String uid) {
        Map<String, Object> p = new HashMap<>();
        p.put("page", 1);
        p.put("pageSize", 20);
        return TestSupport.call(server, uid, "letter/list", p).getAsJsonArray("letterList");
    }

    private static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waiting for a child view as well means the rows are laid out, so callers can click or
        // rebind getChildAt results.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    /** The divider of the first row's view once it is bound again for the second row, as a recycled view is. */
    private static int dividerOfTheFirstRowReboundForTheSecond(RecyclerView rv) {
        RecyclerView.ViewHolder first = rv.getChildViewHolder(TestSupport.item(rv, 0));
        // Binding row 0's holder at position 1 mimics recycling, so the divider read shows what
        // binding row 1 sets rather than what row 0 left.
        rv.getAdapter().bindViewHolder(first, 1);
        return first.itemView.findViewById(R.id.view_divider_one).getVisibility();
    }

    @Test
    public void listPagesRefreshesAndOpensTheTappedLetter() {
        // 21 letters are one more than the page size of 20, so the second page holds exactly one.
        for (int i = 0; i < 21; i++) {
            write(partner, "letter " + i);
        }
        LoveLetterListActivity a = Robolectric.buildActivity(LoveLetterListActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.recycler_view, 20);
        // View type 0 marks a letter not yet opened; the detail test shows it turning to 1.
        assertEquals(0, rv.getAdapter().getItemViewType(0));
        SmartRefreshLayout refresh = a.findViewById(R.id.smart_layout);
        refresh.autoLoadMore();
        list(a, R.id.recycler_view, 21);
        // A refresh reloads only the first page, so the count drops back from 21 to 20.
        refresh.autoRefresh();
        list(a, R.id.recycler_view, 20);

        click(rv.getChildAt(1));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(LoveLetterDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping row 1 opens the detail screen at position 1 and passes the 20 listed letters as
        // a serializable extra.
        assertEquals(1, detail.getIntExtra("current_position", -1));
        assertEquals(20, ((List<?>) detail.getSerializableExtra("letter_data")).size());
        assertEquals(View.VISIBLE, dividerOfTheFirstRowReboundForTheSecond(rv));
    }

    @Test
    public void emptyListShowsBothAvatarsAndItsWriteButton() {
        // Both headers are stored from the server's profiles so the empty view has an avatar for
        // each side.
        SPUtils.putPreferenceValue("header", server.profile(me).get("header").getAsString());
        SPUtils.putPreferenceValue("otherHeader", server.profile(partner).get("header").getAsString());
        LoveLetterListActivity a = Robolectric.buildActivity(LoveLetterListActivity.class).setup().get();
        View noData = a.findViewById(R.id.view_no_data);
        TestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        // With no letters the add button is hidden, and btn_back starts the writer instead.
        assertEquals(View.GONE, a.findViewById(R.id.btn_add).getVisibility());
        click(a.findViewById(R.id.btn_back));
        assertEquals(LoveLetterWriteActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listFailureShowsRetryWhichLoadsAgain() {
        write(partner, "hi");
        // The list opens while the server cannot be reached, so its first load fails.
        System.setProperty("lovers.server", "http://127.0.0.1:1/");
        LoveLetterListActivity a = Robolectric.buildActivity(LoveLetterListActivity.class).setup().get();
        View error = a.findViewById(R.id.empty_layout);
        TestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        System.setProperty("lovers.server", server.apiUrl());
        // Tapping the error view retries, finds the one letter and hides the view.
        click(error);
        list(a, R.id.recycler_view, 1);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void listRefusedByTheServerShowsRetryAndEndsRefreshAndLoadMore() {
        // The stored userId becomes a fresh account from TestSupport.account, whose list call the
        // server refuses.
        SPUtils.putPreferenceValue("userId", TestSupport.account(server, "open-single", "Ann", "F"));
        LoveLetterListActivity a = Robolectric.buildActivity(LoveLetterListActivity.class).setup().get();
        View error = a.findViewById(R.id.empty_layout);
        TestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        SmartRefreshLayout refresh = a.findViewById(R.id.smart_layout);
        refresh.autoRefresh();
        // SmartRefreshLayout's autoLoadMore and autoRefresh return false while a refresh or load
        // is still running, so each wait passes only after the screen has ended the previous one.
        TestSupport.waitFor(refresh::autoLoadMore);
        TestSupport.waitFor(refresh::autoRefresh);
    }

    @Test
    public void aReloadAskedForBeforeTheListOpensLoadsItOnceWithoutFault() throws InterruptedException {
        write(partner, "hi");
        // Posted off the main thread, so lists that other tests left open get it only after this one registered.
        Thread post = new Thread(() -> EventBus.getDefault().postSticky(new EventBusMessage(EventBusMessage.LOVE_LETTER_REFRESH, "")));
        post.start();
        post.join();
        LoveLetterListActivity a = Robolectric.buildActivity(LoveLetterListActivity.class).setup().get();
        // The sticky event is already posted when this list registers, and the list still shows
        // the one letter.
        list(a, R.id.recycler_view, 1);
        // No EventBus error in the log shows that delivering the sticky event to the new list did
        // not fail.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void writerRefusesEmptyTextAndPassesTextNamesAndBackground() {
        LoveLetterWriteActivity a = Robolectric.buildActivity(LoveLetterWriteActivity.class).setup().get();
        // The receiver field starts as 亲爱的 followed by the partner's nick.
        assertEquals("亲爱的Tom", ((EditText) a.findViewById(R.id.receiver_et)).getText().toString());
        click(a.findViewById(R.id.tv_next_step));
        assertEquals("您还没写具体的情书内容哦", ShadowToast.getTextOfLatestToast());
        // With empty content the writer only shows a toast and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a.findViewById(R.id.btn_bg));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bg_list).getVisibility());
        // Opening the picker with btn_bg loads three backgrounds; tapping item 1 marks it checked.
        RecyclerView bgs = list(a, R.id.letter_bg_recycler, 3);
        click(bgs.getChildAt(1));
        TestSupport.waitFor(() -> bgs.getChildAt(1).findViewById(R.id.iv_check_img).getVisibility() == View.VISIBLE);
        ImageView first = bgs.getChildAt(0).findViewById(R.id.iv_bg_img);
        TestSupport.waitFor(() -> first.getDrawable() != null);
        Drawable firstBg = first.getDrawable();
        // Rebinding row 0's holder for position 2 gives it a new drawable, so the image follows
        // the bound position rather than the view.
        bgs.getAdapter().bindViewHolder(bgs.getChildViewHolder(bgs.getChildAt(0)), 2);
        TestSupport.waitFor(() -> first.getDrawable() != null && first.getDrawable() != firstBg);
        Drawable paper = a.findViewById(R.id.root_rl).getBackground();
        // Confirming hides the picker and changes the paper background.
        click(a.findViewById(R.id.btn_ok));
        assertEquals(View.GONE, a.findViewById(R.id.bg_list).getVisibility());
        TestSupport.waitFor(() -> a.findViewById(R.id.root_rl).getBackground() != paper);
        ((EditText) a.findViewById(R.id.content_et)).setText("想你");
        click(a.findViewById(R.id.tv_next_step));
        // The next step passes the content, the sender Lily and the picked background's code, lb2
        // for item 1, to MindActivity.
        Intent mind = shadowOf(a).getNextStartedActivity();
        assertEquals(MindActivity.class.getName(), mind.getComponent().getClassName());
        assertEquals("想你", mind.getStringExtra("letter_content"));
        assertEquals("Lily", mind.getStringExtra("sender"));
        assertEquals("lb2", mind.getStringExtra("letter_bg_code"));
    }

    @Test
    public void mindSendsTheLetterWithThePickedMindAndOpensTheList() {
        Intent intent = new Intent().putExtra("letter_content", "想你").putExtra("sender", "Lily")
                .putExtra("receiver", "亲爱的Tom").putExtra("letter_bg_code", "lb2");
        // MindActivity is started directly with the extras the writer passes.
        MindActivity a = Robolectric.buildActivity(MindActivity.class, intent).setup().get();
        assertEquals("Lily", ((TextView) a.findViewById(R.id.send_tv)).getText().toString());
        // Four minds load from the server, and item 1 is picked before sending.
        RecyclerView minds = list(a, R.id.mind_recycler, 4);
        click(minds.getChildAt(1));
        // The first send fails against an unreachable server and shows a failure toast; the
        // second, after restoring, succeeds and finishes the screen.
        System.setProperty("lovers.server", "http://127.0.0.1:1/");
        click(a.findViewById(R.id.mind_send));
        TestSupport.waitForToast("发送失败");
        System.setProperty("lovers.server", server.apiUrl());
        click(a.findViewById(R.id.mind_send));
        TestSupport.waitFor(a::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoveLetterListActivity.class.getName(), next.getComponent().getClassName());

        // The partner now has one letter on the server, unread as readType 0, with mind code md2
        // from the picked item.
        JsonArray theirs = letters(partner);
        assertEquals(1, theirs.size());
        assertEquals(0, theirs.get(0).getAsJsonObject().get("readType").getAsInt());
        assertEquals("md2", theirs.get(0).getAsJsonObject().getAsJsonObject("mind").get("mindCode").getAsString());
        // Starting the list from the intent MindActivity sent shows the new letter.
        LoveLetterListActivity listed = Robolectric.buildActivity(LoveLetterListActivity.class, next).setup().get();
        list(listed, R.id.recycler_view, 1);
    }

    @Test
    public void mindWithNoMindLoadedSaysSoAndSendsNothing() {
        // With the server unreachable from the start no minds load, and the screen asks via toast
        // to check the network.
        System.setProperty("lovers.server", "http://127.0.0.1:1/");
        MindActivity a = Robolectric.buildActivity(MindActivity.class,
                new Intent().putExtra("letter_content", "想你")).setup().get();
        TestSupport.waitForToast("请检查网络后在试");
        System.setProperty("lovers.server", server.apiUrl());
        // Sending with no mind loaded only toasts that none was chosen, so the partner's server
        // list stays empty.
        click(a.findViewById(R.id.mind_send));
        assertEquals("还没有选择心意哦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, letters(partner).size());
    }

    @Test
    public void detailStepsBetweenTwoLettersAndTheyReadAsRead() {
        write(me, "first");
        write(me, "second");
        // Switching userId to the partner makes the two letters written by me the ones to read.
        SPUtils.putPreferenceValue("userId", partner);
        LoveLetterListActivity l = Robolectric.buildActivity(LoveLetterListActivity.class).setup().get();
        RecyclerView rv = list(l, R.id.recycler_view, 2);
        assertEquals(0, rv.getAdapter().getItemViewType(0));
        click(rv.getChildAt(0));
        Intent open = shadowOf(l).getNextStartedActivity();

        ActivityController<LoveLetterDetailActivity> c =
                Robolectric.buildActivity(LoveLetterDetailActivity.class, open).setup();
        LoveLetterDetailActivity d = c.get();
        TextView content = d.findViewById(R.id.tv_letter_content);
        // The detail screen opens on row 0, the letter written last.
        TestSupport.waitFor(() -> "second".equals(content.getText().toString()));
        TextView next = d.findViewById(R.id.tv_next);
        click(next);
        TestSupport.waitFor(() -> "first".equals(content.getText().toString()));
        // At the last letter tv_next takes another text color, and stepping back restores the
        // previous one.
        assertEquals(0xffa1aebc, next.getCurrentTextColor());
        click(d.findViewById(R.id.tv_before));
        TestSupport.waitFor(() -> "second".equals(content.getText().toString()));
        assertEquals(0xff18162a, next.getCurrentTextColor());

        click(d.findViewById(R.id.tv_write_letter));
        assertEquals(LoveLetterWriteActivity.class.getName(),
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // Once the detail screen is gone both rows use view type 1, as opening them marked them
        // read.
        c.pause().stop().destroy();
        TestSupport.waitFor(() -> rv.getAdapter().getItemViewType(0) == 1 && rv.getAdapter().getItemViewType(1) == 1);
        assertEquals(View.VISIBLE, dividerOfTheFirstRowReboundForTheSecond(rv));
    }
}
