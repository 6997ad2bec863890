package com.ralvodex.production.niveshfd.db

import android.content.Context
import android.content.SharedPreferences
import com.ralvodex.production.niveshfd.interfaces.IPreferenceHelper

class PreferenceManager(context: Context) : IPreferenceHelper {

    private var preferences: SharedPreferences

    /**
     * This file name and the key strings below are persisted. Renaming any of them leaves earlier
     * values unreadable.
     */
    private val preferenceName = "RalvodexFDSDK"

    companion object {

        const val SOC_ID = "SOC_ID"
        const val APP_ID = "AppId"
        const val EMAIL_MOB = "EMAIL_MOB"
        const val DEVICE_ID = "DEVICE_ID"
        const val KEY_LOGIN_PASSWORD = "LOGIN_PASSWORD"
        const val KEY_GET_TOKEN = "GetToken"
        const val KEY_GET_NEW_TOKEN = "GetNewToken"
        const val LOGIN_TYPE = "LoginType"
        const val KEY_CLIENT_CODE = "ClientCode"
        const val KEY_CLIENT_UMS_ID = "UMS_Id"
        const val UID = "UID"
        const val CLIENT_MOBILE = "Mobile"
        const val CLIENT_LANGUAGE = "LANGUAGE"
        const val Flavor = "flavor"
        const val KEY_SUB_BROKER_CODE ="SubBrokerCode"
        const val KEY_USER_UID = "UserUid"
        const val KEY_LOGIN_ROLE ="LoginRole"
    }

    init {
        // MODE_PRIVATE limits the file to this app's user ID.
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    override fun setDeviceId(appName: String) {
        preferences[DEVICE_ID] = appName
    }

    /**
     * A missing key reads as null from getString and becomes "" here, so callers cannot tell an
     * unset value from an empty one. The other String getters follow the same rule.
     */
    override fun getDeviceId(): String = preferences[DEVICE_ID] ?: ""

    override fun setFlavor(flavor: String) {
        preferences[Flavor] = flavor
    }

    override fun getFlavor(): String = preferences[Flavor] ?: ""

    override fun getSubBrokerID(): String = preferences[KEY_SUB_BROKER_CODE] ?: ""

    override fun setSubBrokerID(appName: String) {
        preferences[KEY_SUB_BROKER_CODE] = appName
    }

    // For app ID
    override fun setAppId(appName: String) {
        preferences[APP_ID] = appName
    }

    override fun getAppId(): String = preferences[APP_ID] ?: ""

    // for EMAIL_MOB
    override fun setEmailMob(appName: String) {
        preferences[EMAIL_MOB] = appName
    }

    override fun getEmailMob(): String = preferences[EMAIL_MOB] ?: ""

    // For Password hash
    override fun setLoginPasswordHash(appName: String) {
        preferences[KEY_LOGIN_PASSWORD] = appName
    }

    override fun getLoginPasswordHash(): String = preferences[KEY_LOGIN_PASSWORD] ?: ""

    // for Token
    override fun setToken(appName: String) {
        preferences[KEY_GET_TOKEN] = appName
    }

    override fun getToken(): String = preferences[KEY_GET_TOKEN] ?: ""

    // For NewApiToken
    override fun setNewApiToken(appName: String) {
        preferences[KEY_GET_NEW_TOKEN] = appName
    }

    override fun getNewApiToken(): String = preferences[KEY_GET_NEW_TOKEN] ?: ""

    // for ClientCode
    override fun setClientCode(appName: String) {
        preferences[KEY_CLIENT_CODE] = appName
    }

    override fun getClientCode(): String = preferences[KEY_CLIENT_CODE] ?: ""

    // for LoginType
    override fun setLoginType(appName: String) {
        preferences[LOGIN_TYPE] = appName
    }

    override fun getLoginType(): String = preferences[LOGIN_TYPE] ?: ""


    override fun setSocId(appName: String) {
        preferences[SOC_ID] = appName
    }

    override fun getSocId(): String = preferences[SOC_ID] ?: ""

    override fun setUID(appName: String) {
        preferences[UID] = appName
    }

    override fun getUID(): String = preferences[UID]?:""


    override fun setMobileNumber(appName: String) {
        preferences[CLIENT_MOBILE] = appName
    }

    override fun getMobileNumber(): String = preferences[CLIENT_MOBILE]?:""

    override fun setClientUmsID(appName: String) {
        preferences[KEY_CLIENT_UMS_ID] = appName
    }

    override fun getClientUmsID(): String = preferences[KEY_CLIENT_UMS_ID]?:""

    override fun setLoginRole(loginRole: Int) {
        preferences[KEY_LOGIN_ROLE] = loginRole
    }

    /**
     * The role is stored as an Int. The get operator already substitutes -1 when the key is
     * absent, so an unset role reads as -1.
     */
    override fun getLoginRole(): Int = preferences[KEY_LOGIN_ROLE]?:-1

    override fun setLanguage(appName: String) {
        preferences[CLIENT_LANGUAGE] = appName
    }

    override fun getLanguage(): String = preferences[CLIENT_LANGUAGE]?:""

    override fun clearPrefs() {
        // This removes every key in this file, including tokens and client data. Afterwards the
        // String getters return "" and the login role returns -1.
        preferences.edit().clear().apply()
    }


}

// Stores a value under the given key, choosing the editor method by the value's type
operator fun SharedPreferences.set(key: String, value: Any?) {
    val editor = edit()
    // The String? branch also matches null, so setting null goes to putString, which removes the
    // key instead of storing a value.
    when (value) {
        is String? -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
    // apply updates the in-memory values at once and writes to disk in the background, reporting
    // no failure.
    editor.apply()
}

// Reads a value of type T; numeric types fall back to -1 and booleans to false when no default is given
inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
    // T comes from the expected type at the call site, so each getter's declared return type picks
    // the branch. A key stored under another type makes the platform getter throw
    // ClassCastException.
    return when (T::class) {
        String::class -> getString(key, defaultValue as? String) as T?
        Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
        Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
        Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
        Long::class -> getLong(key, defaultValue as? Long ?: -1L) as T?
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}
