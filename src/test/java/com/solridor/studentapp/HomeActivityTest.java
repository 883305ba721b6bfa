/*
 * Checks what Home does with the signed-in user the server returns: the stored location and email,
 * the crash-report keys logged under the reporting tag, and the app colour on the next screen's
 * status bar. A second test removes the user and expects the server's refusal as a toast.
 */
package com.solridor.studentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.studentapp.activity.AppSharingActivity;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

public class HomeActivityTest extends AppTest {

    @Test
    public void loadsTheUserAndColoursTheNextScreen() throws Exception {
        HomeActivity home = startHome();
        assertEquals(Long.valueOf(7), AppConfig.getInstance().getAppUserEntity().getLocationID());
        assertEquals("sam.lee@example.com", PreferenceUtility.getString(home, "EMAIL", ""));
        // Each key is logged as name=value under that tag, so the assertion matches whole strings.
        List<String> keys = ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().map(log -> log.msg).collect(Collectors.toList());
        assertTrue(keys.containsAll(List.of("KEY_FIREBASE_EMAIL=sam.lee@example.com",
                "KEY_FIREBASE_CONTACT_ID=1042", "KEY_FIREBASE_LOCATION_ID=7")));
        openEntry(home, "Refer a Friend");
        assertEquals(Color.parseColor("#00796B"), next(home, AppSharingActivity.class).getWindow().getStatusBarColor());
    }

    @Test
    public void showsTheServersRefusal() {
        backend.state().remove("user");
        // Built directly rather than through startHome, since startHome would wait for a user that
        // never loads.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> "No user is signed in".equals(toast()));
    }
}
