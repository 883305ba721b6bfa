package com.solridor.android.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.solridor.android.R;
import com.solridor.android.utilities.FontUtility;
import com.solridor.android.utilities.StringUtility;

public class EditText extends AppCompatEditText {

    public EditText(Context context) {
        super(context);
        init(null, 0);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Init custom editText view. Set typeface based on property.
     *
     * @param attrs custom attribute
     * @param defStyle default style
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Don't draw within android Studio
        if (isInEditMode()) {
            // Layout previews skip the custom font so that no asset lookup runs in the editor.
            return;
        }

        // Validate attribute
        if (attrs == null) {
            // With no XML attributes there is nothing to read, so views built in code keep the
            // platform typeface.
            return;
        }

        // Find attribute related to custom view and apply style
        final TypedArray styleAttr = getContext().obtainStyledAttributes(attrs,
                R.styleable.Generic, defStyle, 0);

        // Set custom type face into custom view
        setCustomTypeface(styleAttr);

        // Recycle attribute
        styleAttr.recycle();
    }

    /**
     * Search custom typeface and apply custom fonts to edit text view.
     *
     * @param styleAttr Custom view style attribute
     */
    private void setCustomTypeface(TypedArray styleAttr) {

        // Get font path from attribute, or you can also apply font from string resources
        final int fontPathId = styleAttr.getResourceId(
                R.styleable.Generic_font_path_from_assets, -1);
        String fontPath;
        // A negative id means the attribute was a literal string, not a reference; a value such as
        // "fonts/x.ttf" is read directly, while "@string/..." is resolved through the context.
        if (fontPathId < 0) {
            fontPath = styleAttr.getString(R.styleable.Generic_font_path_from_assets);
        } else {
            fontPath = getContext().getString(fontPathId);
        }

        // Validate font path
        // If font not found, use default font
        if (StringUtility.isEmptyOrNull(fontPath)) {
            // An empty or absent path falls back to the app-wide default font string.
            fontPath = getContext().getString(R.string.font_default);
        }

        // If default font also not found, do nothing
        if (StringUtility.isEmptyOrNull(fontPath)) {
            return;
        }

        // Get typeface
        final Typeface typeface = FontUtility.getFontFromAssets(fontPath, getContext());
        if (typeface == null) {
            // A null typeface leaves the current one untouched rather than clearing it.
            return;
        }

        // Set typeface
        setTypeface(typeface, Typeface.NORMAL);
    }
}
