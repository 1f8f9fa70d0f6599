package com.telnonix.secret.data;

/**
 * One stored row: a character (or a setting's name), its long-press text and an int value.
 */
public class PhraseEntry {

    int id;
    String character;
    String text;
    int value;

    public PhraseEntry() {
    }

    public String getCharacter() {
        return character;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
