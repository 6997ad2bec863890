/*
 * Static helpers that change how views and dialogs respond to input; they hold no state and act
 * only on what they are given.
 */
package com.ralvodex.production.util;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * View and dialog helpers.
 */
public class Utils_Functions {
    /** Enables or disables the group and every view inside it. */
    public static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
        viewGroup.setEnabled(enabled);
        // Depth-first: each child is set, and nested groups recurse, so the whole subtree ends up
        // in one state at any depth.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) view, enabled);
            }
        }
    }

    /** Lets the back key close a dialog that is not cancelable otherwise. */
    public static void dialogBackClick(Dialog dialog) {
        dialog.setOnKeyListener((d, keyCode, event) -> {
            // Acting only on key-up lets key-down pass on. dismiss() runs dismiss listeners but
            // not cancel listeners, and any other key returns false for normal handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                d.dismiss();
                return true;
            }
            return false;
        });
    }
}
