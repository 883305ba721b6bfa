/*
 * Stand-in for the cosmocalendar CalendarView, which no registry serves: a plain View.
 */
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no calendar, unlike cosmocalendar's widget.
 */
public class CalendarView extends View {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
