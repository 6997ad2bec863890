/*
 * Makes a text view that always uses the system sans-serif font in bold; every constructor ends in
 * init, so the typeface applies whether the view is made in code or inflated from XML.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in Roboto (the system sans-serif), bold. */
public class CustomRobotoBoldTextView extends AppCompatTextView {
    public CustomRobotoBoldTextView(Context context) {
        super(context);
        init();
    }

    public CustomRobotoBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRobotoBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This runs after super has applied the XML attributes, so it overrides any fontFamily or
        // textStyle set in the layout.
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
