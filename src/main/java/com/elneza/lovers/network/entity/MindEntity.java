/*
 * Response carrying a list of MindBean items on top of the code and message fields inherited from
 * ResponseEntity.
 */
package com.elneza.lovers.network.entity;

import java.util.List;

public class MindEntity extends ResponseEntity{

    /**
     * The list is null until it is set.
     */
    private List<MindBean> mindList;

    public List<MindBean> getMindList() {
        return mindList;
    }

    public void setMindList(List<MindBean> mindList) {
        this.mindList = mindList;
    }
}
