/*
 * Drives a class sign-up from Home through the class detail and the date picker. It checks the
 * toasts, the calendar's marked and enabled days, the returned date string and the server's
 * answers. A second test checks that a class taking no sign-ups hides the date row.
 */
package com.solridor.studentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.solridor.studentapp.activity.ClassScheduleDetailActivity;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.activity.SelectDateForClassScheduleActivity;
import com.solridor.studentapp.entity.ClassScheduleEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassScheduleTest extends AppTest {

    @Test
    public void signsUpForAPickedDate() throws Exception {
        // The do-while adds at least one day, so if today is Monday the full date is next week's
        // Monday and never today.
        Calendar today = Calendar.getInstance();
        Calendar full = (Calendar) today.clone();
        do {
            full.add(Calendar.DAY_OF_MONTH, 1);
        } while (full.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        Calendar open = (Calendar) full.clone();
        // A week later is the next class day, which is left open.
        open.add(Calendar.DAY_OF_MONTH, 7);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        String fullDate = format.format(full.getTime());
        // Two sign-ups for roster 1 on the full date are added before the app loads; the final
        // step expects the server to refuse that date as full.
        for (int contact = 1; contact <= 2; contact++) {
            JsonObject signup = new JsonObject();
            signup.addProperty("classRosterAttendeeID", 90 + contact);
            signup.addProperty("classRosterID", 1);
            signup.addProperty("contactID", 3000 + contact);
            signup.addProperty("date", fullDate);
            backend.state().getAsJsonArray("signups").add(signup);
        }
        HomeActivity home = startHome();
        RecyclerView classes = list(openEntry(home, "Class Schedule").getView(), 2);
        assertEquals("Karate Basics", text(row(classes, 0), R.id.title));
        assertEquals("Open Mat", text(row(classes, 1), R.id.title));
        row(classes, 0).performClick();
        // Peeked before next() because getNextStartedActivity removes the intent from the queue,
        // and the same intent is reused at the end.
        Intent detailIntent = shadowOf(home).peekNextStartedActivity();
        ClassScheduleDetailActivity detail = next(home, ClassScheduleDetailActivity.class);
        assertEquals("Stances, blocks and kata for beginners", text(detail, R.id.classDescription));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.datePickerLayout).getVisibility());
        detail.findViewById(R.id.signUp).performClick();
        assertEquals("Please select date", toast());

        detail.findViewById(R.id.datePicker).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        SelectDateForClassScheduleActivity dates = Robolectric.buildActivity(SelectDateForClassScheduleActivity.class, pick).setup().get();
        dates.findViewById(R.id.ok).performClick();
        assertEquals("Select a date", toast());
        List<String> fullDates = ((ClassScheduleEntity) detailIntent.getParcelableExtra("key_data")).getFullDates();
        assertTrue(fullDates.contains(fullDate));
        Map<CalendarDay, View> days = days(dates.findViewById(R.id.mcv), new HashMap<>());
        assertTrue(days.keySet().containsAll(List.of(CalendarDay.from(full), CalendarDay.from(open))));
        for (Map.Entry<CalendarDay, View> day : days.entrySet()) {
            Calendar date = day.getKey().getCalendar();
            // A class day is a Monday not before today. Those days carry a dot, and only those not
            // listed as full are enabled, so the full Monday shows a dot yet stays disabled.
            boolean classDay = date.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && !day.getKey().isBefore(CalendarDay.today());
            CharSequence label = ((CheckedTextView) day.getValue()).getText();
            assertEquals(day.getKey().toString(), classDay,
                    label instanceof Spanned && ((Spanned) label).getSpans(0, label.length(), DotSpan.class).length > 0);
            assertEquals(day.getKey().toString(), classDay && !fullDates.contains(format.format(date.getTime())), day.getValue().isEnabled());
        }
        days.get(CalendarDay.from(open)).performClick();
        dates.findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dates).getResultCode());
        // The picker returns month, day and year without zero padding, with the month made
        // 1-based, unlike the MM/dd/yyyy strings used for full dates.
        String openDate = (open.get(Calendar.MONTH) + 1) + "/" + open.get(Calendar.DAY_OF_MONTH) + "/" + open.get(Calendar.YEAR);
        assertEquals(openDate, shadowOf(dates).getResultIntent().getStringExtra("result"));

        // The result is handed back by hand, since the picker was built on its own and not
        // launched from the detail screen.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        assertEquals(openDate, text(detail, R.id.selectedDate));
        detail.findViewById(R.id.signUp).performClick();
        // The sign-up answer arrives asynchronously, and the detail screen finishes once it
        // succeeds.
        waitFor(detail::isFinishing);
        assertEquals("You are signed up for the class", toast());
        // My Classes now has two rows, and the class just joined is the second.
        assertEquals("Karate Basics", text(row(list(openEntry(home, "My Classes").getView(), 2), 1), R.id.title));

        ClassScheduleDetailActivity again = Robolectric.buildActivity(ClassScheduleDetailActivity.class, detailIntent).setup().get();
        // Feeding the full date straight into a fresh detail screen skips the picker, which would
        // not let that day be chosen, so the server's own refusal is what shows.
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", fullDate));
        again.findViewById(R.id.signUp).performClick();
        waitFor(() -> ("The class is full on " + fullDate).equals(toast()));
    }

    /** The shown days of the calendar under view, by date. */
    private static Map<CalendarDay, View> days(View view, Map<CalendarDay, View> days) throws Exception {
        // Only visible day cells are kept; each cell's date is read by reflection from a getDate
        // method on its runtime class.
        if (view instanceof CheckedTextView && view.getVisibility() == View.VISIBLE) {
            java.lang.reflect.Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            days.put((CalendarDay) getDate.invoke(view), view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recursion adds into the same map, which the top call returns.
                days(((ViewGroup) view).getChildAt(i), days);
            }
        }
        return days;
    }

    @Test
    public void hidesTheDateRowWhenTheClassTakesNoSignUps() throws Exception {
        HomeActivity home = startHome();
        row(list(openEntry(home, "Class Schedule").getView(), 2), 1).performClick();
        assertEquals(View.GONE, next(home, ClassScheduleDetailActivity.class).findViewById(R.id.datePickerLayout).getVisibility());
    }
}
