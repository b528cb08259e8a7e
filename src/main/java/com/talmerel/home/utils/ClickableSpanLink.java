/*
 * Pairs a piece of text with the ClickableSpan to attach to it. create() and the chaining setters
 * return the same instance, so a link can be built in one expression.
 */
package com.talmerel.home.utils;

import android.text.style.ClickableSpan;

import lombok.Data;

@Data
public class ClickableSpanLink {

    private String text;
    private ClickableSpan clickableSpan;

    public static ClickableSpanLink create() {
        return new ClickableSpanLink();
    }

    public ClickableSpanLink setText(String text) {
        this.text = text;
        return this;
    }

    public ClickableSpanLink setClickableSpan(ClickableSpan clickableSpan) {
        this.clickableSpan = clickableSpan;
        return this;
    }
}
