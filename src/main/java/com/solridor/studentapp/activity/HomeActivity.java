/*
 * Main screen. On creation it loads the signed-in user, stores it in AppConfig and preferences,
 * and shows the email as the toolbar subtitle. openEntry then maps a menu position to a fragment
 * placed in R.id.container, or any position not listed to the sharing screen. An entry picked
 * before the user has loaded only starts a new load.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.AppUserEntity;
import com.solridor.studentapp.fragment.AddPaymentMethodFragment;
import com.solridor.studentapp.fragment.ClassScheduleFragment;
import com.solridor.studentapp.fragment.CurriculumFragment;
import com.solridor.studentapp.fragment.FacebookFragment;
import com.solridor.studentapp.fragment.MyClassesScheduleFragment;
import com.solridor.studentapp.fragment.PaymentHistoryPaidFragment;
import com.solridor.studentapp.fragment.PaymentHistoryUnpaidFragment;
import com.solridor.studentapp.fragment.RanksFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.view.HomeActivityView;

/**
 * The start of the app: loads the user, then opens the screen of each entry.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new HomeActivityView(controller);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUser();
    }

    private void loadUser() {
        ((ServiceFactory) getServiceFactory()).getService().GetUser().enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int code) {
                // AppConfig is where openEntry looks for the user, so entries work only after this
                // has run.
                AppUserEntity user = (AppUserEntity) result;
                AppConfig.getInstance().setAppUserEntity(user);
                AppConfig.getInstance().setAllowWaitlist(user.getAllowWaitlist());
                // Email and app color also go to default preferences, so they outlast this
                // process.
                PreferenceUtility.putString(HomeActivity.this, "EMAIL", user.getEmail());
                PreferenceUtility.putString(HomeActivity.this, "APP_COLOR", user.getAppColor());
                setFirebaseCustomKeys();
                getSupportActionBar().setSubtitle(user.getEmail());
            }

            @Override
            protected void onFailure(String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Opens the screen of the entry at position of R.array.home_entries; until the user has
     * loaded, it loads the user again instead.
     */
    public void openEntry(int position) {
        AppUserEntity user = AppConfig.getInstance().getAppUserEntity();
        // Null until a load succeeds; a tap then only starts another load, so the user must tap
        // again.
        if (user == null) {
            loadUser();
            return;
        }
        // One bundle shared by the branches that pass arguments: entry 2, entry 8 and the default.
        Bundle arguments = new Bundle();
        switch (position) {
            case 0:
                showFragment(new ClassScheduleFragment(), false);
                break;
            case 1:
                showFragment(MyClassesScheduleFragment.getMyClassesFragmentOrTabFragment(), false);
                break;
            case 2:
                // Check-in reuses the my-classes fragment with single_item_move_to_next set.
                Fragment checkIn = new MyClassesScheduleFragment();
                arguments.putBoolean("single_item_move_to_next", true);
                checkIn.setArguments(arguments);
                showFragment(checkIn, false);
                break;
            case 3:
                showFragment(new PaymentHistoryPaidFragment(), false);
                break;
            case 4:
                showFragment(new PaymentHistoryUnpaidFragment(), false);
                break;
            case 5:
                // The only entry put on the back stack, so popping the stack brings back the
                // fragment it replaced.
                showFragment(AddPaymentMethodFragment.newInstance(), true);
                break;
            case 6:
                showFragment(new RanksFragment(), false);
                break;
            case 7:
                showFragment(new CurriculumFragment(), false);
                break;
            case 8:
                Fragment facebook = new FacebookFragment();
                arguments.putString("key_data", user.getFacebookUrl());
                facebook.setArguments(arguments);
                showFragment(facebook, false);
                break;
            // Any other position, including negative ones, opens the sharing activity with the
            // user's sharing text.
            default:
                arguments.putString("key_data", user.getSharingText());
                switchActivity(AppSharingActivity.class, arguments);
        }
    }

    /**
     * replace leaves one fragment in the container; commit runs asynchronously and, like any
     * commit, must not be called after the activity has saved its state.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
