/*
 * Lets the user pick a date for a class that meets on one weekday, from today up to one year
 * ahead, and returns it to the caller. The class entity and a list of already-full dates arrive as
 * intent extras. getDisableDates walks the days forward from today and splits them into disabled
 * days and days on the class weekday. getFullDates turns the full-date strings into calendar days,
 * and each of these sets feeds its own decorator. The tapped day is kept as an M/D/YYYY string and
 * returned under "result" when the user confirms.
 */
package com.solridor.studentapp.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.calendarDecoders.AvailableDatesDecoder;
import com.solridor.studentapp.calendarDecoders.DisableDates;
import com.solridor.studentapp.calendarDecoders.FullDatesDecoder;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.ClassScheduleEntity;
import com.solridor.studentapp.utils.Misc;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class SelectDateForClassScheduleActivity extends AppCompatActivity {
    CalendarView calendarView;

    Toolbar toolbar;

    ClassScheduleEntity entity;
    TextView toolbarText;
    TextView classTiming;
    Button select, cancel;
    MaterialCalendarView mcv;
    /**
     * Empty until a day is tapped; the select button checks this to decide between returning a
     * result and showing a toast.
     */
    String stringDate = "";
    /**
     * Starts at the current moment but is advanced one day at a time inside getDisableDates, so
     * after that call it no longer holds today.
     */
    Calendar calendar = Calendar.getInstance();
    Calendar futureCalendar = Calendar.getInstance();
    /**
     * Holds strings in MM/dd/yyyy form, as getDate expects; it stays empty when the intent has no
     * "fulldates" extra.
     */
    ArrayList<String> fullDates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A zero app color means none is configured, so the default status bar color stays.
        if (Misc.getAppColor(this)!=0) {
            getWindow().setStatusBarColor(Misc.getAppColor(this));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date_for_class_schedule);

        // Same month and day as today, one year later; it is both the selection maximum and the
        // year bound for the walk in getDisableDates.
        futureCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)+1);
        if (getIntent().hasExtra("key_data")) {
            entity = getIntent().getParcelableExtra("key_data");
        }
        if (getIntent().hasExtra("fulldates")) {
            fullDates = (ArrayList<String>) getIntent().getSerializableExtra("fulldates");

        }
        toolbar = findViewById(R.id.toolbar);
        onToolBarSetup(toolbar);
        calendarView = findViewById(R.id.calendarView);
        mcv = findViewById(R.id.mcv);
        classTiming = findViewById(R.id.classTiming);
        select = findViewById(R.id.ok);
        cancel = findViewById(R.id.cancel);
        classTiming.setText(entity.getTimeStart()+" - "+entity.getTimeEnd());

        // limit selection to the range from today to one year ahead
        mcv.state().edit()
                .setMinimumDate(CalendarDay.from(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)))
                .setMaximumDate(CalendarDay.from(futureCalendar.get(Calendar.YEAR),futureCalendar.get(Calendar.MONTH),futureCalendar.get(Calendar.DAY_OF_MONTH)))
                .commit();

        // Must run after the range commit above, because it moves the shared calendar field
        // forward. Index 0 holds the days to disable and index 1 the days on the class weekday.
        HashSet<CalendarDay>[] daysOfTheWeek = getDisableDates();

        mcv.addDecorator(new DisableDates(daysOfTheWeek[0]));
        mcv.addDecorator(new AvailableDatesDecoder(daysOfTheWeek[1]));

        mcv.addDecorator(new FullDatesDecoder(getFullDates()));

        mcv.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // CalendarDay months are zero-based here, matching the Calendar.MONTH values
                // passed to CalendarDay.from, hence the +1; month index 2, day 5 gives "3/5/"
                // followed by the year, with no zero padding.
                stringDate = (date.getMonth()+1)+"/"+date.getDay()+"/"+date.getYear();
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!stringDate.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("result", stringDate);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(SelectDateForClassScheduleActivity.this, "Select a date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    /**
     * Sorts each day from today through the last day of futureCalendar's year, so the walk runs
     * past the one-year maximum to the end of that year. A day goes to the available set when its
     * DAY_OF_WEEK equals getDayNumber's code, and to the disabled set otherwise. With code 0,
     * which no DAY_OF_WEEK takes, every day is disabled.
     */
    private HashSet<CalendarDay>[] getDisableDates(){
        HashSet<CalendarDay> disableDays = new HashSet<>();
        HashSet<CalendarDay> availableDays = new HashSet<>();
        int day = getDayNumber();

        while (calendar.get(Calendar.YEAR) <= futureCalendar.get(Calendar.YEAR) ) {
            Calendar newCalendar = (Calendar) calendar.clone();
            if (calendar.get(Calendar.DAY_OF_WEEK)!=day) {

                int year = newCalendar.get(Calendar.YEAR);
                int month = newCalendar.get(Calendar.MONTH);
                int dayOfMonth = newCalendar.get(Calendar.DAY_OF_MONTH);
                disableDays.add(CalendarDay.from(year, month, dayOfMonth));
            } else {
                int year = newCalendar.get(Calendar.YEAR);
                int month = newCalendar.get(Calendar.MONTH);
                int dayOfMonth = newCalendar.get(Calendar.DAY_OF_MONTH);
                availableDays.add(CalendarDay.from(year, month, dayOfMonth));
            }

            // add one day to the date/calendar
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Built as a raw array because Java does not allow creating a generic
        // HashSet<CalendarDay>[]; the caller reads the two sets by position.
        return new HashSet[]{disableDays, availableDays};
    }

    private HashSet<CalendarDay> getFullDates() {
        HashSet<CalendarDay> fullDays = new HashSet<>();
        // Each string is parsed by getDate and reduced to year, zero-based month and day; the
        // local calendar shadows the field, so the field is left untouched.
        for (int i=0; i<fullDates.size();i++) {
            Date date = getDate(fullDates.get(i));
            Calendar calendar = toCalendar(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            fullDays.add(CalendarDay.from(year, month, dayOfMonth));
        }
        return fullDays;
    }


    private Date getDate(String stringDate) {
        // A new formatter is made per call, using the default locale and time zone; parsing is
        // lenient by default, so a month of 13 rolls into the next year.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");

        try {
            return format.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }
    /**
     * Maps the entity's day name to a day code.
     * @return day code from Calendar class.
     */
    private int getDayNumber() {
        switch (entity.getDayName()) {
            case "Monday": return Calendar.MONDAY;
            case "Tuesday": return Calendar.TUESDAY;
            case "Wednesday": return Calendar.WEDNESDAY;
            case "Thursday": return Calendar.THURSDAY;
            case "Friday": return Calendar.FRIDAY ;
            case "Saturday": return Calendar.SATURDAY;
            case "Sunday": return Calendar.SUNDAY;
        }
        // Reached for any name that does not match a case exactly, including a different letter
        // case.
        return 0;
    }
    /**
     * @param date date
     * @return Calender object
     */
    public static Calendar toCalendar(Date date){
        // Uses the default time zone, the same one getDate parses in, so the fields read back
        // match the parsed date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
    /**
     * Clears the built-in title so only the custom toolbarText shows, and wires the back arrow to
     * finish the screen.
     */
    protected void onToolBarSetup(Toolbar toolbar) {
        toolbarText = toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.class_schedule);
        toolbar.setNavigationIcon(R.drawable.md_nav_back);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar because setViewColors reads getSupportActionBar.
        if (Misc.getAppColor(this)!=0) {
            setViewColors();
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    private void setViewColors() {
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Misc.getAppColor(this)));
        toolbarText.setBackgroundColor(Misc.getAppColor(this));
    }
}
