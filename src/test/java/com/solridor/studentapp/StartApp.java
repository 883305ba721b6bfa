package com.solridor.studentapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start (README): the backend stand-in on stubs/server/seed.json, then Home through the
 * launcher intent, with Robolectric as the host; prints the texts that Home shows, with every entry of its list.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        print(startHome().getWindow().getDecorView());
    }

    private static void print(View view) {
        // ListView is checked before ViewGroup, which it extends, so it prints adapter items,
        // including rows not laid out, and ignores visibility.
        if (view instanceof ListView) {
            for (int i = 0; i < ((ListView) view).getCount(); i++) {
                System.out.println("  " + ((ListView) view).getItemAtPosition(i));
            }
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
