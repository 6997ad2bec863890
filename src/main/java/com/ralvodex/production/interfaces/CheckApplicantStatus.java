/*
 * Two callbacks, one per extra holder, each carrying whether that holder is shown.
 */
package com.ralvodex.production.interfaces;

/**
 * Told when step two shows or removes the second or third holder.
 */
public interface CheckApplicantStatus {
    void onStatusChangeApplicant2(boolean isShown);

    void onStatusChangeApplicant3(boolean isShown);
}
