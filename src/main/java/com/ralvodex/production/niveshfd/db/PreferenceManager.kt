/*
 * Keeps login and session values in one private SharedPreferences file and exposes them as
 * properties of IPreferenceHelper. Each getter reads through the generic get operator at the
 * bottom of the file, with the type taken from the property's declared type, and falls back to ""
 * for text or -1 for the login role. Each setter goes through the set operator, which opens its
 * own editor and applies it, so every assignment is saved on its own. clearPrefs empties the whole
 * file.
 */
package com.ralvodex.production.niveshfd.db

import android.content.Context
import android.content.SharedPreferences
import com.ralvodex.production.niveshfd.interfaces.IPreferenceHelper

class PreferenceManager(context: Context) : IPreferenceHelper {

    private var preferences: SharedPreferences

    /**
     * This initializer must stay above the init block, because property initializers and init
     * blocks run in the order they are declared, and init reads this name.
     */
    private val preferenceName = "RalvodexFDSDK"

    companion object {

        /**
         * These strings are the stored key names, so renaming one leaves values already saved
         * under the old key unreadable.
         */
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
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    /**
     * T is inferred as String here, so getString is called with a null default and an absent key
     * gives null, which becomes "".
     */
    override var deviceId: String
        get() = preferences[DEVICE_ID] ?: ""
        set(value) {
            preferences[DEVICE_ID] = value
        }

    override var flavor: String
        get() = preferences[Flavor] ?: ""
        set(value) {
            preferences[Flavor] = value
        }

    override var subBrokerID: String
        get() = preferences[KEY_SUB_BROKER_CODE] ?: ""
        set(value) {
            preferences[KEY_SUB_BROKER_CODE] = value
        }

    // For app ID
    override var appId: String
        get() = preferences[APP_ID] ?: ""
        set(value) {
            preferences[APP_ID] = value
        }

    // for EMAIL_MOB
    override var emailMob: String
        get() = preferences[EMAIL_MOB] ?: ""
        set(value) {
            preferences[EMAIL_MOB] = value
        }

    // For Password hash
    override var loginPasswordHash: String
        get() = preferences[KEY_LOGIN_PASSWORD] ?: ""
        set(value) {
            preferences[KEY_LOGIN_PASSWORD] = value
        }

    // for Token
    override var token: String
        get() = preferences[KEY_GET_TOKEN] ?: ""
        set(value) {
            preferences[KEY_GET_TOKEN] = value
        }

    // For NewApiToken
    override var newApiToken: String
        get() = preferences[KEY_GET_NEW_TOKEN] ?: ""
        set(value) {
            preferences[KEY_GET_NEW_TOKEN] = value
        }

    // for ClientCode
    override var clientCode: String
        get() = preferences[KEY_CLIENT_CODE] ?: ""
        set(value) {
            preferences[KEY_CLIENT_CODE] = value
        }

    // for LoginType
    override var loginType: String
        get() = preferences[LOGIN_TYPE] ?: ""
        set(value) {
            preferences[LOGIN_TYPE] = value
        }

    override var socId: String
        get() = preferences[SOC_ID] ?: ""
        set(value) {
            preferences[SOC_ID] = value
        }

    /**
     * The constant is qualified because inside the class the bare name UID refers to this
     * property, so an unqualified read would call this getter again.
     */
    override var UID: String
        get() = preferences[PreferenceManager.UID] ?: ""
        set(value) {
            preferences[PreferenceManager.UID] = value
        }

    override var mobileNumber: String
        get() = preferences[CLIENT_MOBILE] ?: ""
        set(value) {
            preferences[CLIENT_MOBILE] = value
        }

    override var clientUmsID: String
        get() = preferences[KEY_CLIENT_UMS_ID] ?: ""
        set(value) {
            preferences[KEY_CLIENT_UMS_ID] = value
        }

    /**
     * T is inferred as Int, and with no default given the get operator already returns -1 for an
     * absent key.
     */
    override var loginRole: Int
        get() = preferences[KEY_LOGIN_ROLE] ?: -1
        set(value) {
            preferences[KEY_LOGIN_ROLE] = value
        }

    override var language: String
        get() = preferences[CLIENT_LANGUAGE] ?: ""
        set(value) {
            preferences[CLIENT_LANGUAGE] = value
        }

    override fun clearPrefs() {
        // Removes every key in this preferences file, not only the ones declared above.
        preferences.edit().clear().apply()
    }

}

private inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    // With no arguments this calls the member edit(), so this extension does not call itself.
    val editor = edit()
    action(editor)
    editor.apply()
}

// Stores a value under the given key, choosing the editor method by the value's type
operator fun SharedPreferences.set(key: String, value: Any?) {
    // Each call gets a new editor and applies it, so setting two properties in a row saves two
    // separate edits.
    val editor = edit()
    // A null value matches the String? branch, because `is String?` is true for null, so it is
    // passed to putString.
    when (value) {
        is String? -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
    editor.apply()
}

// Reads a value of type T; numeric types fall back to -1 and booleans to false when no default is given
// Numeric types fall back to -1 and booleans to false when no default of the matching type is given
inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
    // T must be reified so its class can be compared here, for example a String property reads
    // through getString and an Int property through getInt.
    return when (T::class) {
        String::class -> getString(key, defaultValue as? String) as T?
        Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
        Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
        Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
        Long::class -> getLong(key, defaultValue as? Long ?: -1L) as T?
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}
