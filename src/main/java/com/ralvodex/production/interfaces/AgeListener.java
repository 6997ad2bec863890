/*
 * One callback carrying a single minor-or-not flag.
 */
package com.ralvodex.production.interfaces;

/**
 * Told when step one learns whether the applicant is a minor (from the date of birth).
 */
public interface AgeListener {
    void onAgeChanged(boolean isMinor);
}
