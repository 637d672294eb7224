/*
 * Wraps the LoveLetterBean list on top of ResponseEntity. getLetterList() returns null until
 * setLetterList runs.
 */
package com.elneza.lovers.network.entity;

import java.util.List;

public class LoveLetterListEntity extends ResponseEntity {

    private List<LoveLetterBean> letterList;

    public List<LoveLetterBean> getLetterList() {
        return letterList;
    }

    public void setLetterList(List<LoveLetterBean> letterList) {
        this.letterList = letterList;
    }

}
