/*
 * Sets the regular sans-serif typeface in code after construction. All three constructors call the
 * superclass constructor first and init second, so this font replaces any font the layout XML set.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The mobile number field of account creation, in Roboto (the system sans-serif). */
public class OtpTransactionEditText extends TextInputEditText {
    public OtpTransactionEditText(Context context) {
        super(context);
        init();
    }

    public OtpTransactionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpTransactionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Applied after inflation attributes have been read, so a fontFamily attribute on this
        // view has no lasting effect.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
