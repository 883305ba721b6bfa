/*
 * Base for the app's screens, built on a shared library activity and acting as the handler that is
 * told when service calls start and end. Each call shows a loader in willStartCall and hides it in
 * didFinishCall, and getServiceFactory hands the library the factory held by StudentApp.
 * Subclasses also get helpers that start other activities with extras or flags, status-bar
 * coloring, an empty-view toggle, keyboard hiding on resume and on back, and Crashlytics keys that
 * describe the signed-in user.
 */
package com.solridor.studentapp.activity.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.MotionEventCompat;

import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceFactory;
import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.studentapp.StudentApp;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.utils.Misc;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends com.solridor.android.activities.BaseActivity implements ServiceSecondaryEventHandler {

    View emptyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window styling is set before super.onCreate; a zero app color means none is configured,
        // so the default stays.
        if (Misc.getAppColor(getBaseActivity())!=0) {
            getWindow().setStatusBarColor(Misc.getAppColor(this));
        }
        super.onCreate(savedInstanceState);
    }

    public void setDarkStatusBar() {
        // On API 23 and up, light-status-bar mode gives dark icons on a white background; older
        // versions keep light icons, so they get a black background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        } else {
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void hideVisibleKeyboard() {
        if (view != null) {
            view.getView().setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    MotionEventCompat.getActionMasked(event);
                    return true;
                }
            });
        }
    }

    private void hideKeyboard() {

        // Hide the soft keyboard if it is showing.
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The decor view's token covers the whole window, so the keyboard hides whichever view
        // holds focus; HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(getWindow()
                .getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void willStartCall() {
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    protected ServiceFactory getServiceFactory() {
        // Returns the one factory held by the application singleton, so every activity shares it.
        return StudentApp.getInstance().getServiceFactory();
    }

    protected void switchActivity(Class<? extends BaseActivity> activity) {
        Intent segue = new Intent(this, activity);
        this.startActivity(segue);
    }

    protected void switchActivityWithIntent(Class<? extends BaseActivity> activity, HashMap<String, Integer> intentData) {
        Intent segue = new Intent(this, activity);
        // Each Integer goes through the Serializable overload of putExtra, since Java chooses that
        // overload before trying unboxing, so a null value is stored rather than failing.
        for (Map.Entry<String, Integer> entry : intentData.entrySet()) {
            segue.putExtra(entry.getKey(), entry.getValue());
        }
        this.startActivity(segue);
    }

    protected void switchActivity(Class<? extends BaseActivity> activity, Bundle bundle) {
        Intent segue = new Intent(this, activity);
        segue.putExtras(bundle);
        this.startActivity(segue);
    }

    protected void switchActivity(Class<? extends BaseActivity> activity, Bundle bundle, int flags) {
        Intent segue = new Intent(this, activity);
        // setFlags replaces any flags already on the intent rather than adding to them.
        segue.setFlags(flags);
        segue.putExtras(bundle);
        this.startActivity(segue);
    }

    protected void switchActivity(Class<? extends BaseActivity> activity, int flags) {
        Intent segue = new Intent(this, activity);
        segue.setFlags(flags);
        this.startActivity(segue);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shows emptyView for a null or empty list and hides it otherwise; while emptyView is null,
     * nothing changes.
     */
    public void toggleEmptyView(ArrayList<?> list) {

        if ((emptyView != null) && (list == null || list.size() == 0)) {
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the default back handling, which may already be finishing
        // the activity.
        super.onBackPressed();
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any keyboard left open each time the screen returns to the foreground.
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setFirebaseCustomKeys() {
        // The email comes from preferences and is recorded as an empty string when absent. The
        // contact and location IDs are added only when the user entity and that ID are non-null,
        // and the contact ID is stored as a long.
        FirebaseCrashlytics.getInstance().setCustomKey("KEY_FIREBASE_EMAIL", PreferenceUtility.getString(getBaseContext(), "EMAIL", ""));
        if (AppConfig.getInstance().getAppUserEntity() != null) {
            if (AppConfig.getInstance().getAppUserEntity().getContactID() != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("KEY_FIREBASE_CONTACT_ID", AppConfig.getInstance().getAppUserEntity().getContactID().longValue());
            }
            if (AppConfig.getInstance().getAppUserEntity().getLocationID() != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("KEY_FIREBASE_LOCATION_ID", AppConfig.getInstance().getAppUserEntity().getLocationID());
            }
        }
    }
}
