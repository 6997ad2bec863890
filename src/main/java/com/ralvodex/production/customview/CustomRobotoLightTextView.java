/*
 * Makes a text view that always uses the light system sans-serif family; each constructor calls
 * init, so views built in code and views inflated from XML look the same.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in Roboto (the system sans-serif), light. */
public class CustomRobotoLightTextView extends AppCompatTextView {
    public CustomRobotoLightTextView(Context context) {
        super(context);
        init();
    }

    public CustomRobotoLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRobotoLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Applied after super, so the light family replaces any typeface or textStyle set in XML.
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
