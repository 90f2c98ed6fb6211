package com.calbenex.app.model;

/**
 * The last row of a list, showing one line of text.
 */
public class FooterView {

    private String text;

    public FooterView(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
