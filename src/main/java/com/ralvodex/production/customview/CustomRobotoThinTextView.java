/*
 * Sets the thin sans-serif typeface in code after construction. Every constructor calls the
 * superclass constructor and then init, so this font replaces whatever font the XML attributes
 * set.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in Roboto (the system sans-serif), thin. */
public class CustomRobotoThinTextView extends AppCompatTextView {
    public CustomRobotoThinTextView(Context context) {
        super(context);
        init();
    }

    public CustomRobotoThinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRobotoThinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The family name "sans-serif-thin" selects the thin weight. NORMAL only keeps the style
        // upright and not bold.
        setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
    }
}
