package com.ac.pg.babyapp;

/**
 * One grid tile: its label and the colour string its circle is filled with.
 */
public class ProductItem {
    private String text;
    private String number;

    public ProductItem(String text, String number) {
        this.text = text;
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public String getNumber() {
        return number;
    }
}
