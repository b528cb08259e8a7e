/*
 * Plain data holder for a position and display text with a type that defaults to 0; Lombok adds
 * accessors and an all-field constructor.
 */
package com.talmerel.home.utils;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class WheelData {

    private int type = 0;
    private int position;
    private String text;

    public WheelData(int position, String text) {
        this.position = position;
        this.text = text;
    }

    /**
     * Printing gives only the text, so type and position never show.
     */
    @Override
    public String toString() {
        return text;
    }
}
