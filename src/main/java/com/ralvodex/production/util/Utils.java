package com.ralvodex.production.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ralvodex.production.activity.ProvidentialApplicationClass;

import java.util.HashMap;
import java.util.Map;

/** Small app-wide helpers: logging, analytics events. */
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

    /** The analytics event of a push notification that reached the device. */
    public static void notificationReceiveEvent(String actionType, String notificationId, String title, String deviceId,
                                                String source) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("ActionType", actionType);
        properties.put("NotificationId", notificationId);
        properties.put("Title", title);
        properties.put("DeviceId", deviceId);
        properties.put("Source", source);
        ProvidentialApplicationClass.getClevertapDefaultInstance().pushEvent("Notification Received", properties);
    }
}
