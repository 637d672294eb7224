/*
 * Chat message record that ChatMessageEntityDao stores as one row of the CHAT_MESSAGE_ENTITY
 * table, using these getters, setters and the full constructor. Each field maps to one column. The
 * int and boolean fields map to NOT NULL columns, while id and the String fields may be null.
 */
package com.elneza.lovers.bean;

/**
 * ChatMessageEntity
 */


public class ChatMessageEntity {

    /**
     * Null until the row is inserted; the DAO then writes the generated row id back through setId.
     */
    public Long id;
    public int chat_index;
    public String roomId;
    public String username;
    public String userimg;
    public String chatuserid;
    public String fromuserid;
    public String myuserid;
    public String addtime;
    public String content;
    /**
     * Stored as the integer 1 or 0, and read back as true for any nonzero value.
     */
    public boolean isShowTime;
    public int state;
    public String msg;


    /**
     * Argument order matches column order 0 to 12, which the DAO's readEntity relies on when it
     * calls this constructor.
     */
    public ChatMessageEntity(Long id, int chat_index, String roomId, String username, String userimg,
            String chatuserid, String fromuserid, String myuserid, String addtime, String content,
            boolean isShowTime, int state, String msg) {
        this.id = id;
        this.chat_index = chat_index;
        this.roomId = roomId;
        this.username = username;
        this.userimg = userimg;
        this.chatuserid = chatuserid;
        this.fromuserid = fromuserid;
        this.myuserid = myuserid;
        this.addtime = addtime;
        this.content = content;
        this.isShowTime = isShowTime;
        this.state = state;
        this.msg = msg;
    }

    /**
     * Leaves id and all the Strings null, the ints at 0 and isShowTime false.
     */
    public ChatMessageEntity() {
    }



    public String getAddtime() {
        return addtime;
    }

    public int getChat_index() {
        return chat_index;
    }

    public String getChatuserid() {
        return chatuserid;
    }

    public String getContent() {
        return content;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public Long getId() {
        return id;
    }

    /**
     * Named with the Is prefix; the DAO calls this exact name, so renaming it means changing the
     * DAO too.
     */
    public boolean getIsShowTime() {
        return isShowTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getMyuserid() {
        return myuserid;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getState() {
        return state;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setChat_index(int chat_index) {
        this.chat_index = chat_index;
    }

    public void setChatuserid(String chatuserid) {
        this.chatuserid = chatuserid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMyuserid(String myuserid) {
        this.myuserid = myuserid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
