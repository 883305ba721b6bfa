/*
 * EditText that only forwards the three standard view constructors to the shared library's
 * EditText, so layouts can use it.
 */
package com.solridor.studentapp.components;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends com.solridor.android.components.EditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
