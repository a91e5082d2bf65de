package com.DORVIBEX.FreeEarnUC;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Not a test: the README's start command. Robolectric is the host here, so this starts
 * MainActivity as the phone would and prints each text that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class Start {

    /**
     * Marked as a test only so the Robolectric runner can host it; it asserts nothing.
     */
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view is not shown when any parent is hidden, so a hidden branch is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so only visible wording is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
