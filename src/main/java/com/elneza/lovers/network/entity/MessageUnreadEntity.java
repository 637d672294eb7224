/*
 * Adds a message count, 0 when unset, to BaseDataEntity's busCode check.
 */
package com.elneza.lovers.network.entity;

public class MessageUnreadEntity extends BaseDataEntity {
    private int messNum = 0;

    public int getMessNum() {
        return messNum;
    }

    public void setMessNum(int messNum) {
        this.messNum = messNum;
    }
}
