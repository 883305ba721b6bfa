package com.solridor.studentapp.utils;

import android.content.Context;
import android.graphics.Color;

import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.android.utilities.StringUtility;

public final class Misc {

    private Misc() {
    }

    /**
     * @return the colour of the APP_COLOR preference ("#RRGGBB"), 0 while it is unset
     */
    public static int getAppColor(Context context) {
        // An empty default means an unset preference gives 0, a fully transparent colour.
        String color = PreferenceUtility.getString(context, "APP_COLOR", "");
        return StringUtility.isEmptyOrNull(color) ? 0 : Color.parseColor(color);
    }
}
