/*
 * Static helpers that screens call directly, with no mutable state of their own: AlertDialog
 * messages, regex checks on user text, date conversion between the server's form and the shown
 * form, theme and display lookups, device and network facts, and Logcat logging. The two date
 * patterns are shared, so getCurrentDateTime writes exactly the form that changeDate reads back.
 * All three dialogs are non-cancelable, so only their buttons close them. Two of them act on
 * shared state in EditProfileManager or SchemeListManager before navigating or finishing.
 */
package com.ralvodex.production.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.activity.ProvidentialApplicationClass;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.activity.ProvidentialApplicationClass;
import com.ralvodex.production.model.DeviceInfo;
import com.ralvodex.production.model.EditProfileManager;
import com.ralvodex.production.model.SchemeListManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** App-wide helpers: messages, files, dates, screen, device and build facts, notification art, error logs. */
public final class Utility {
    /** The build flavour of this app, sent as the source of what it raises. */
    private static final String FLAVOR = "production";
    /**
     * The server's timestamp form, with no zone or fraction. It is read and written in the
     * device's default time zone, and SimpleDateFormat parses leniently, so out-of-range fields
     * roll over instead of failing.
     */
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * The on-screen form uses a 12-hour clock with an AM/PM marker, and English month names
     * whatever the device language, because every formatter here uses Locale.ENGLISH.
     */
    private static final String SHOWN_DATE = "dd MMM yyyy, hh:mm a";

    /**
     * Private, so the class is used only through its static methods.
     */
    private Utility() {
    }

