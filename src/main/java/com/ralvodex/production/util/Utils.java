package com.ralvodex.production.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/** Small app-wide helpers: logging. */
public final class Utils {
    private Utils() {
    }

    public static void showLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void showLog(String tag, String msg, String key, String value) {
        Log.d(tag, msg + " " + key + value);
    }

    public static void showToast_Long(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
