/*
 * Lists the user's scheduled classes and lets the view remove a class, check in to a class roster,
 * or check in for attendance. Each of these goes through a service call with retry off. The list
 * reloads on every resume, and each successful call passes its result to MyClassesScheduleView,
 * while failures show the server's message as a toast. A static factory picks the waitlist tab
 * screen instead when the app configuration allows waitlists.
 */
package com.solridor.studentapp.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.RosterCheckInEntity;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.MyClassesEntity;
import com.solridor.studentapp.service.response.MyClassesResponse;
import com.solridor.studentapp.view.MyClassesScheduleView;

import java.util.HashMap;
import java.util.Map;

public class MyClassesScheduleFragment extends BaseFragment implements ServiceSecondaryEventHandler {

    /**
     * Set from the "single_item_move_to_next" argument and read through
     * getHasSingleItemMoveToNextScreen; stays false when the argument is absent.
     */
    private boolean hasSingleItemMoveToNextScreen;

    /**
     * Returns a MyClassesWaitlistTabFragment when AppConfig allows waitlists, otherwise a plain
     * instance of this fragment.
     */
    @SuppressWarnings("ConstantConditions")
    public static Fragment getMyClassesFragmentOrTabFragment() {
        if (AppConfig.getInstance().getAllowWaitlist()) {
            return new MyClassesWaitlistTabFragment();
        }
        return new MyClassesScheduleFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The flag is set only when the key is present; otherwise it keeps its default of false.
        if (arguments != null && arguments.containsKey("single_item_move_to_next")) {
            setHasSingleItemMoveToNextScreen(arguments.getBoolean("single_item_move_to_next"));
        }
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
    protected BaseView getViewForController(Controller controller) {
        return new MyClassesScheduleView(controller);
    }


    public boolean getHasSingleItemMoveToNextScreen() {
        return hasSingleItemMoveToNextScreen;
    }

    @SuppressWarnings("SameParameterValue")
    public void setHasSingleItemMoveToNextScreen(boolean hasSingleItemMoveToNextScreen) {
        this.hasSingleItemMoveToNextScreen = hasSingleItemMoveToNextScreen;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the list each time the fragment returns to the foreground, so changes made on
        // other screens show up.
        getMyClasses();
    }

    public void getMyClasses() {
        ((ServiceFactory) serviceFactory).getService().GetMyClasses().enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(@Nullable Object result, int code) {
                MyClassesResponse myClassesResponse = (MyClassesResponse) result;
                ((MyClassesScheduleView) view).scheduledClassesLoaded(myClassesResponse);
            }

            @Override
            protected void onFailure(@Nullable String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }

    @SuppressWarnings("SameParameterValue")
    public void checkInRoster(Long classRosterID) {
        Map<String, String> checkInParams = new HashMap<>();
        checkInParams.put("classRosterID", classRosterID + "");
        ((ServiceFactory) serviceFactory).getService().CheckInForAttendance(checkInParams).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(@Nullable Object result, int code) {

                ((MyClassesScheduleView) view).onSuccessfulCheckIn(getBaseActivity());
            }

            @Override
            protected void onFailure(@Nullable String errorMessage, int code) {

                showToast(errorMessage);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Deletes by the entity's attendee id and, on success, removes that same entity from the
     * view's list; the parameter is final so the callback can reach it.
     */
    public void deleteMyClass(final MyClassesEntity myClassesEntity) {
        ((ServiceFactory) serviceFactory).getService().deleteMyClass(myClassesEntity.getClassRosterAttendeeID())
                .enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(@Nullable Object result, int code) {
                ((MyClassesScheduleView) view).removeItem(myClassesEntity);
            }

            @Override
            protected void onFailure(@Nullable String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Checks in by the entity's roster id, and the RosterCheckInEntity reply is passed to the view
     * together with the context.
     */
    public void checkInMyClass(MyClassesEntity myClassesEntity) {
        ((ServiceFactory) serviceFactory).getService().RosterCheckIn(myClassesEntity.getClassRosterID())
                .enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(@Nullable Object result, int code) {
                RosterCheckInEntity entity = (RosterCheckInEntity) result;
                ((MyClassesScheduleView) view).onClassCheckedIn(getContext(), entity);
            }

            @Override
            protected void onFailure(@Nullable String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 124. A toast asking the user to retry the check-in appears
        // only when the first result is PERMISSION_GRANTED; a denial, or the empty result of a
        // cancelled request, shows nothing.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "Permission Granted, Please try Again to check in", Toast.LENGTH_LONG).show();
            }
        }
    }
}
