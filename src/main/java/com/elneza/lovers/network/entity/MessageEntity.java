/*
 * Holds a list of messages from one response plus two result pairs: busCode/busMsg, tested by
 * check(), and the inherited retCode, tested by serverCheck(). Each MessageItem carries a room id,
 * a message id, an integer index, the text and a nullable add time.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

import java.util.List;

public class MessageEntity extends BaseEntity {
    private String busCode;
    private String busMsg;

    /**
     * Null until setMessList runs; a passing check() does not fill it.
     */
    private List<MessageItem> messList;

    public boolean check(){
        if("0".equals(busCode)){
            return true;
        }else {
            ToastUtil.showToast(busMsg + "");
            return false;
        }
    }

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public List<MessageItem> getMessList() {
        return messList;
    }

    /**
     * Accessors over the public retCode field inherited from BaseEntity. retMsg has no accessor
     * here but is still public.
     */
    public String getRetCode() {
        return retCode;
    }


    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setMessList(List<MessageItem> messList) {
        this.messList = messList;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    /**
     * Static, so items can be created without an enclosing MessageEntity.
     */
    public static class MessageItem {
        private String roomId;
        private String messId;
        /**
         * Primitive int, so an unset index reads as 0.
         */
        private int index;
        private String mess;
        /**
         * Boxed Long; unboxing a null addTime into a long throws NullPointerException.
         */
        private Long addTime;

        public Long getAddTime() {
            return addTime;
        }

        public int getIndex() {
            return index;
        }

        public String getMess() {
            return mess;
        }


        public String getMessId() {
            return messId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setAddTime(Long addTime) {
            this.addTime = addTime;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setMess(String mess) {
            this.mess = mess;
        }

        public void setMessId(String messId) {
            this.messId = messId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
