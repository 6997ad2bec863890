/*
 * Makes a Material text field that uses the regular system sans-serif font; all three constructors
 * call init, so it holds for fields built in code and inflated from XML alike.
 */
package com.ralvodex.production.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** A text field in Roboto (the system sans-serif), regular. */
public class CustomRobotoRegularEditText extends TextInputEditText {
    public CustomRobotoRegularEditText(Context context) {
        super(context);
        init();
    }

    public CustomRobotoRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRobotoRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs after super, so this typeface overrides any font or style set in the layout XML.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
