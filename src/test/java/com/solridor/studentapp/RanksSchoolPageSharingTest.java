/*
 * Checks three simple Home entries: the ranks list, the school page opened in a WebView, and the
 * share screen whose button sends the sharing text as plain text.
 */
package com.solridor.studentapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.solridor.studentapp.activity.AppSharingActivity;
import com.solridor.studentapp.activity.HomeActivity;

import org.junit.Test;

public class RanksSchoolPageSharingTest extends AppTest {

    @Test
    public void listsRanks() throws Exception {
        RecyclerView ranks = list(openEntry(startHome(), "Ranks").getView(), 2);
        assertEquals("Yellow Belt", text(row(ranks, 1), R.id.title));
        assertEquals("12/01/2025", text(row(ranks, 1), R.id.subtitle));
    }

    @Test
    public void loadsTheSchoolPage() throws Exception {
        // The fragment's root view is the WebView itself, and Robolectric's shadow records the
        // last URL it was asked to load.
        WebView page = (WebView) openEntry(startHome(), "Facebook").getView();
        assertEquals("https://www.facebook.com/northside.dojo", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sharesTheSharingText() throws Exception {
        HomeActivity home = startHome();
        openEntry(home, "Refer a Friend");
        AppSharingActivity sharing = next(home, AppSharingActivity.class);
        // The share button's background is a GradientDrawable tinted with this colour.
        assertEquals(Color.parseColor("#00796B"),
                ((GradientDrawable) sharing.findViewById(R.id.share).getBackground()).getColor().getDefaultColor());
        sharing.findViewById(R.id.share).performClick();
        // The click hands off an ACTION_SEND intent, which is read back from the activity's queue
        // of started activities.
        Intent sent = shadowOf(sharing).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Train with me at Northside Dojo!", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
