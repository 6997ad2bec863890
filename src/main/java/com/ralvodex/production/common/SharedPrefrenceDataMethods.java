/*
 * Reads and writes session values in one private SharedPreferences file. Every getter except
 * getToken takes its key from the caller, so callers and the sign-in code that writes the values
 * must use the same key strings. A missing key gives the type's default (0, false or an empty
 * string) rather than null. Writes go through apply, which updates memory at once and saves to
 * disk later.
 */
package com.ralvodex.production.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session values the screens read (role, login codes, token, ...), kept in one
 * SharedPreferences file under the keys the callers pass. They are written at sign-in.
 */
public final class SharedPrefrenceDataMethods {
    /** The preferences file that holds the session values. */
    public static final String PREFS_NAME = "RalvodexSession";
    /**
     * getToken alone uses a fixed key, so the token has to be stored under this exact name.
     */
    private static final String TOKEN = "Token";

    private SharedPrefrenceDataMethods() {
    }

    /**
     * The file is looked up on every call; the platform returns one shared instance per name
     * within a process.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getLoginRole(String key, Context context) {
        // 0 is also the default, so a stored role of 0 cannot be told apart from no role.
        return prefs(context).getInt(key, 0);
    }

    public static String getRMcode(String key, Context context) {
        // This and the string getters below differ only in name; each returns the value stored
        // under the given key, or an empty string when none is stored.
        return prefs(context).getString(key, "");
    }

    public static String getSubBrokerID(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static String getClientcode(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static boolean getSubBroker_isMasterBroker(String key, Context context) {
        // Gives false when the flag has never been stored.
        return prefs(context).getBoolean(key, false);
    }

    public static String getToken(Context context) {
        return prefs(context).getString(TOKEN, "");
    }

    public static String getUserUid(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static String getReferralCode(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static String getNomineeAuthStatus(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static String getNomineeAuthMessage(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static String getSubBrokerName(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static String getFamilyUserID(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    /** The expiry date of the sub-broker's ARN, dd/MM/yyyy ("" when not known). */
    public static String getARNExpiryDate(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void setGcmAppId(String gcmAppId, Context context, String key) {
        // The argument order is value, context, key, the reverse of the getters' key-then-context
        // order.
        prefs(context).edit().putString(key, gcmAppId).apply();
    }

    public static String getEUINumber(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static String getARNNumber(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    /** Whether a transaction larger than the holding is let through (the "Set Flag" override). */
    public static boolean getFlagForOtherTransaction(String key, Context context) {
        // getBoolean throws ClassCastException if the key holds another type, so this key must
        // only ever be written as a boolean.
        return prefs(context).getBoolean(key, false);
    }

    public static void setFlagForOtherTransaction(boolean flag, Context context, String key) {
        // Writes with apply, so a later read in the same process sees the new flag at once.
        prefs(context).edit().putBoolean(key, flag).apply();
    }

    /** The id of the redemption questionnaire answered last. */
    public static void setQueId(Context context, String queId) {
        // Unlike the other setters, this one uses a fixed key, so readers must ask for "Que Id"
        // with the space included.
        prefs(context).edit().putString("Que Id", queId).apply();
    }

    public static void setQueAllowed(boolean allowed, Context context, String key) {
        // The caller supplies the key, so it must match the one later used to read the flag.
        prefs(context).edit().putBoolean(key, allowed).apply();
    }
}
