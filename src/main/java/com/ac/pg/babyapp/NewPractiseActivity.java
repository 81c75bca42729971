/*
 * Shows the string from the launching intent's "data" extra in the practise_text view; without
 * that extra getStringExtra returns null and the text is left empty.
 */
package com.ac.pg.babyapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The practise screen a tile opens: shows the tile's letter or number, sent as the extra "data".
 */
public class NewPractiseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_practise);
        ((TextView) findViewById(R.id.practise_text)).setText(getIntent().getStringExtra("data"));
    }
}
