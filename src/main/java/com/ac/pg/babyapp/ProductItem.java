/*
 * Holds one tile's label and colour string, set only in the constructor; neither is checked, so
 * null or unparsable colours pass through.
 */
package com.ac.pg.babyapp;

/**
 * One grid tile: its label and the colour string its circle is filled with.
 */
public class ProductItem {
    private String text;
    private String color;

    public ProductItem(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
