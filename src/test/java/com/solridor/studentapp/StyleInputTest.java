/*
 * Builds StyleInput directly from attribute sets to check how its XML attributes map onto the
 * inner EditText and its two images, and how setError changes the right image. The second test
 * shows the defaults when no attribute is given.
 */
package com.solridor.studentapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputType;
import android.view.View;

import com.solridor.studentapp.components.StyleInput;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StyleInputTest extends AppTest {

    @Test
    public void takesItsAttributesAndShowsErrors() throws Exception {
        Activity home = startHome();
        StyleInput input = new StyleInput(home, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hint, "Email").addAttribute(R.attr.leftImage, "@drawable/green_checked")
                .addAttribute(R.attr.rightIcon, "@drawable/red_error").addAttribute(R.attr.maxLength, "5")
                .addAttribute(R.attr.inputType, "email").build());
        assertEquals("Email", input.getEditText().getHint().toString());
        assertEquals(View.VISIBLE, input.getLeftImg().getVisibility());
        assertEquals(View.VISIBLE, input.getRightImg().getVisibility());
        input.setText("abcdefgh");
        // maxLength 5 cuts the eight-character text to its first five characters.
        assertEquals("abcde", input.getEditText().getText().toString());
        // Each input-type name maps to a fixed set of InputType flags, and email also turns
        // suggestions off.
        assertEquals(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                | InputType.TYPE_CLASS_TEXT, input.getEditText().getInputType());
        input.setInputType("name");
        assertEquals(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT, input.getEditText().getInputType());
        input.setInputType("password");
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, input.getEditText().getInputType());
        input.setInputType("phone");
        assertEquals(InputType.TYPE_CLASS_PHONE, input.getEditText().getInputType());

        input.setError(true);
        // Polls a pixel of the right image, since the error colour need not be applied at once;
        // clearing the error switches it to a second colour.
        waitFor(() -> pixel(input.getRightImg()) == 0xFFC62828);
        input.setError(false);
        waitFor(() -> pixel(input.getRightImg()) == 0xFF2E7D32);
    }

    @Test
    public void withoutAttributesHidesItsImages() throws Exception {
        StyleInput input = new StyleInput(startHome(), Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, input.getLeftImg().getVisibility());
        assertEquals(View.GONE, input.getRightImg().getVisibility());
        input.setText("x".repeat(60));
        // Without maxLength the text is still capped, here from 60 characters down to 50.
        assertEquals(50, input.getEditText().getText().length());
    }
}
