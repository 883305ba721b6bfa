/*
 * Shows one class schedule entry passed in through the launching intent and lets the student sign
 * up for a chosen date. onCreate reads the entity and the list of full dates from the intent
 * extras, binds the views, then fills them from the entity. The chosen date lives in stringDate,
 * which is set either by setStringDate from outside or by onDateSet from the date dialog. The
 * sign-up button forwards that value to the controlling activity only when it is non-empty, and
 * the date button hands the same entity and full dates on to a separate date selection screen.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.ClassScheduleDetailActivity;
import com.solridor.studentapp.activity.SelectDateForClassScheduleActivity;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.EditText;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.ClassScheduleEntity;
import com.solridor.studentapp.utils.Misc;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClassScheduleDetailActivityView extends BaseView implements DatePickerDialog.OnDateSetListener {

    /**
     * Read from the "key_data" extra in onCreate. setData dereferences it straight away, so the
     * launching intent must carry that extra.
     */
    ClassScheduleEntity entity;
    TextView classTiming, classType;
    EditText classDescription, instructorName, selectedDate;


    Button datePicker;
    LinearLayout datePickerLayout;
    DatePickerDialog datePickerDialog;
    TextView toolbarText;
    Button signUp;
    /**
     * Empty means no date has been chosen yet; the sign-up click checks for exactly this value
     * before calling the controller.
     */
    String stringDate = "";
    Boolean navigateOnDisableDatesLoaded = false;
    Boolean hasLoadedDisableItems = false;
    HashSet<CalendarDay> disabledDaysSet = new HashSet<>();
    /**
     * Starts as an empty list and is replaced by the "fulldates" extra when present, then
     * forwarded unchanged to the date selection screen.
     */
    ArrayList<String> fullDates = new ArrayList<>();

    public ClassScheduleDetailActivityView(Controller controller) {
        super(controller);
    }

    /**
     * Keeps the field and the on-screen text in step, so the date the user sees is also the one
     * sign-up sends. Must only be called after onCreate, since selectedDate is bound in initView.
     */
    public void setStringDate(String stringDate) {
        this.stringDate = stringDate;
        selectedDate.setText(stringDate);
    }

    @Override
    protected void onCreate() {
        // Each extra is read only if present; without "fulldates" the empty default list stays in
        // place.
        if (getBaseActivity().getIntent().hasExtra("key_data")) {
            entity = getBaseActivity().getIntent().getParcelableExtra("key_data");
        }
        if (getBaseActivity().getIntent().hasExtra("fulldates")) {
            fullDates = (ArrayList<String>) getBaseActivity().getIntent().getSerializableExtra("fulldates");
        }

        // initView has to come first because setData writes into the views it binds.
        initView();
        setData();
    }

    private void setData() {
        classTiming.setText(entity.getTimeStart() + " - " + entity.getTimeEnd());
        classType.setText(entity.getClassType());
        classDescription.setText(entity.getClassRosterDescription());
        instructorName.setText(entity.getInstructor());
        // Classes that do not allow app scheduling hide the whole date selection row, so no date
        // can be picked on this screen for them.
        if (!entity.getAllowAppSchedule()) {
            datePickerLayout.setVisibility(View.GONE);
        } else {
            datePickerLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        classTiming = findViewById(R.id.classTiming);
        selectedDate = findViewById(R.id.selectedDate);
        classType = findViewById(R.id.classType);
        classDescription = findViewById(R.id.classDescription);
        instructorName = findViewById(R.id.instructorName);
        datePicker = findViewById(R.id.datePicker);
        datePickerLayout = findViewById(R.id.datePickerLayout);
        signUp = findViewById(R.id.signUp);

        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's year, month and day and reports back through onDateSet,
        // since this view is passed as its listener.
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A nonzero app color tints the dialog's OK button, cancel button and accent; otherwise
        // the library's default colors remain.
        if (Misc.getAppColor(getBaseActivity()) != 0) {
            datePickerDialog.setOkColor(Misc.getAppColor(getBaseActivity()));
            datePickerDialog.setCancelColor(Misc.getAppColor(getBaseActivity()));
            datePickerDialog.setAccentColor(Misc.getAppColor(getBaseActivity()));

        }

        if (Misc.getAppColor(getBaseActivity()) != 0) {
            // SRC_IN keeps the shape of the round button drawable and fills it with the app color
            // before it becomes the sign-up background.
            Drawable mDrawable = ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_round_btn);
            mDrawable.setColorFilter(Misc.getAppColor(getBaseActivity()), PorterDuff.Mode.SRC_IN);
            signUp.setBackground(mDrawable);

        }
    }


    private void disableDates() {
        List<Calendar> calendars = new ArrayList<>();
        Set<Long> disabledTimes = new HashSet<>();
        Calendar calendar = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        startDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 2);

        datePickerDialog.setMinDate(calendar);
        datePickerDialog.setMaxDate(endDate);
        calendar.setTime(new Date());
        int daySelected = getDayNumber();
        while (calendar.get(Calendar.YEAR) <= endDate.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.DAY_OF_WEEK) != daySelected) {
                Calendar disabledDay = (Calendar) calendar.clone();
                calendars.add(disabledDay);
                disabledTimes.add(disabledDay.getTimeInMillis());
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Calendar[] disabledDays = new Calendar[calendars.size()];
        for (int i = 0; i < calendars.size(); i++) {
            disabledDays[i] = calendars.get(i);
        }
        datePickerDialog.setDisabledDays(disabledDays);
    }

    private int getDayNumber() {
        switch (entity.getDayName()) {
            case "Monday":
                return Calendar.MONDAY;
            case "Tuesday":
                return Calendar.TUESDAY;
            case "Wednesday":
                return Calendar.WEDNESDAY;

            case "Thursday":
                return Calendar.THURSDAY;
            case "Friday":
                return Calendar.FRIDAY;
            case "Saturday":
                return Calendar.SATURDAY;
            case "Sunday":
                return Calendar.SUNDAY;
        }
        return 0;
    }


    @Override
    protected void setActionListeners() {
        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast assumes the controller is a ClassScheduleDetailActivity; any other
                // controller would throw ClassCastException on this click.
                if (!stringDate.equals("")) {
                    ((ClassScheduleDetailActivity) controller).signUpForClass(stringDate);

                } else {
                    getBaseActivity().showToast("Please select date");
                }
            }
        });

        datePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started for a result with request code 999, so the answer goes to the activity's
                // onActivityResult rather than to this view; setStringDate is the public way to
                // push a date back into this screen.
                Intent contentIntent = new Intent(getBaseActivity(), SelectDateForClassScheduleActivity.class);
                contentIntent.putExtra("key_data", entity);
                contentIntent.putExtra("fulldates", fullDates);
                getBaseActivity().startActivityForResult(contentIntent, 999);
            }
        });

    }


    @Override
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarText = toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.class_schedule);
        toolbar.setNavigationIcon(R.drawable.md_nav_back);
        getBaseActivity().setSupportActionBar(toolbar);

        // setViewColors runs after setSupportActionBar so the bar it recolors is the one backed by
        // this toolbar.
        if (Misc.getAppColor(getBaseActivity()) != 0) {
            setViewColors();
        }
    }

    private void setViewColors() {
        getBaseActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Misc.getAppColor(getBaseActivity())));
        toolbarText.setBackgroundColor(Misc.getAppColor(getBaseActivity()));
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_class_schedule_detail_activity;
    }


    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * Returns the entity read from the intent, or the one last passed to setEntity.
     */
    public ClassScheduleEntity getEntity() {
        return entity;
    }

    /**
     * Only swaps the reference; the views keep showing the old values until something refills
     * them.
     */
    public void setEntity(ClassScheduleEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {

        String month = "";
        // monthOfYear is zero-based, so it is shifted up by one before formatting.
        int monthValue = monthOfYear + 1;
        if (monthValue < 10)
            month = "0" + monthValue;
        else
            month = String.valueOf(monthValue);
        String day = "";

        if (dayOfMonth < 10)
            day = "0" + dayOfMonth;
        else
            day = String.valueOf(dayOfMonth);

        // Month and day are zero-padded to two digits, giving month/day/year; for monthOfYear 2
        // and dayOfMonth 7 the string starts "03/07/" and then the year.
        stringDate = month + "/" + day + "/" + year;

        selectedDate.setText(stringDate);
        Log.d("ClassScheduleDetail", "onDateSet: " + stringDate);

    }
}