    /** A message with one OK button. */
    public static void showDialogValidation(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.Ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** The extension of a file name or path, without its dot ("" when it has none). */
    public static String getFileExtension(String path) {
        // A dot before the last slash belongs to a folder name, so the last dot is compared with
        // the last slash. "photo.jpg" gives "jpg", "dir.v2/readme" gives "" (dot at 3, slash at
        // 6), and "file." gives "" because nothing follows the trailing dot.
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    /**
     * Fills a fresh DisplayMetrics from the window's default display, so callers read pixel sizes
     * and density from one object.
     */
    public static DisplayMetrics getDisplayMatrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static String getFlavor() {
        return FLAVOR;
    }

    /**
     * Null is rejected before the platform's EMAIL_ADDRESS pattern, and matches() needs the whole
     * text to fit, so surrounding spaces fail.
     */
    public static boolean isValidEmail(String email, Activity activity) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Records an exception caught at the given line of the given part. */
    public static void saveExceptionLog(Context context, String tag, String lineNo, Exception exception) {
        // Writes at error level to Logcat with the stack trace attached; this method keeps or
        // sends nothing anywhere else.
        Log.e(tag, "exception at line " + lineNo + ": " + exception, exception);
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        // ANDROID_ID can come back null, and it is replaced with an empty string so DeviceInfo
        // always gets a non-null id.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new DeviceInfo(id == null ? "" : id);
    }

    public static String getNotificationAppName() {
        // Reads the app_name resource through the static ProvidentialApplicationClass.mctx, so
        // that field must be non-null before this runs.
        return ProvidentialApplicationClass.mctx.getString(R.string.app_name);
    }

    /** The notification's small icon and its logo. */
    public static int getNotificationIcon() {
        return R.drawable.ic_notification;
    }

    public static int getNotificationIconLarge() {
        return R.drawable.ic_notification_large;
    }

    /**
     * A server date ("2026-12-15T10:30:00") as shown on screen, or a server day ("2026-12-15") as
     * "15 Dec 2026"; any other text stays as it is.
     */
    public static String changeDate(String date) {
        try {
            // Text without T is taken as a bare day. Null also skips this branch and falls to the
            // full parse, whose NullPointerException is caught, so null comes back as null.
            if (date != null && !date.contains("T")) {
                // Parsing is lenient: a day of 30 February is read as 2 March of that year, and
                // text after a valid day is ignored.
                Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
                return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(day);
            }
            // For example "2026-12-15T17:05:00" becomes "15 Dec 2026, 05:05 PM". Text with T that
            // does not fit throws ParseException and is returned unchanged.
            Date parsed = new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(SHOWN_DATE, Locale.ENGLISH).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** The colour a theme attribute (such as R.attr.theme_GreenColor_1) has in the activity's theme. */
    public static int getColor_FromTheme_AttrValue(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, an attribute that points to a colour resource is followed
        // through, so data holds the final ARGB value rather than a resource id.
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** The share icon of this flavour. */
    public static void setFlavor_ShareIcon(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_share_holding);
    }

    /**
     * A message that asks the user to complete the profile, with the way there: the profile of the
     * client, opened for an update.
     */
    public static void dialogToNavigateProfile(Activity activity, String title, String message) {
        // Non-cancelable: back and outside taps do nothing, so the user must pick update or
        // cancel.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.update_profile), (dialog, which) -> {
                    dialog.dismiss();
                    // The client bean is read again at tap time, not when the dialog is built.
                    // When it is null the dialog just closes and nothing opens.
                    if (EditProfileManager.getClientCreationBean() != null) {
                        activity.startActivity(new Intent(activity, AccountCreationActivity.class)
                                .putExtra("ums_id", EditProfileManager.getClientCreationBean()));
                    }
                })
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Whether the signed-in sub-broker's ARN has expired: its expiry date ("ARN Expiry Date",
     * dd/MM/yyyy) is before today, or not known.
     */
    public static boolean checkARNExpiry(Activity activity) {
        // The stored value must be in dd/MM/yyyy form for the parse below to succeed.
        String expiry = SharedPrefrenceDataMethods.getARNExpiryDate("ARN Expiry Date", activity);
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(expiry);
            // Today is cut to midnight so the comparison is by whole day. An expiry of today still
            // counts as valid, and before() turns true only from the next day.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return date.before(today.getTime());
        } catch (ParseException e) {
            // A stored value that does not parse as dd/MM/yyyy is reported as expired.
            return true;
        }
    }

    public static void logError(String tag, String message) {
        // String.valueOf turns a null message into the text "null", since Log.e needs non-null
        // text.
        Log.e(tag, String.valueOf(message));
    }

    public static void keyboardhide(Activity activity) {
        // Closing the keyboard needs the focused view's window token. With no focused view the
        // call is skipped and an open keyboard stays.
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Six digits, the first not 0. */
    public static boolean isValidIndianPinCode(String pinCode) {
        // matches() needs the whole text to fit and nothing trims it: "560001" passes, while
        // "060001" and " 560001" fail.
        return pinCode != null && pinCode.matches("[1-9][0-9]{5}");
    }

    /** Five letters, four digits, one letter (for example ABCDE1234F). */
    public static boolean isValidPanCardNo(String pan) {
        // Upper case only, so "abcde1234f" fails; callers must upper-case the text first.
        return pan != null && pan.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /** The image shown while a logo loads. */
    public static int GlideIcon() {
        return R.drawable.ic_image_loading;
    }

    /** Asks whether to drop the order being changed; yes clears the chosen schemes and closes the screen. */
    public static void showDialogForDeleteInvetment(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.Ok), (dialog, which) -> {
                    dialog.dismiss();
                    // The selected-scheme list lives in SchemeListManager and outlives this
                    // screen, so it is emptied before finish(). Cancel leaves the selection as it
                    // was.
                    SchemeListManager.getSelectedSchemeList().clear();
                    activity.finish();
                })
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Now, as the server writes dates. */
    public static String getCurrentDateTime() {
        // Written in the device's time zone with no zone mark, in the same SERVER_DATE form that
        // changeDate parses.
        return new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).format(new Date());
    }

    /** The device's IP address on its network ("0.0.0.0" when it has none). */
    public static String networkDetect(Context context) {
        try {
            // Interfaces and their addresses are walked in the order the platform lists them. The
            // first IPv4 address that is not loopback wins, and IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces, such as a SocketException, is logged, and the
            // fallback below is returned.
            Log.e("Utility", "no network address: " + e);
        }
        // Reached when no interface has a non-loopback IPv4 address or when listing failed.
        return "0.0.0.0";
    }
}
