/*
 * showLoading closes any current dialog before opening its own, so a new loader replaces the old
 * one rather than the call being ignored. hideLoading drops the field, so no closed screen's
 * dialog stays referenced here.
 */
package com.ralvodex.production.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One loading dialog for the whole app. hideLoading may be called at any time, with or without a
 * dialog on screen.
 */
public final class ProgressUtil {
    private static ProgressDialog dialog;

    private ProgressUtil() {
    }

    public static void showLoading(Activity activity) {
        hideLoading();
        // A finishing screen gets no loader, and the field stays null after the hideLoading above.
        if (activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
