/*
 * Calendar decorator that puts a small green dot under each day contained in the given set. The
 * set is kept by reference, not copied, so the caller's later changes to it affect which days
 * match on later checks.
 */
package com.solridor.studentapp.calendarDecoders;

import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashSet;

/**
 * Marks the days of the set with a green dot.
 */
public class AvailableDatesDecoder implements DayViewDecorator {

    private final HashSet<CalendarDay> days;

    public AvailableDatesDecoder(HashSet<CalendarDay> days) {
        this.days = days;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The first argument is the dot radius.
        view.addSpan(new DotSpan(5, Color.rgb(0x2E, 0x7D, 0x32)));
    }
}
