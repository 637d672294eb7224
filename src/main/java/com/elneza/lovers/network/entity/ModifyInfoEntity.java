/*
 * Response to a user-info update that carries only a business code and message, and check() turns
 * them into a pass or fail result with a toast on failure.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

/**
 * 修改用户信息响应.
 */
@SuppressWarnings("unused")
public class ModifyInfoEntity extends BaseEntity {
    private String busCode;

    private String busMsg;

    /**
     * Passes only when busCode is "0". Anything else, null included, toasts busMsg and returns
     * false.
     */
    public boolean check() {
        if ("0".equals(busCode)) {
            return true;
        } else {
            ToastUtil.showToast("" + busMsg);
            return false;
        }
    }

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    /**
     * Nested holder with the same two fields as the outer class. It is a separate object, so
     * values set here do not show through the outer getters.
     */
    public static class DataBean {
        private String busCode;

        private String busMsg;

        public String getBusCode() {
            return busCode;
        }

        public String getBusMsg() {
            return busMsg;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public void setBusMsg(String busMsg) {
            this.busMsg = busMsg;
        }
    }
}
