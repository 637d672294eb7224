/*
 * Runs a one-to-one chat screen. Messages are kept in a per-room local database, shown fifteen at
 * a time, polled from the server every two seconds and sent with an increasing index. The room id
 * is stored in preferences under chatRoomId. queryChatRoom is reached from initViews, after
 * bindMember has filled in the partner when needed; it confirms or replaces that room id, opens
 * the room's database and starts the poll loop. messages is the list the adapter draws, so every
 * method edits it in place and then notifies the adapter. A sent row moves from state 1 (pending)
 * to 0 on success or 2 (failed, resendable), matched back to its row by chat_index.
 */
package com.elneza.lovers.activity;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.adapter.ChatAdapter;
import com.elneza.lovers.base.RefreshBaseActivity;
import com.elneza.lovers.bean.ChatMessageEntity;
import com.elneza.lovers.bean.DaoMaster;
import com.elneza.lovers.bean.DaoSession;
import com.elneza.lovers.dialog.ConfirmDialog;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.ChatRoomEntity;
import com.elneza.lovers.network.entity.CloseRoomEntity;
import com.elneza.lovers.network.entity.MemBindEntity;
import com.elneza.lovers.network.entity.MessageEntity;
import com.elneza.lovers.network.entity.SendMessageEntity;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.DensityUtils;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.utils.Utils;
import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ChatActivity extends RefreshBaseActivity implements View.OnClickListener {
    TextView leftbackTitle;
    RecyclerView chatList;
    EditText content;
    ImageButton send;
    LinearLayout chatroot;
    RelativeLayout messageLayout;
    RelativeLayout titleItem;
    SmartRefreshLayout chatRefresh;
    private ChatAdapter adapter;
    /**
     * Highest message index known for the room. It starts as the last stored row's chat_index, is
     * raised to the server's lastIndex, follows each polled item and is incremented before each
     * send. For example, a last stored row with index 41 gives the next sent row index 42.
     */
    private int chatIndex = 0;
    /**
     * Rows the adapter shows. This is the same list object handed to ChatAdapter in initData, so
     * it is cleared and refilled rather than replaced.
     */
    private List<ChatMessageEntity> messages = new ArrayList<>();
    /**
     * Every row loaded from the room database; loadOlderMessages copies pages from its tail into
     * messages.
     */
    private List<ChatMessageEntity> storedMessages = new ArrayList<>();
    /**
     * Session on the current room's database. It stays null until a room id is known, so a row
     * typed without a room cannot be inserted until resendMessage opens one.
     */
    private DaoSession daoSession;
    /**
     * pageCount is the number of pageSize pages in storedMessages and stays 0 when fewer than
     * pageSize rows exist. currentPage counts the pages shown, starting from the newest.
     */
    private int pageCount = 0;
    private int pageSize = 15;
    private int currentPage = 1;
    /**
     * Room id used for sending. Empty means no room yet, which sends new messages down the offline
     * path in sendInputText.
     */
    private String roomId;
    private PushAgent pushAgent;
    /**
     * Drives the poll loop: message what 2 runs pollMessages, and each poll result queues the next
     * one. Every scheduling call checks hasMessages(2) first, so only one poll is pending at a
     * time.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                Log.i("Running", "ChatRunning...");
                pollMessages();
            }
        }
    };

    /**
     * Asks whether to resend the failed row at position. Confirming calls resendMessage, and both
     * buttons close the dialog.
     */
    private void showResendDialog(final int position) {
        final ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.send_failed),
                getString(R.string.cancel), getString(R.string.resend));
        dialog.show();
        dialog.setClickListener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void onConfirm() {
                resendMessage(position);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fire-and-forget request, run from onDestroy, that closes the room stored under chatRoomId.
     * The reply and any error are both ignored.
     */
    private void closeRoom() {
        String roomId = SPUtils.getPreferenceString("chatRoomId", "");
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("roomId", roomId);
        RequestBody body = JSONUtils.createRequestBody(jsonParams);
        RetrofitHelper.createChatService().closeChatRoom(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CloseRoomEntity>() {
                    @Override
                    public void accept(CloseRoomEntity response) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Asks the server to create or find the room with the partner (otherMemberCode), passing the
     * stored room id. When retCode and busCode are both "0", it raises chatIndex, adopts the
     * returned room id and starts polling. A network error still starts polling if a room id is
     * already known.
     */
    private void queryChatRoom() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("toUser", SPUtils.getPreferenceString("otherMemberCode", ""));
        jsonParams.put("roomId", SPUtils.getPreferenceString("chatRoomId", ""));
        RequestBody body = JSONUtils.createRequestBody(jsonParams);
        RetrofitHelper.createChatService().createChatRoom(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChatRoomEntity>() {
                    @Override
                    public void accept(ChatRoomEntity response) throws Exception {
                        if (isFinishing()) return;
                        if (response == null) return;
                        if ("0".equals(response.getRetCode()) && "0".equals(response.getBusCode())) {
                            // chatIndex only moves up, so a local row newer than the server's
                            // count keeps its index. For example, local 12 and lastIndex 10 leaves
                            // 12.
                            if (chatIndex < response.getLastIndex()) {
                                chatIndex = response.getLastIndex();
                            }
                            roomId = response.getRoomId();
                            // A different room id means a different database, so the id is saved
                            // first and the list is then reloaded from that room's database and
                            // redrawn.
                            if (!SPUtils.getPreferenceString("chatRoomId", "").equals(roomId)) {
                                SPUtils.putPreferenceValue("chatRoomId", roomId);
                                loadLocalMessages();
                                adapter.notifyDataSetChanged();
                            }
                            if ("0".equals(response.getRetCode())) {
                                // The hasMessages check stops a second poll loop from starting
                                // when a room lookup runs again, for example after bindMember.
                                if (!pollHandler.hasMessages(2)) {
                                    pollHandler.sendEmptyMessage(2);
                                }
                            } else if ("1".equals(response.getRetCode())) {

                            } else if ("2".equals(response.getRetCode())) {

                            } else if ("3".equals(response.getRetCode())) {

                            }
                            // Scrolls to the last row, then a further full list height, so the
                            // view ends at the bottom of that row even when it is tall.
                            chatList.scrollToPosition(messages.size() - 1);
                            chatList.scrollBy(0, chatList.getHeight());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isFinishing()) return;
                        if (!pollHandler.hasMessages(2)
                                && !TextUtils.isEmpty(roomId)) {
                            pollHandler.sendEmptyMessage(2);
                        }
                    }
                });
    }

    /**
     * Fetches new messages for the stored room and appends each one, in the order returned, as an
     * incoming row with state 0 and text from Utils.decodeBase64Shifted. Each row is shown,
     * inserted into the room database, and its index becomes chatIndex. On success or failure, the
     * next poll is queued 2000 ms later unless one is already pending.
     */
    private void pollMessages() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("roomId", SPUtils.getPreferenceString("chatRoomId", ""));
        RequestBody body = JSONUtils.createRequestBody(jsonParams);
        RetrofitHelper.createChatService().getMessageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageEntity>() {
                    @Override
                    public void accept(MessageEntity response) throws Exception {
                        if (isFinishing()) return;
                        if (response != null && "0".equals(response.retCode)) {
                            if (response != null && response.getMessList().size() > 0) {
                                for (MessageEntity.MessageItem retMessage : response.getMessList()) {
                                    ChatMessageEntity chatMessageEntity = new ChatMessageEntity(null,
                                            retMessage.getIndex(), SPUtils.getPreferenceString("chatRoomId", ""),
                                            SPUtils.getPreferenceString("nick", ""), SPUtils.getPreferenceString("otherHeader", ""),
                                            SPUtils.getPreferenceString("otherMemberCode", ""),
                                            SPUtils.getPreferenceString("otherMemberCode", ""),
                                            SPUtils.getUserId(), String.valueOf(retMessage.getAddTime()),
                                            Utils.decodeBase64Shifted(retMessage.getMess()), false, 0, "");
                                    messages.add(chatMessageEntity);
                                    adapter.notifyDataSetChanged();
                                    daoSession.insert(chatMessageEntity);
                                    // chatIndex follows the last item seen, so after a batch with
                                    // indexes 7, 8 and 9 it is 9.
                                    chatIndex = retMessage.getIndex();
                                    chatList.scrollToPosition(messages.size() - 1);
                                    chatList.scrollBy(0, chatList.getHeight());
                                }
                            }
                        }
                        // Rescheduling happens in the reply callbacks rather than in
                        // handleMessage, so the next poll waits for this reply and requests do not
                        // overlap.
                        if (!pollHandler.hasMessages(2)) {
                            pollHandler.sendEmptyMessageDelayed(2, 2000L);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isFinishing()) return;
                        if (pollHandler != null) {
                            if (!pollHandler.hasMessages(2)) {
                                pollHandler.sendEmptyMessageDelayed(2, 2000L);
                            }
                        }
                    }
                });
    }

    /**
     * Opens the database of the room in preferences, named user id + partner code + room id, and
     * fills messages with its newest page. With 40 stored rows and pageSize 15, pageCount is 40 /
     * 15 + 1 = 3 because 40 % 15 is 10, and with currentPage 1 the loop copies indexes 25 to 39.
     * With fewer than 15 rows, all are copied and pageCount keeps its value. chatIndex becomes the
     * last shown row's chat_index, or 0 when nothing is stored or no session exists.
     */
    private void loadLocalMessages() {
        String roomId = SPUtils.getPreferenceString("chatRoomId", "");
        String self = SPUtils.getUserId();
        String targeter = SPUtils.getPreferenceString("otherMemberCode", "");
        // Without a room id no database is opened, and daoSession keeps any earlier session.
        if (!TextUtils.isEmpty(roomId)) {
            SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, self + targeter + roomId).getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }
        messages.clear();
        if (daoSession != null) {
            storedMessages = daoSession.getChatMessageEntityDao().loadAll();
            if (storedMessages != null && storedMessages.size() >= pageSize) {
                pageCount = storedMessages.size() % pageSize != 0 ? storedMessages.size() / pageSize + 1 : storedMessages.size() / pageSize;
                for (int i = storedMessages.size() - pageSize * currentPage; i < storedMessages.size(); i++) {
                    messages.add(storedMessages.get(i));
                }
            } else {
                for (int i = 0; i < storedMessages.size(); i++) {
                    messages.add(storedMessages.get(i));
                }
            }
            if (messages.size() != 0) {
                chatIndex = messages.get(messages.size() - 1).chat_index;
            } else {
                chatIndex = 0;
            }
        } else {
            chatIndex = 0;
        }
    }

    /**
     * Pull-to-refresh handler that puts the next older page from storedMessages in front of the
     * rows shown. Continuing the 40-row example, page 2 copies indexes 10 to 24. Page 3 copies 0
     * to 9 because the start is clamped at 0. Page 4 exceeds pageCount 3 and adds nothing. Rows
     * polled or sent since loading are kept, because the old list is added back after the older
     * page.
     */
    private void loadOlderMessages() {
        currentPage++;
        // The last visible position is read before the list changes; the final scroll offsets it
        // by the rows shown.
        RecyclerView.LayoutManager mLayoutManager = chatList.getLayoutManager();
        int lastVisibleItem = 0;
        if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        List<ChatMessageEntity> list = new ArrayList<>();
        if (messages != null && storedMessages != null) {
            if (currentPage <= pageCount) {
                // Copying messages first lets the older page go in ahead of them while the adapter
                // keeps the same list object.
                List<ChatMessageEntity> newMessages = new ArrayList<>();
                newMessages.addAll(messages);
                messages.clear();
                int startCount = storedMessages.size() - currentPage * pageSize > 0 ? storedMessages.size() - currentPage * pageSize : 0;
                for (int i = startCount; i < storedMessages.size() - (currentPage - 1) * pageSize; i++) {
                    messages.add(storedMessages.get(i));
                }
                messages.addAll(newMessages);
                adapter.notifyDataSetChanged();
            }
        }
        // This scroll runs even when no page was added. For example, with the last visible row at
        // 5 and 30 rows after page 2, it scrolls to 5 + 30 - 15 = 20.
        chatList.scrollToPosition(lastVisibleItem + messages.size() - (currentPage - 1) * pageSize);
    }

    /**
     * Empty input is ignored. With a room, the message gets the next index and state 1 and is
     * sent. Without one, it is kept with state 2 and not sent, so tapping it later offers resend;
     * it is stored once the resend finds the room and opens its database.
     */
    private void sendInputText() {
        if (TextUtils.isEmpty(content.getText().toString())) return;
        if (!TextUtils.isEmpty(roomId)) {
            // Incremented before the row is built, so the new message takes the index after the
            // highest one known.
            chatIndex += 1;
            ChatMessageEntity sendMessage = new ChatMessageEntity(null, chatIndex,
                    SPUtils.getPreferenceString("chatRoomId", ""), SPUtils.getPreferenceString("nick", ""),
                    SPUtils.getPreferenceString("header", ""), SPUtils.getPreferenceString("otherMemberCode", ""),
                    SPUtils.getUserId(), SPUtils.getUserId(), System.currentTimeMillis() + "",
                    content.getText().toString(), false, 1, "");
            messages.add(sendMessage);
            adapter.notifyDataSetChanged();
            try {
                // A failed insert is only logged; the row is still shown and sent.
                daoSession.getChatMessageEntityDao().insert(sendMessage);
            } catch (Exception e) {
                Log.e("database", "inserterror1 :" + e.getMessage());
            }
            // The text is read from the field again here, before it is cleared at the end.
            sendChatMessage(sendMessage, content.getText().toString());
        } else {
            // The offline row keeps the current chatIndex without incrementing and has an empty
            // partner code. Its state 2 is what lets onFailClick offer the resend dialog.
            ChatMessageEntity sendMessage = new ChatMessageEntity(null, chatIndex,
                    SPUtils.getPreferenceString("chatRoomId", ""), SPUtils.getPreferenceString("nick", ""),
                    SPUtils.getPreferenceString("header", ""), "",
                    SPUtils.getUserId(), SPUtils.getUserId(), System.currentTimeMillis() + "",
                    content.getText().toString(), false, 2, "");
            messages.add(sendMessage);
            adapter.notifyDataSetChanged();
            try {
                daoSession.getChatMessageEntityDao().insert(sendMessage);
            } catch (Exception e) {
                Log.e("database", "inserterror1");
            }
            chatList.scrollToPosition(messages.size() - 1);
            chatList.scrollBy(0, chatList.getHeight());
        }
        // Runs after both branches, so the field is emptied whether or not the message was sent.
        content.setText("");
    }

    @Override
    protected void initViews() {
        // If the partner code, partner header or own header is missing from preferences,
        // bindMember (empty body) fetches the partner first. The uid is saved before queryChatRoom
        // runs, because that call reads otherMemberCode from preferences. With no uid there is no
        // room query, and an error only shows a toast.
        if (TextUtils.isEmpty(SPUtils.getPreferenceString("otherMemberCode", ""))
                || TextUtils.isEmpty(SPUtils.getPreferenceString("otherHeader", ""))
                || TextUtils.isEmpty(SPUtils.getPreferenceString("header", ""))) {
            Map<String, Object> jsonParams = new HashMap<>();
            RequestBody body = JSONUtils.createRequestBody(jsonParams);
            RetrofitHelper.createUserCenterService()
                    .bindMember(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MemBindEntity>() {
                        @Override
                        public void accept(MemBindEntity response) throws Exception {
                            if (isFinishing()) return;
                            if (response == null) return;
                            if (response.check()) {
                                if (response.getMem() == null) return;
                                if (response.getMem().getUid() != null) {
                                    SPUtils.putPreferenceValue("otherMemberCode", response.getMem().getUid());
                                    queryChatRoom();
                                }
                                if (response.getMem().getHeader() != null) {
                                    SPUtils.putPreferenceValue("otherHeader", response.getMem().getHeader());
                                }
                                if (response.getMem().getNick() != null) {
                                    SPUtils.putPreferenceValue("otherNick", response.getMem().getNick());
                                }
                                if (response.getMem().getSex() != null) {
                                    SPUtils.putPreferenceValue("otherSex", response.getMem().getSex());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showToast("请检查网络后在试");
                        }
                    });
        } else {
            queryChatRoom();
        }
    }

    @Override
    protected void initData() {
        // Fills messages before ChatAdapter is created over that same list, so the stored history
        // is there for the first layout.
        loadLocalMessages();
        pushAgent = PushAgent.getInstance(context);
        roomId = SPUtils.getPreferenceString("chatRoomId", "");
        setStatusBarEnabled(true);
        leftbackTitle.setText(SPUtils.getPreferenceString("otherNick", ""));
        titleItem.setBackgroundResource(R.color.transparent);
        chatList.setItemAnimator(new DefaultItemAnimator());
        chatList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(this, messages);
        adapter.setHasStableIds(true);
        chatList.setAdapter(adapter);
        chatRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Exceptions from paging are swallowed and finishRefresh runs in finally, so the
                // refresh header always closes.
                try {
                    loadOlderMessages();
                } catch (Exception e) {

                } finally {
                    refreshLayout.finishRefresh();
                }
            }
        });
        adapter.setOnFailClickListener(new ChatAdapter.OnFailClickListener() {
            @Override
            public void onFailClick(int position) {
                // Only state 2 rows (failed sends) open the resend dialog; taps on rows in other
                // states do nothing.
                if (messages.get(position).state == 2) {
                    showResendDialog(position);
                }
            }
        });
    }

    @Override
    public void setStatusBarColor(Activity activity, int color, boolean light, float statusAlpha) {
        StatusBarUtil.setStatusBarColor(activity, color, light);
        DensityUtils.adaptDensity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
        // Only the send button is handled; any other view routed here falls through without
        // effect.
        switch (v.getId()) {
            case R.id.send:
                sendInputText();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the room first, then removes every pending handler message, which stops the poll
        // loop.
        closeRoom();
        pollHandler.removeMessages(2);
        pollHandler.removeCallbacksAndMessages(null);
        pollHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pushAgent.setNotificaitonOnForeground(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push notifications are not shown in the foreground while the chat is in front; onPause
        // turns them back on.
        pushAgent.setNotificaitonOnForeground(false);
    }

    /**
     * Retries the row at position and shows it as pending (state 1) at once. Without a room id,
     * the room is looked up first and saved to roomId and preferences, and the send follows on
     * retCode "0". A lookup error or refusal sets the row back to state 2. With a room, a row with
     * empty content is not sent.
     */
    private void resendMessage(int position) {
        messages.get(position).state = 1;
        adapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(roomId)) {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("toUser", SPUtils.getPreferenceString("otherMemberCode", ""));
            jsonParams.put("roomId", SPUtils.getPreferenceString("chatRoomId", ""));
            RequestBody body = JSONUtils.createRequestBody(jsonParams);
            RetrofitHelper.createChatService().createChatRoom(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ChatRoomEntity>() {
                        @Override
                        public void accept(ChatRoomEntity response) throws Exception {
                            if (isFinishing()) return;
                            if (response == null) return;
                            if ("0".equals(response.getRetCode()) && "0".equals(response.getBusCode())) {
                                // As in queryChatRoom, chatIndex only moves up.
                                if (chatIndex < response.getLastIndex()) {
                                    chatIndex = response.getLastIndex();
                                }
                                roomId = response.getRoomId();
                                SPUtils.putPreferenceValue("chatRoomId", roomId);
                                // With no room known at start no database was opened: the room's
                                // one is opened here and the rows typed meanwhile are stored in it.
                                if (daoSession == null) {
                                    daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(ChatActivity.this, SPUtils.getUserId()
                                            + SPUtils.getPreferenceString("otherMemberCode", "") + roomId).getWritableDatabase()).newSession();
                                    daoSession.getChatMessageEntityDao().insertInTx(messages);
                                }
                                if ("0".equals(response.getRetCode())) {
                                    // The row is sent with the chat_index it was given when typed
                                    // without a room.
                                    sendChatMessage(messages.get(position), messages.get(position).content);
                                } else if ("1".equals(response.getRetCode())) {
                                    ToastUtil.showToast(response.getRetMsg());
                                } else if ("2".equals(response.getRetCode())) {
                                    ToastUtil.showToast(response.getRetMsg());
                                } else if ("3".equals(response.getRetCode())) {
                                    ToastUtil.showToast(response.getRetMsg());
                                }
                            } else {
                                // A refused lookup leaves the row failed, so it can be resent.
                                messages.get(position).state = 2;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (isFinishing()) return;
                            messages.get(position).state = 2;
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            if (!TextUtils.isEmpty(messages.get(position).content) && !TextUtils.isEmpty(roomId)) {
                sendChatMessage(messages.get(position), messages.get(position).content);
            }
        }
    }

    /**
     * Sends mess, encoded by Utils.encodeBase64Shifted, with the row's chat_index to the room in
     * preferences. When retCode and busCode are both "0", the row whose chat_index equals the
     * returned index gets the server's addtime and state 0, chatIndex is raised to lastIndex, and
     * the row is updated in the database. A busCode other than "0", another retCode or a network
     * error marks the row with the sent message's chat_index as state 2.
     */
    private void sendChatMessage(final ChatMessageEntity message, final String mess) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("toUser", SPUtils.getPreferenceString("otherMemberCode", ""));
        jsonParams.put("roomId", SPUtils.getPreferenceString("chatRoomId", ""));
        jsonParams.put("mess", Utils.encodeBase64Shifted(mess));
        // This index is what the reply's getIndex is compared against to find the row to update.
        jsonParams.put("index", message.chat_index);
        RequestBody body = JSONUtils.createRequestBody(jsonParams);
        RetrofitHelper.createChatService().sendMessage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendMessageEntity>() {
                    @Override
                    public void accept(SendMessageEntity response) throws Exception {
                        if (isFinishing()) return;
                        if (response != null && "0".equals(response.getRetCode())) {
                            if ("0".equals(response.getBusCode())) {
                                for (int i = 0; i < messages.size(); i++) {
                                    // Matching uses the index in the reply rather than the message
                                    // object, so every row sharing that index is updated.
                                    if (messages.get(i).chat_index == response.getIndex()) {
                                        messages.get(i).addtime = response.getAddTime();
                                        if ("0".equals(response.getRetCode())) {
                                            messages.get(i).state = 0;
                                            if (chatIndex < response.getLastIndex()) {
                                                chatIndex = response.getLastIndex();
                                            }
                                            daoSession.getChatMessageEntityDao().update(messages.get(i));
                                        } else if ("1".equals(response.getRetCode())) {
                                            messages.get(i).state = 3;
                                            messages.get(i).msg = response.getRetCode();
                                            daoSession.getChatMessageEntityDao().update(messages.get(i));
                                        } else if ("2".equals(response.getRetCode())) {
                                            messages.get(i).state = 4;
                                            messages.get(i).msg = response.getRetMsg();
                                            daoSession.getChatMessageEntityDao().update(messages.get(i));
                                        } else if ("3".equals(response.getRetCode())) {
                                            messages.get(i).state = 5;
                                            messages.get(i).msg = response.getRetMsg();
                                            daoSession.getChatMessageEntityDao().update(messages.get(i));
                                        } else if ("4".equals(response.getRetCode())) {
                                            messages.get(i).state = 6;
                                            messages.get(i).msg = response.getRetMsg();
                                            daoSession.getChatMessageEntityDao().update(messages.get(i));
                                        } else if ("9001".equals(response.getRetCode())) {
                                            messages.get(i).state = 9001;
                                            messages.get(i).msg = response.getRetMsg();
                                            if (chatIndex < response.getLastIndex()) {
                                                chatIndex = response.getLastIndex();
                                            }
                                            daoSession.getChatMessageEntityDao().update(messages.get(i));
                                        } else {
                                            messages.get(i).state = 99;
                                            messages.get(i).msg = response.getRetMsg();
                                            daoSession.getChatMessageEntityDao().update(messages.get(i));
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                chatList.scrollToPosition(messages.size() - 1);
                                chatList.scrollBy(0, chatList.getHeight());
                            } else {
                                // Business refusal: rows with the sent message's own index are
                                // marked failed, so the resend dialog can be opened for them.
                                for (int i = 0; i < messages.size(); i++) {
                                    if (messages.get(i).chat_index == message.chat_index) {
                                        messages.get(i).state = 2;
                                        daoSession.getChatMessageEntityDao().update(messages.get(i));
                                    }
                                }
                                ToastUtil.showToast(response.getBusMsg());
                                adapter.notifyDataSetChanged();
                                chatList.scrollToPosition(messages.size() - 1);
                                chatList.scrollBy(0, chatList.getHeight());
                            }
                        } else {
                            for (int i = 0; i < messages.size(); i++) {
                                if (messages.get(i).chat_index == message.chat_index) {
                                    messages.get(i).state = 2;
                                    daoSession.getChatMessageEntityDao().update(messages.get(i));
                                }
                            }
                            ToastUtil.showToast(response.getRetMsg());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isFinishing()) return;
                        // Every row with the message's index is marked failed and given a fixed
                        // failure text. The list is redrawn and scrolled inside the loop for each
                        // match.
                        for (int i = 0; i < messages.size(); i++) {
                            if (messages.get(i).getChat_index() == message.getChat_index()) {
                                messages.get(i).state = 2;
                                messages.get(i).msg = "发送失败";
                                daoSession.getChatMessageEntityDao().update(messages.get(i));
                                adapter.notifyDataSetChanged();
                                chatList.scrollToPosition(messages.size() - 1);
                                chatList.scrollBy(0, chatList.getHeight());
                            }
                        }
                    }
                });
    }
}
