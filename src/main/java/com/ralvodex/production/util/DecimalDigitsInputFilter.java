/*
 * The pattern is compiled once from the two limits, and each edit is judged by the full text it
 * would leave.
 */
package com.ralvodex.production.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets through only numbers with at most digitsBefore digits before the point and digitsAfter after
 * it.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBefore, int digitsAfter) {
        pattern = Pattern.compile("[0-9]{0," + digitsBefore + "}(\\.[0-9]{0," + digitsAfter + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        // With limits 5 and 2, "123.4" plus "5" passes and a further "6" is refused; "" keeps the
        // field unchanged, and deletions, whose source is already empty, always pass.
        return pattern.matcher(result).matches() ? null : "";
    }
}
