/*
 * Wraps one private SharedPreferences file with typed setters and getters under fixed key names.
 * Writes use apply(), so a new value is readable at once while saving to disk happens in the
 * background. Absent values read as "" or false.
 */
package prefs

import android.content.Context

/**
 * The partner-onboarding session values, kept in their own SharedPreferences file.
 */
class SessionPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("SessionPrefs", Context.MODE_PRIVATE)

    fun saveAppId(appId: String) = prefs.edit().putString(APP_ID, appId).apply()

    fun saveFlavor(flavor: String) = prefs.edit().putString(FLAVOR, flavor).apply()

    fun getSource(): String = prefs.getString(SOURCE, "") ?: ""

    fun setViewPagerShown(shown: Boolean) = prefs.edit().putBoolean(VIEW_PAGER_SHOWN, shown).apply()

    /** The intro pager is shown once: after that the partner goes straight to sign-up. */
    fun isSignedUp(): Boolean = prefs.getBoolean(VIEW_PAGER_SHOWN, false)

    companion object {
        // These are the stored key names; renaming one leaves values saved under the old name
        // unread.
        private const val APP_ID = "AppID"
        private const val FLAVOR = "flavor"
        private const val SOURCE = "Source"
        private const val VIEW_PAGER_SHOWN = "viewPagerShown"
    }
}
