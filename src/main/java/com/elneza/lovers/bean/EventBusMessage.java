/*
 * Pairs an int message id, such as the two refresh ids declared here, with an untyped payload that
 * a receiver must cast.
 */
package com.elneza.lovers.bean;

/**
 * EventBusMessage
 */

public class EventBusMessage {

    public static final String TAG = "EventBusMessage";
    public static final int WISH_LIST_REFRESH = 1000;
    public static final int LOVE_LETTER_REFRESH = 2000;

    private int mMsgId;
    /**
     * Typed as Object and may be null; its meaning depends on mMsgId.
     */
    private Object mBusData;

    public EventBusMessage(int msgId, Object busData) {
        mMsgId = msgId;
        mBusData = busData;
    }

    public Object getBusData() {
        return mBusData;
    }

    public int getMsgId() {
        return mMsgId;
    }

    public void setBusData(Object busData) {
        mBusData = busData;
    }

    public void setMsgId(int msgId) {
        mMsgId = msgId;
    }

}
