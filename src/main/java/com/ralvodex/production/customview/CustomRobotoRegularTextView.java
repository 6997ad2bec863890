/*
 * Sets the regular sans-serif typeface in code after construction. All three constructors run the
 * superclass constructor and then init, so the font given here replaces any font set in the layout
 * XML.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in Roboto (the system sans-serif), regular. */
public class CustomRobotoRegularTextView extends AppCompatTextView {
    public CustomRobotoRegularTextView(Context context) {
        super(context);
        init();
    }

    public CustomRobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRobotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The typeface is set after the XML attributes have been read, so it wins over any
        // fontFamily attribute on the view.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
