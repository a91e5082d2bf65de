package com.DORVIBEX.FreeEarnUC;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The recharge screen that MainActivity opens at a stored balance of 1000 UC or more.
 */
public class Recharge extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout alone forms the screen; the test reads its first content child as the text
        // "Recharge".
        setContentView(R.layout.activity_recharge);
    }
}
