/*
 * Robolectric tests drive the chat screen against the test server from TestSupport.CoupleTest,
 * switching the stored user between the two partners in preferences so each can open ChatActivity
 * and see the other's messages. rows() turns the laid-out list into short strings that mark side
 * and send state, and open() waits until they match what a test expects. Failures are forced by
 * pointing the lovers.server property at an unreachable address and restoring it before a resend.
 * Other tests cover the shifted Base64 codec, per-room local storage and paging, and ChatAdapter's
 * time labels.
 */
package com.elneza.lovers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.adapter.ChatAdapter;
import com.elneza.lovers.bean.ChatMessageEntity;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends TestSupport.CoupleTest {

    /**
     * Every test starts signed in as me, so screens show that side unless a test calls signIn
     * again.
     */
    @Before
    public void signInAsLily() {
        signIn(me, partner, "Lily");
    }

    /** The stored user as the login screen leaves it: own header known, the partner's not yet. */
    private void signIn(String uid, String other, String nick) {
        SPUtils.putPreferenceValue("userId", uid);
        SPUtils.putPreferenceValue("memberID", uid);
        SPUtils.putPreferenceValue("nick", nick);
        SPUtils.putPreferenceValue("otherMemberCode", other);
        SPUtils.putPreferenceValue("otherHeader", "");
        // The header comes from a live mem/bind call made as the other member, so the server must
        // be running when signIn is called.
        SPUtils.putPreferenceValue("header", TestSupport.call(server, other, "mem/bind", new HashMap<>())
                .getAsJsonObject("mem").get("header").getAsString());
    }

    /**
     * Each row as "mine"/"other" and its text; a row of mine still sending is marked "…", a failed
     * one (its icon offers resend) "!".
     */
    private static List<String> rows(ChatActivity activity) {
        RecyclerView list = TestSupport.layOut(activity.findViewById(R.id.chat_list));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View state = row.findViewById(R.id.iv_state);
            String text = ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
            // Rows without iv_state are the partner's. For own rows the icon decides: GONE means
            // sent, a click listener means failed, and otherwise still sending. For example, a
            // visible icon with no listener on 在吗 gives "mine… 在吗".
            rows.add(state == null ? "other " + text : state.getVisibility() == View.GONE ? "mine " + text
                    : state.hasOnClickListeners() ? "mine! " + text : "mine… " + text);
        }
        return rows;
    }

    private static ActivityController<ChatActivity> open(List<String> expected) {
        // setup() runs create, start and resume, and the wait covers loading from storage and
        // server, so callers get a screen already showing exactly the expected rows.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class).setup();
        TestSupport.waitFor(() -> rows(chat.get()).equals(expected));
        return chat;
    }

    private static void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.content)).setText(text);
        activity.findViewById(R.id.send).performClick();
        // Idling the main looper runs the UI work the click posted, so the row is in place when
        // send returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void partnersExchangeMessagesThroughTheScreen() {
        ActivityController<ChatActivity> hers = open(Collections.emptyList());
        // A non-empty chatRoomId means the screen has found its room on the server before anything
        // is sent.
        TestSupport.waitFor(() -> !SPUtils.getPreferenceString("chatRoomId", "").isEmpty());
        // The title shows the partner's nick, although signIn stores only the own nick.
        assertEquals("Tom", ((TextView) hers.get().findViewById(R.id.leftback_title)).getText().toString());
        send(hers.get(), "");
        // The row shows at once, before the server answers.
        rows(hers.get());
        ((EditText) hers.get().findViewById(R.id.content)).setText("今晚一起吃饭吗？");
        // The looper is not idled after this click, so the check below runs in step with the tap.
        hers.get().findViewById(R.id.send).performClick();
        assertEquals(Arrays.asList("mine… 今晚一起吃饭吗？"), rows(hers.get()));
        TestSupport.waitFor(() -> rows(hers.get()).equals(Arrays.asList("mine 今晚一起吃饭吗？")));
        // The back button finishes the activity; the controller then completes the lifecycle so
        // the next open() builds a fresh screen.
        hers.get().findViewById(R.id.back).performClick();
        assertTrue(hers.get().isFinishing());
        hers.pause().stop().destroy();

        // As the partner, the same message is listed on the other side.
        signIn(partner, me, "Tom");
        ActivityController<ChatActivity> his = open(Arrays.asList("other 今晚一起吃饭吗？"));
        send(his.get(), "好呀，七点见");
        TestSupport.waitFor(() -> rows(his.get()).equals(Arrays.asList("other 今晚一起吃饭吗？", "mine 好呀，七点见")));
        his.pause().stop().destroy();

        signIn(me, partner, "Lily");
        open(Arrays.asList("mine 今晚一起吃饭吗？", "other 好呀，七点见"));
    }

    @Test
    public void textIsBase64WithFirstAndLastSwappedBothWays() {
        // Worked example: Base64 of "ab" is "YWI=", and swapping its first and last characters
        // gives "=WIY". Decoding swaps them back first.
        assertEquals("=WIY", Utils.encodeBase64Shifted("ab"));
        assertEquals("ab", Utils.decodeBase64Shifted("=WIY"));
        String longText = "我们在一起的第一百天，想和你去看海，再一起吃一顿火锅，然后慢慢走回家。";
        assertEquals(longText, Utils.decodeBase64Shifted(Utils.encodeBase64Shifted(longText)));
    }

    @Test
    public void aFailedSendIsMarkedAndResentFromTheDialog() {
        ActivityController<ChatActivity> chat = open(Collections.emptyList());
        TestSupport.waitFor(() -> !SPUtils.getPreferenceString("chatRoomId", "").isEmpty());
        String api = System.getProperty("lovers.server");
        // The configured server was saved above; with the property pointing where nothing answers,
        // the message ends failed and its icon becomes clickable.
        System.setProperty("lovers.server", "http://127.0.0.1:1/lovers/");
        send(chat.get(), "在吗");
        TestSupport.waitFor(() -> rows(chat.get()).equals(Arrays.asList("mine! 在吗")));
        System.setProperty("lovers.server", api);

        RecyclerView list = chat.get().findViewById(R.id.chat_list);
        // The failed row's icon opens a dialog, and ShadowDialog returns the latest one shown.
        list.getChildAt(0).findViewById(R.id.iv_state).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("消息发送失败", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        TestSupport.waitFor(() -> rows(chat.get()).equals(Arrays.asList("mine 在吗")));
        // An unread count of 1 on the partner's side shows that only the resend reached the
        // server.
        assertEquals(1, TestSupport.call(server, partner, "chat/mess/unread/num", new HashMap<>()).get("messNum").getAsInt());
    }

    /** Taps the failed row's icon and confirms the resend in the dialog it opens. */
    private static void resend(ChatActivity activity) {
        TestSupport.item(activity.findViewById(R.id.chat_list), 0).findViewById(R.id.iv_state).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    @Test
    public void aMessageTypedBeforeTheRoomIsFoundIsResentAndStoredOnceItIs() {
        String api = System.getProperty("lovers.server");
        // The server is unreachable from the moment the screen opens, so the message is typed
        // before any room is found.
        System.setProperty("lovers.server", "http://127.0.0.1:1/lovers/");
        ActivityController<ChatActivity> chat = open(Collections.emptyList());
        send(chat.get(), "在吗");
        TestSupport.waitFor(() -> rows(chat.get()).equals(Arrays.asList("mine! 在吗")));
        resend(chat.get());
        // Right after confirming, the row shows as sending again, then turns failed while the
        // server is still down.
        assertEquals(Arrays.asList("mine… 在吗"), rows(chat.get()));
        TestSupport.waitFor(() -> rows(chat.get()).equals(Arrays.asList("mine! 在吗")));

        System.setProperty("lovers.server", api);
        // With the server back, the resend finds the room and stores the message, which the
        // reopened screen then loads.
        resend(chat.get());
        TestSupport.waitFor(() -> rows(chat.get()).equals(Arrays.asList("mine 在吗")));
        chat.pause().stop().destroy();
        open(Arrays.asList("mine 在吗"));
    }

    @Test
    public void storedMessagesStayWithTheirRoomAcrossARestartWithoutServerAndPageOnPull() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUser", me);
        params.put("roomId", "");
        // The roomId the server returns replaces the empty one, so every send below goes to that
        // room.
        params.put("roomId", TestSupport.call(server, partner, "chat/room/create", params).get("roomId").getAsString());
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            // Texts go in the shifted Base64 form with a rising index.
            params.put("mess", Utils.encodeBase64Shifted("第" + i + "条"));
            params.put("index", i);
            TestSupport.call(server, partner, "chat/mess/send", params);
            expected.add("other 第" + i + "条");
        }
        ActivityController<ChatActivity> chat = open(expected);
        send(chat.get(), "记得带伞");
        expected.add("mine 记得带伞");
        TestSupport.waitFor(() -> rows(chat.get()).equals(expected));
        chat.pause().stop().destroy();
        // With the server stopped and the field cleared, the next open can use only what the app
        // stored locally.
        server.stop();
        server = null;

        // Worked example: 17 messages are stored, and without the server the screen shows only the
        // newest 15, indices 2 to 16 of expected.
        ActivityController<ChatActivity> again = open(expected.subList(2, 17));
        ((SmartRefreshLayout) again.get().findViewById(R.id.chat_refresh)).autoRefresh();
        // The pull above loads the older page, here the first 2 messages, ahead of the rest, so
        // all 17 show in order.
        assertEquals(expected, rows(again.get()));
        again.pause().stop().destroy();
        // Another chatRoomId opens an empty list, so stored messages are kept per room.
        SPUtils.putPreferenceValue("chatRoomId", "R-another");
        open(Collections.emptyList());
    }

    @Test
    public void timeLabelShowsTheTimeTodayTheDayThisYearAndTheYearBefore() {
        Calendar today = Calendar.getInstance();
        Calendar thisYear = Calendar.getInstance();
        // 09:05 on January 1 of this year, moved to January 2 when today is the first, so it never
        // falls on today. The day is thus 1 or 2, which is why the expected labels pad it with a
        // single 0.
        thisYear.set(today.get(Calendar.YEAR), Calendar.JANUARY, today.get(Calendar.DAY_OF_YEAR) == 1 ? 2 : 1, 9, 5);
        Calendar lastYear = (Calendar) thisYear.clone();
        lastYear.add(Calendar.YEAR, -1);
        List<ChatMessageEntity> messages = new ArrayList<>();
        for (Calendar at : Arrays.asList(lastYear, thisYear, today)) {
            ChatMessageEntity message = new ChatMessageEntity();
            message.fromuserid = partner;
            message.userimg = server.baseUrl() + "/none.png";
            message.addtime = String.valueOf(at.getTimeInMillis());
            messages.add(message);
        }
        // The adapter is driven directly: each row gets a holder of its view type, is bound, and
        // its tv_addtime read.
        ChatAdapter adapter = new ChatAdapter(RuntimeEnvironment.getApplication(), messages);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            labels.add(((TextView) holder.itemView.findViewById(R.id.tv_addtime)).getText().toString());
        }
        // Today's message shows only HH:mm. One from earlier this year shows month, day and time,
        // as in 01月01日  09:05, and one from last year puts the year in front.
        String time = new SimpleDateFormat("HH:mm").format(today.getTime());
        assertEquals(Arrays.asList(lastYear.get(Calendar.YEAR) + "年01月0" + thisYear.get(Calendar.DAY_OF_MONTH) + "日  09:05",
                "01月0" + thisYear.get(Calendar.DAY_OF_MONTH) + "日  09:05", time), labels);
    }
}
