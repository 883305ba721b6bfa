package com.solridor.android.utilities;

import android.content.Context;
import android.graphics.Typeface;

public final class FontUtility {

    /**
     * Static helpers only; no instances.
     */
    private FontUtility() {
    }

    /**
     * Load a typeface from assets/fontPath.
     *
     * @return the typeface, or null when the asset cannot be read
     */
    public static Typeface getFontFromAssets(String fontPath, Context context) {
        // createFromAsset throws a RuntimeException for a missing or unreadable font. Callers must
        // handle the null.
        try {
            return Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
