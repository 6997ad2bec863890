/*
 * Bounds are parsed once in the constructor, so a non-numeric bound throws NumberFormatException
 * there.
 */
package com.ralvodex.production.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only text that reads as a number from min to max.
 */
public class InputFilterMinMax implements InputFilter {
    private final double min, max;

    public InputFilterMinMax(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        try {
            double value = Double.parseDouble(result);
            // Inclusive: with min 1 and max 100, typing "5" then "0" gives 50 and passes; a
            // further "0" gives 500 and is refused.
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number (yet)
        }
        // Returning "" drops the typed text; a deletion's source is already empty, so deletions
        // always go through, even to an empty field.
        return "";
    }
}
