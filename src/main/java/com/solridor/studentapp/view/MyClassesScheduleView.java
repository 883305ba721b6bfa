/*
 * Lists the user's scheduled classes and routes taps to the fragment. A row's remove or check-in
 * button goes to the matching fragment call. Tapping the row itself, or loading a list with
 * exactly one class, starts an attendance check-in, but only while the fragment's flag is set.
 * That check-in first needs the fine location permission. After a successful check-in the flag is
 * cleared and BarCodeActivity starts, so later loads and row taps no longer check in by
 * themselves.
 */
package com.solridor.studentapp.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.BarCodeActivity;
import com.solridor.studentapp.adapterDelegate.MyClassesAdapterDelegate;
import com.solridor.studentapp.entity.RosterCheckInEntity;
import com.solridor.studentapp.fragment.MyClassesScheduleFragment;
import com.solridor.studentapp.service.response.MyClassesEntity;
import com.solridor.studentapp.service.response.MyClassesResponse;

import java.util.ArrayList;

/**
 * The classes the user signed up for. In check-in mode a tapped class, or the only one by itself,
 * is checked in for attendance.
 */
public class MyClassesScheduleView extends ListFragmentView<MyClassesEntity> {

    public MyClassesScheduleView(Controller controller) {
        super(controller);
    }

    @Override
    protected AdapterDelegate<MyClassesEntity> getAdapterDelegate() {
        return new MyClassesAdapterDelegate();
    }

    @Override
    protected void setActionListeners() {
        adapter.setClickInterface(new BaseRecyclerAdapter.ClickInterfaceListener<MyClassesEntity>() {
            @Override
            public void onViewClicked(View view, MyClassesEntity item, int position) {
                MyClassesScheduleFragment fragment = (MyClassesScheduleFragment) controller;
                // Buttons are told apart by the clicked view's id; any other view counts as a tap
                // on the row.
                if (view.getId() == R.id.remove) {
                    fragment.deleteMyClass(item);
                } else if (view.getId() == R.id.checkIn) {
                    fragment.checkInMyClass(item);
                } else if (fragment.getHasSingleItemMoveToNextScreen()) {
                    checkInForAttendance(item);
                }
            }
        });
    }

    public void scheduledClassesLoaded(MyClassesResponse response) {
        setList(response.getList());
        // Example: a load with one class while the flag is set checks that class in at once. With
        // two classes, or with the flag clear, nothing happens until a row is tapped.
        if (dataModel.size() == 1 && ((MyClassesScheduleFragment) controller).getHasSingleItemMoveToNextScreen()) {
            checkInForAttendance(dataModel.get(0));
        }
    }

    /**
     * Attendance check-in needs the location permission; without it, it is asked for instead.
     */
    private void checkInForAttendance(MyClassesEntity item) {
        MyClassesScheduleFragment fragment = (MyClassesScheduleFragment) controller;
        if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Returns without checking in; the permission result is delivered to the fragment
            // under request code 124.
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 124);
            return;
        }
        fragment.checkInRoster(item.getClassRosterID());
    }

    public void removeItem(MyClassesEntity item) {
        // Copied because setList clears dataModel before adding. remove drops only the first equal
        // item, and the list stays as it is when nothing matches.
        ArrayList<MyClassesEntity> list = new ArrayList<>(dataModel);
        list.remove(item);
        setList(list);
    }

    public void onClassCheckedIn(Context context, RosterCheckInEntity entity) {
        // A null entity still produces a generic confirmation.
        Toast.makeText(context, entity == null ? "Checked in" : entity.getMessage(), Toast.LENGTH_LONG).show();
    }

    public void onSuccessfulCheckIn(Activity activity) {
        ((MyClassesScheduleFragment) controller).setHasSingleItemMoveToNextScreen(false);
        activity.startActivity(new Intent(activity, BarCodeActivity.class));
    }
}
