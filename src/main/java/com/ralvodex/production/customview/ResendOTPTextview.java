/*
 * Sets the regular sans-serif typeface in code after construction. Every constructor calls the
 * superclass constructor and then init, so this font replaces any font given by the layout XML.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The resend-code link of account creation, in Roboto (the system sans-serif). */
public class ResendOTPTextview extends AppCompatTextView {
    public ResendOTPTextview(Context context) {
        super(context);
        init();
    }

    public ResendOTPTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ResendOTPTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs after the XML attributes, so a fontFamily set in the layout is overwritten here.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
