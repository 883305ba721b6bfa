/*
 * Inflates a text field with an image on each side and configures it from the LogIn styleable XML
 * attributes. The three-argument constructor reads the attributes and passes them to the setters,
 * which callers can also use later. The right image has two uses: setIcon shows or hides a fixed
 * icon, while setError replaces it with an error or check drawable. The getters hand out the
 * inflated child views, for example so callers can attach listeners.
 */
package com.solridor.studentapp.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.solridor.android.components.ImageView;
import com.solridor.studentapp.R;

public class StyleInput extends RelativeLayout {

    EditText editText;
    IconView leftImg;
    ImageView rightImg;
    RelativeLayout layout;

    public StyleInput(Context context) {
        this(context, null);
    }

    public StyleInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String inputType = "";
        // Inflation must come before the findViewById calls below, because the child views exist
        // only once the layout is attached to this view.
        inflate(context, R.layout.layout_styleinput, this);
        editText = findViewById(R.id.edit_text);
        leftImg = findViewById(R.id.image_view);
        rightImg = findViewById(R.id.error_image_view);
        layout = findViewById(R.id.layout);


        // Without attributes, as with the two shorter constructors, no setter runs, so the images
        // keep their layout state and no length filter is installed.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LogIn, 0, 0);


            String hint = "";
            Drawable img = null;
            Drawable icon = null;
            int maxLength = 0;
            try {
                a.getString(R.styleable.LogIn_errorText);

                img = a.getDrawable(R.styleable.LogIn_leftImage);

                icon = a.getDrawable(R.styleable.LogIn_rightIcon);

                // A missing maxLength attribute gives 50 characters; setMaxLength then installs a
                // filter that cuts typed or pasted input at that length.
                maxLength = a.getInt(R.styleable.LogIn_maxLength, 50);

                hint = a.getString(R.styleable.LogIn_hint);

                inputType = a.getString(R.styleable.LogIn_inputType);
            } catch (Exception e) {
                Log.e("StyleInput", "There was an error loading attributes.");
            } finally {
                a.recycle();
                setImage(img);
                setHint(hint);
                setIcon(icon);
                setMaxLength(maxLength);
                setInputType(inputType);
            }
        }
    }


    public void setText(String text) {
        editText.setText(text);
    }


    /**
     * Replaces every filter on the text field with this single length filter, so any filter added
     * earlier is dropped.
     */
    private void setMaxLength(int max) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(max);
        editText.setFilters(filters);
    }

    public void setInputType(String inputType) {
        // No input type attribute given: keep the default input type
        if (inputType == null) {
            return;
        }
        switch (inputType) {
            case "name":
                editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
                break;
            case "email":
                editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                break;
            case "password":
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                editText.setTypeface(editText.getTypeface());
                break;
            case "phone":
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            // Any other string leaves the current input type unchanged.
            default:
        }
    }

    public void setIcon(Drawable img) {
        if (img == null) {
            rightImg.setVisibility(GONE);
            return;
        } else {
            rightImg.setVisibility(VISIBLE);
        }
        rightImg.setImageDrawable(img);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setImage(Drawable img) {
        if (img == null) { // Without an image resource, the left image is hidden.
            leftImg.setVisibility(GONE);
            return;
        }
        leftImg.setImageDrawable(img);
    }

    /**
     * Always shows the right image and overwrites any icon set by setIcon; a later setIcon(null)
     * hides it again.
     */
    public void setError(boolean error) {
        rightImg.setVisibility(VISIBLE);
        if(error) {
            rightImg.setImageResource(R.drawable.red_error);
        } else {
            rightImg.setImageResource(R.drawable.green_checked);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * These setters only change the reference held here; the view in the layout is not replaced,
     * so later setters act on the object passed in.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public ImageView getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(IconView leftImg) {
        this.leftImg = leftImg;
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    public void setRightImg(ImageView rightImg) {
        this.rightImg = rightImg;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }
}
