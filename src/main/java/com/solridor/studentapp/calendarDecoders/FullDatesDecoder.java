package com.solridor.studentapp.calendarDecoders;

import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashSet;

/**
 * Marks the days of the set with a red dot and disables them.
 */
public class FullDatesDecoder extends DisableDates {

    public FullDatesDecoder(HashSet<CalendarDay> days) {
        super(days);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The parent disables the day first; the red dot is then added with the same radius as the
        // green one.
        super.decorate(view);
        view.addSpan(new DotSpan(5, Color.rgb(0xC6, 0x28, 0x28)));
    }
}
