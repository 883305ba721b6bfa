/*
 * Icon view that only forwards the three standard view constructors to the shared library's
 * ImageView, so layouts can use it.
 */
package com.solridor.studentapp.components;

import android.content.Context;
import android.util.AttributeSet;

public class IconView extends com.solridor.android.components.ImageView {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
