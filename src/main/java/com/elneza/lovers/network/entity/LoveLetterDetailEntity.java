/*
 * Wraps one LoveLetterDetailBean, null until setLetter runs, on top of ResponseEntity.
 */
package com.elneza.lovers.network.entity;

public class LoveLetterDetailEntity extends ResponseEntity {
    private LoveLetterDetailBean letter;

    public LoveLetterDetailBean getLetter() {
        return letter;
    }

    public void setLetter(LoveLetterDetailBean letter) {
        this.letter = letter;
    }
}
