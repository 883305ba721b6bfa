/*
 * Applies a font from the app's assets to a text view inflated from XML, and adds helpers that
 * choose the framework call for the running API level. The font attribute may be a string resource
 * or literal text, with a fallback to the light font string. If the font cannot be loaded, the
 * inherited typeface stays.
 */
package com.solridor.studentapp.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;

import com.solridor.android.R;
import com.solridor.android.utilities.FontUtility;
import com.solridor.android.utilities.StringUtility;

public class TextView extends com.solridor.android.components.TextView {

    public TextView(Context context) {
        super(context);

        init(null, 0);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs, 0);
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        // Layout previews in the editor skip font loading; the one-argument constructor passes
        // null attributes, so views created in code also keep the default typeface.
        if (isInEditMode())
            return;

        if (attrs == null)
            return;



        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Generic, defStyle, 0);

        setCustomTypeface(a);

        a.recycle();

    }


    private void setCustomTypeface(TypedArray typedArray) {


        String font;
        // The font attribute may be a string resource reference or a literal string. -1 marks
        // that it is not a resource.
        int fontId = typedArray.getResourceId(R.styleable.Generic_font_path_from_assets, -1);

        if (fontId < 0) {
            font = typedArray.getString(R.styleable.Generic_font_path_from_assets);
        } else {
            font = getContext().getString(fontId);
        }

        if(StringUtility.isEmptyOrNull(font)){
            font = getContext().getString(com.solridor.studentapp.R.string.font_light);
        }

        if(StringUtility.isEmptyOrNull(font)){
            return;
        }

        // A null result leaves the inherited typeface untouched.
        Typeface fontToSet = FontUtility.getFontFromAssets(font, getContext());

        if(fontToSet == null){
            return;
        }

        setTypeface(fontToSet, Typeface.NORMAL);
    }



    /**
     * API 23 added the single-argument overload; older devices need the deprecated variant that
     * takes a Context.
     */
    public void setTextAppearance(int resId){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            super.setTextAppearance(resId);
        } else {
            super.setTextAppearance(getContext(),resId);
        }
    }

    /**
     * From API 24 on, the legacy mode flag parses the HTML the same way as the older one-argument
     * call.
     */
    public void setHtml(String html){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            setText(Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(html));
        }
    }

}
