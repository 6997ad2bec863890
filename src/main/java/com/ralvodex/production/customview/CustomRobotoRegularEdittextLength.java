/*
 * Sets the regular sans-serif typeface in code after construction. Each constructor calls the
 * superclass constructor first and then init, so this typeface replaces any font that the XML
 * attributes applied during inflation.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** A text field in Roboto (the system sans-serif), regular, for a TextInputLayout. */
public class CustomRobotoRegularEdittextLength extends TextInputEditText {
    public CustomRobotoRegularEdittextLength(Context context) {
        super(context);
        init();
    }

    public CustomRobotoRegularEdittextLength(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRobotoRegularEdittextLength(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The family name picks the font and NORMAL picks the upright, non-bold style. Because
        // this runs after super, a later setTypeface call is the only way to change the font.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
