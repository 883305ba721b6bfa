/*
 * Calendar decorator that disables each day contained in the given set, which it keeps by
 * reference. FullDatesDecoder reuses this matching and adds a red dot.
 */
package com.solridor.studentapp.calendarDecoders;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

/**
 * Disables the days of the set.
 */
public class DisableDates implements DayViewDecorator {

    private final HashSet<CalendarDay> days;

    public DisableDates(HashSet<CalendarDay> days) {
        this.days = days;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Disabled days cannot be selected in the calendar.
        view.setDaysDisabled(true);
    }
}
