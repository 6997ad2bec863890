/*
 * Sets the regular sans-serif typeface in code after construction. Each constructor runs the
 * superclass constructor and then init, so this font replaces any font set by the layout XML.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The e-mail field of account creation, in Roboto (the system sans-serif). */
public class OTPEmailEditText extends TextInputEditText {
    public OTPEmailEditText(Context context) {
        super(context);
        init();
    }

    public OTPEmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OTPEmailEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs after the XML attributes are applied, so this typeface overrides any fontFamily
        // given in the layout.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
