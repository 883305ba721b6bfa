/*
 * True for a null reference or a string of length zero.
 */
package com.solridor.android.utilities;

public final class StringUtility {

    private StringUtility() {
    }

    public static boolean isEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }
}
