/*
 * Declares the Retrofit endpoints for chat: creating and closing a room, sending a message,
 * counting unread messages and fetching the message list. All five POST a caller-built RequestBody
 * to a path under chat/ and emit the reply parsed into a matching entity type.
 */
package com.elneza.lovers.network.api;

import com.elneza.lovers.network.entity.ChatRoomEntity;
import com.elneza.lovers.network.entity.CloseRoomEntity;
import com.elneza.lovers.network.entity.MessageEntity;
import com.elneza.lovers.network.entity.MessageUnreadEntity;
import com.elneza.lovers.network.entity.SendMessageEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit passes a RequestBody parameter through as-is, without a converter. Each caller must
 * therefore build a body that matches what the server expects for that path.
 */
public interface ChatService {

    /**
     * 创建聊天室
     */
    @POST("chat/room/create")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<ChatRoomEntity> createChatRoom(@Body RequestBody body);

    /**
     * 发送消息
     */
    @POST("chat/mess/send")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<SendMessageEntity> sendMessage(@Body RequestBody body);

    /**
     * 关闭一个指定的聊天室
     */
    @POST("chat/room/close")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<CloseRoomEntity> closeChatRoom(@Body RequestBody body);

    /**
     * 获取未读消息条数
     */
    @POST("chat/mess/unread/num")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<MessageUnreadEntity> getUnreadMessageCount(@Body RequestBody body);

    /**
     * 获取消息列表
     */
    @POST("chat/mess/list")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<MessageEntity> getMessageList(@Body RequestBody body);

}
