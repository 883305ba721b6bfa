/*
 * Each test starts Home first and uses it as the context, then exercises one support component
 * directly. The components are the loader dialog, font selection from an asset-path attribute, and
 * image loading with a success callback and a placeholder.
 */
package com.solridor.studentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solridor.android.components.EditText;
import com.solridor.android.components.ImageView;
import com.solridor.android.components.Loader;
import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.studentapp.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The support library: progress dialog, asset fonts and remote images.
 */
public class LibraryTest extends AppTest {

    @Test
    public void loaderShowsItsMessageAndHides() throws Exception {
        HomeActivity home = startHome();
        home.showLoader();
        assertTrue(Loader.isLoaderShowing());
        assertEquals("Loading...", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtTitle));
        home.hideLoader();
        assertFalse(Loader.isLoaderShowing());
    }

    @Test
    public void fontsComeFromAssets() throws Exception {
        Activity home = startHome();
        // An explicit asset path or a string resource is used as given. Without the attribute, the
        // app's TextView falls back to the light font and EditText falls back to the default font.
        assertEquals("fonts/light.ttf", font(new com.solridor.studentapp.components.TextView(home, fontPath("fonts/light.ttf"))));
        assertEquals("fonts/default.ttf", font(new com.solridor.studentapp.components.TextView(home, fontPath("@string/font_default"))));
        assertEquals("fonts/light.ttf", font(new com.solridor.studentapp.components.TextView(home, fontPath(null))));
        assertEquals("fonts/light.ttf", font(new EditText(home, fontPath("@string/font_light"))));
        assertEquals("fonts/default.ttf", font(new EditText(home, fontPath(null))));
    }

    private static AttributeSet fontPath(String path) {
        // A null path builds an attribute set without the font attribute, to exercise each view's
        // fallback.
        return path == null ? Robolectric.buildAttributeSet().build()
                : Robolectric.buildAttributeSet().addAttribute(R.attr.font_path_from_assets, path).build();
    }

    private static String font(TextView view) {
        // Robolectric's shadow typeface reports the asset path as its family name, which is what
        // the assertions compare.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void imagesLoadFromUrlsElseThePlaceholderShows() throws Exception {
        Activity home = startHome();
        String images = PreferenceUtility.getString(home, StudentApp.BASE_URL, "") + "images/";
        List<Boolean> loaded = new ArrayList<>();
        ImageView served = new ImageView(home);
        // The callback receives true when the image arrives and false when it fails, as the
        // missing file later shows.
        served.loadImageWithUrl(images + "background.png", R.drawable.red_error, loaded::add);
        waitFor(() -> loaded.size() == 1);
        new ImageView(home).loadImageWithUrl(images + "missing.png", R.drawable.red_error, loaded::add);
        waitFor(() -> loaded.size() == 2);
        assertEquals(List.of(true, false), loaded);
        // The pixel check shows that the served image's own bitmap is displayed, not the
        // placeholder.
        assertEquals(0xFF2E7D32, pixel(served));
        ImageView empty = new ImageView(home);
        empty.loadImageWithUrl("", R.drawable.red_error, loaded::add);
        // An empty URL leaves the red_error placeholder showing.
        waitFor(() -> pixel(empty) == 0xFFC62828);
        // With placeholder 0 the view is left with no drawable, which pixel() reports as 0.
        empty.loadImageWithUrl("", 0);
        assertEquals(0, pixel(empty));
    }
}
