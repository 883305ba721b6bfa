package com.solridor.studentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.config.AppConfig;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app against the backend stand-in, started on a free port with stubs/server/seed.json;
 * a test may change the backend's state before the app asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;
    /** Home's own controller, once started, to take it through its lifecycle. */
    protected static ActivityController<? extends Activity> homeController;

    @Before
    public void startBackend() throws Exception {
        // A fresh backend is built from the seed for each test, so one test's changes never reach
        // the next. Port 0 takes a free port, and start returns the port it chose.
        backend = new BackendServer(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json"))), new File("stubs/server"));
        // The app reads its base URL from this preference, so it must be set before any activity
        // starts.
        PreferenceUtility.putString(RuntimeEnvironment.getApplication(), StudentApp.BASE_URL,
                "http://localhost:" + backend.start(0) + "/");
        // AppConfig outlives each test; clearing the user makes startHome wait for a new load
        // instead of passing at once.
        AppConfig.getInstance().setAppUserEntity(null);
        AppConfig.getInstance().setAllowWaitlist(false);
        // Created here so Picasso has its context before any image loads.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper, with the clock, until condition holds: answers arrive from other
     * threads, and Picasso delivers in timed batches.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // A five-second wall-clock limit. Each round advances the looper clock by 10 ms and sleeps
        // 10 ms of real time, so background threads can deliver.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Home, started through the launcher intent, once the user has loaded. */
    protected static HomeActivity startHome() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is taken from the launcher intent, so whatever the manifest launches is
        // started. setup runs create, start and resume, and the controller is kept so tests can
        // pause and resume Home.
        homeController = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        HomeActivity home = (HomeActivity) homeController.get();
        // Returns only after the user cleared in startBackend has loaded again.
        waitFor(() -> AppConfig.getInstance().getAppUserEntity() != null);
        return home;
    }

    /** Taps a Home entry: its fragment, or null when it starts an activity. */
    protected static Fragment openEntry(HomeActivity home, String entry) {
        ListView entries = home.findViewById(R.id.entries);
        // The position is the entry's index in home_entries. An unknown entry gives -1, and
        // getChildAt then returns null.
        int position = Arrays.asList(home.getResources().getStringArray(R.array.home_entries)).indexOf(entry);
        entries.performItemClick(entries.getChildAt(position), position, position);
        // Runs the fragment transaction posted by the click before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The activity that from started, running. */
    protected static <T extends Activity> T next(Activity from, Class<T> activityClass) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The list under root, laid out once it has count rows. */
    protected static RecyclerView list(View root, int count) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // A fixed 1000 by 2000 layout gives the rows view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Colour of the middle pixel of the image that view shows, 0 for none. */
    protected static int pixel(android.widget.ImageView view) {
        if (view.getDrawable() == null) {
            return 0;
        }
        // Any drawable other than a BitmapDrawable fails this cast.
        Bitmap image = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
