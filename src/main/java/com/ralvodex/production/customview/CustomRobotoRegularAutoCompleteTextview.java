/*
 * Makes an auto-complete text field that uses the regular system sans-serif font; each constructor
 * calls init, so fields built in code and from XML get it. The suggestion rows come from whatever
 * adapter is set on the field.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** An auto-complete text field in Roboto (the system sans-serif), regular. */
public class CustomRobotoRegularAutoCompleteTextview extends AppCompatAutoCompleteTextView {
    public CustomRobotoRegularAutoCompleteTextview(Context context) {
        super(context);
        init();
    }

    public CustomRobotoRegularAutoCompleteTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRobotoRegularAutoCompleteTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set after the superclass has read the XML attributes, so any fontFamily or textStyle
        // given in the layout is replaced.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
