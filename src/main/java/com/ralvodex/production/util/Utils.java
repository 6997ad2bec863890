package com.ralvodex.production.util;

import android.util.Log;

/** Small app-wide helpers: logging. */
public final class Utils {
    private Utils() {
    }

    public static void showLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
