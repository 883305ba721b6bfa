/*
 * Drives the My Classes and Check-In entries of Home and reads the backend state to confirm what
 * each action changed there. Each test starts Home, opens an entry by its label, then clicks and
 * waits for the toast or rows that a server answer produces. Permissions and user settings that a
 * test depends on are set before Home starts, so the first screen already sees them.
 */
package com.solridor.studentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.solridor.android.components.Loader;
import com.solridor.studentapp.activity.BarCodeActivity;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.fragment.MyClassesScheduleFragment;
import com.solridor.studentapp.fragment.MyClassesWaitlistTabFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class MyClassesTest extends AppTest {

    @Test
    public void listsChecksInAndRemoves() throws Exception {
        HomeActivity home = startHome();
        Fragment myClasses = openEntry(home, "My Classes");
        RecyclerView classes = list(myClasses.getView(), 1);
        assertEquals("Open Mat", text(row(classes, 0), R.id.title));
        row(classes, 0).findViewById(R.id.checkIn).performClick();
        // The toast repeats the backend's check-in message, which is built from the class type and
        // the sign-up's date.
        waitFor(() -> "Checked in to Open Mat on 01/09/2027".equals(toast()));
        row(classes, 0).findViewById(R.id.remove).performClick();
        list(myClasses.getView(), 0);
        assertEquals(View.VISIBLE, myClasses.getView().findViewById(R.id.dataNotFound).getVisibility());
        // The two sign-ups that were never listed remain, so the removal deleted only the user's
        // own.
        assertEquals(2, backend.state().getAsJsonArray("signups").size());
    }

    @Test
    public void checkInModeShowsTheBarcode() throws Exception {
        // Granting location before Home starts lets Check-In go straight to attendance instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = startHome();
        openEntry(home, "Check-In");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(1, backend.state().getAsJsonArray("attendance").size());
        BarCodeActivity barCode = next(home, BarCodeActivity.class);
        // 00001042 is the user's contact ID zero-padded to eight digits, which is how the
        // backend's checkin route formats it.
        waitFor(() -> text(barCode, R.id.barCodeNumber).equals("00001042"));
        Bitmap image = ((android.graphics.drawable.BitmapDrawable) ((ImageView) barCode.findViewById(R.id.barCodeImage)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // Decoding the rendered bitmap with ZXing checks that the image itself encodes the number,
        // not just the label beside it.
        Result decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))));
        assertEquals(BarcodeFormat.CODE_128, decoded.getBarcodeFormat());
        assertEquals("00001042", decoded.getText());
        // Cycling Home through stop and restart must not check in again: attendance stays at one
        // and no second barcode screen starts.
        homeController.pause().stop().restart().start().resume();
        waitFor(() -> !Loader.isLoaderShowing());
        assertEquals(1, backend.state().getAsJsonArray("attendance").size());
        assertNull(shadowOf(home).getNextStartedActivity());
        barCode.findViewById(R.id.dismiss).performClick();
        assertTrue(barCode.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(barCode).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkInModeAsksForLocationAndShowsRefusals() throws Exception {
        HomeActivity home = startHome();
        Fragment checkIn = openEntry(home, "Check-In");
        waitFor(() -> shadowOf(home).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Only the low 16 bits are compared, because a request made through a fragment can carry
        // extra bits above the code the app chose.
        assertEquals(124, request.requestCode & 0xffff);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted, Please try Again to check in", toast());
        // With the first sign-up removed, the backend no longer finds one for this user and class,
        // and its refusal message becomes the toast.
        backend.state().getAsJsonArray("signups").remove(0);
        row(list(checkIn.getView(), 1), 0).performClick();
        waitFor(() -> "You are not signed up for this class".equals(toast()));
    }

    @Test
    public void waitlistSettingPicksTheTabFragment() throws Exception {
        backend.state().getAsJsonObject("user").addProperty("allowWaitlist", true);
        HomeActivity home = startHome();
        Fragment tab = openEntry(home, "My Classes");
        assertTrue(tab instanceof MyClassesWaitlistTabFragment);
        // With the waitlist enabled, the schedule list sits inside the tab fragment's own
        // container, not in Home directly.
        Fragment myClasses = tab.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(myClasses instanceof MyClassesScheduleFragment);
        list(myClasses.getView(), 1);
    }
}
