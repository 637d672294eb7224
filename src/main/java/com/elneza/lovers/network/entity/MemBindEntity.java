/*
 * Wraps one MemInfo, null until set, with BaseDataEntity's check().
 */
package com.elneza.lovers.network.entity;

public class MemBindEntity extends BaseDataEntity {
    private MemInfo mem;

    public MemInfo getMem() {
        return mem;
    }

    public void setMem(MemInfo mem) {
        this.mem = mem;
    }
}
