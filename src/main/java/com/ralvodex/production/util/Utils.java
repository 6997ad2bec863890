/*
 * Static helpers used across the app: debug logging, long toasts, an age check, a dialog back to
 * the dashboard, and analytics events. Every event helper builds a fresh HashMap of named
 * properties and passes it with a fixed event name to the private event method. That method is the
 * only place that reaches the analytics instance from ProvidentialApplicationClass, so changing
 * where events go means changing only it.
 */
package com.ralvodex.production.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ralvodex.production.R;
import com.ralvodex.production.activity.DashBoardActivity;
import com.ralvodex.production.activity.ProvidentialApplicationClass;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Small app-wide helpers: logging, messages, age check, analytics events. */
public final class Utils {
    /**
     * No instances; every member is static.
     */
    private Utils() {
    }

    public static void showLog(String tag, String msg) {
        // String.valueOf keeps a null message from reaching Log.d, which needs non-null text; a
        // null is written as "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void showLog(String tag, String msg, String key, String value) {
        // Concatenation puts a space after msg but none between key and value, so ("Api", "sent",
        // "id=", "7") logs "sent id=7"; nulls become "null".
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
        event("Notification Received", properties);
    }

    /** Whether a person born on that day (month zero-based) is a minor, under 18 today. */
    public static boolean onDateSetCheck(int year, int month, int day) {
        Calendar adult = Calendar.getInstance();
        // The 18th birthday at midnight. set() leaves the current millisecond field untouched, and
        // Calendar is lenient, so a birthday on 29 February whose 18th year is not a leap year
        // becomes 1 March.
        adult.set(year + 18, month, day, 0, 0, 0);
        // The person counts as adult from the start of that day: at 09:00 on the 18th birthday,
        // adult is already past and the result is false.
        return adult.after(Calendar.getInstance());
    }

    /** Records a step of a fixed-deposit purchase. */
    public static void FdEvent(String clientCode, String subBrokerCode, String roleId, String stage, String provider, boolean success, boolean isApp) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("ClientCode", clientCode);
        properties.put("SubBrokerCode", subBrokerCode);
        properties.put("RoleId", roleId);
        properties.put("Stage", stage);
        properties.put("Provider", provider);
        // The booleans become text: success gives "Success" or "Failed", and isApp gives "App" or
        // "Web".
        properties.put("Status", success ? "Success" : "Failed");
        properties.put("Source", isApp ? "App" : "Web");
        event("FD Purchase", properties);
    }

    /** Records the answer to a buy or sell order. */
    public static void BuySellResponseEvent(int code, String message, String clientCode, String screen, String url, String product, int loginRole) {
        Map<String, Object> properties = new HashMap<>();
        // code and loginRole are boxed as Integer, so they go out as numbers, not text.
        properties.put("Code", code);
        properties.put("Message", message);
        properties.put("ClientCode", clientCode);
        properties.put("Screen", screen);
        properties.put("Url", url);
        properties.put("Product", product);
        properties.put("LoginRole", loginRole);
        event("Buy Sell Response", properties);
    }

    /** Records a failed buy or sell order. */
    public static void BuySellErrorResponseEvent(int code, String message, String clientCode, String screen, String url, String request, String product, int loginRole) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Code", code);
        properties.put("Message", message);
        properties.put("ClientCode", clientCode);
        properties.put("Screen", screen);
        properties.put("Url", url);
        // Unlike the response event, this one also carries the request text.
        properties.put("Request", request);
        properties.put("Product", product);
        properties.put("LoginRole", loginRole);
        event("Buy Sell Error", properties);
    }

    private static void event(String name, Map<String, Object> properties) {
        // getClevertapDefaultInstance() is used without a null check, so the instance must exist
        // before any event is sent.
        ProvidentialApplicationClass.getClevertapDefaultInstance().pushEvent(name, properties);
    }

    /** A message whose OK leads back to the home. */
    public static void showDialogNavigateToDashboard(String message, Activity activity) {
        // Non-cancelable with a single button, so OK is the only way out.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.Ok), (dialog, which) -> {
                    dialog.dismiss();
                    // CLEAR_TOP removes every activity above an existing DashBoardActivity in the
                    // task. This screen is then finished too, so back does not return to it.
                    activity.startActivity(new Intent(activity, DashBoardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    activity.finish();
                })
                .show();
    }
}
