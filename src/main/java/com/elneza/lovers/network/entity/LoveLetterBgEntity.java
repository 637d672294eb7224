/*
 * Wraps a list of BgBean, null until setBgList runs, on top of ResponseEntity.
 */
package com.elneza.lovers.network.entity;

import java.util.List;

public class LoveLetterBgEntity extends ResponseEntity {

    private List<BgBean> bgList;

    public List<BgBean> getBgList() {
        return bgList;
    }

    public void setBgList(List<BgBean> bgList) {
        this.bgList = bgList;
    }
}
