/*
 * Everything sits in a companion object and is called as Common.x with no instance. Field checks
 * come in pairs: an is* test decides, and on failure the screen calls commonErrorMethod or one of
 * its dropdown twins, which focuses the field, sets the layout's error and returns false;
 * removeError clears it later. Requests end in handleResponse or handleResponse1, which hide
 * ProgressUtil's loader and turn a Retrofit Response into a Resource, while exceptions take the
 * other path, through the handler that handleError builds. The spinner* fields are the one piece
 * of shared state.
 */
package com.ralvodex.production.niveshfd.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.text.InputFilter
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.adapter.RecommendedBankListAdapter
import com.ralvodex.production.niveshfd.model.Bank
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Helpers shared by the FD screens: dialogs, field errors, input rules and the handling of the
 * server's answers.
 */
class Common {
    companion object {
        /** Which date field openCalendarDialog fills. */
        const val DOB = 1
        const val NOMINEE_DOB = 2

        // The last item picked in each profile dropdown
        var spinnerTitle = ""
        /**
         * Shared static state: a value set on one screen stays for the rest of the process, and
         * nothing here resets it to empty.
         */
        var spinnerGender = ""
        var spinnerOccupation = ""
        var spinnerIncome = ""
        var spinnerApplicantRelation = ""
        var spinnerQualification = ""
        var spinnerMaritalStatus = ""
        var spinnerState = ""
        var spinnerCity = ""
        var spinnerNomineeTitle = ""
        var spinnerNomineeRelation = ""
        var spinnerGuardianRelation = ""

        /** Drops emoji and other pictographs from typed text. */
        val EMOJI_FILTER = InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            for (i in start until end) {
                // Each half of a surrogate pair is tested on its own, so emoji outside the basic
                // plane go as SURROGATE and symbols inside it as OTHER_SYMBOL; pasting "a", an
                // emoji and "b" keeps "ab".
                val type = Character.getType(source[i])
                if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) kept.append(source[i])
            }
            // Returning null tells the framework to take the source unchanged; the shorter text
            // replaces it only when something was dropped.
            if (kept.length == end - start) null else kept
        }

        /** Keeps letters and spaces only. */
        val onlyCharacters = InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            for (i in start until end) {
                // isLetter covers letters of any script; digits and punctuation do not pass, so
                // pasting "ab 2" keeps "ab ".
                if (source[i].isLetter() || source[i] == ' ') kept.append(source[i])
            }
            if (kept.length == end - start) null else kept
        }

        fun showDialogValidation(activity: Activity, msg: String?) {
            // A finishing screen can no longer show a window, so the dialog is skipped and the
            // message is not shown.
            if (activity.isFinishing) return
            AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        /** A refused permission: the settings button opens this app's settings page. */
        fun showDialogWithTwoButtons(activity: Activity, message: String, title: String) {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.settings)) { dialog, _ ->
                    dialog.dismiss()
                    // The package: URI opens this app's own details page, where the refused
                    // permission can be granted.
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    )
                }
                .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // No active network gives null and so false; a network still connecting already counts
            // as available.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        /** Shows the message on the field; returns false so a validator can return it. */
        fun commonErrorMethod(view: EditText, layout: TextInputLayout, msg: String): Boolean {
            // Focus moves to the failing field so the user is taken to it.
            view.requestFocus()
            layout.error = msg
            return false
        }

        /**
         * Same as commonErrorMethod, for dropdown fields.
         */
        fun commonSpinnerErrorMethod(view: AutoCompleteTextView, layout: TextInputLayout, msg: String): Boolean {
            view.requestFocus()
            layout.error = msg
            return false
        }

        fun commonErrorAutoCompleteMethod(view: AutoCompleteTextView, layout: TextInputLayout, msg: String): Boolean {
            view.requestFocus()
            layout.error = msg
            return false
        }

        fun removeError(layout: TextInputLayout) {
            // Only a layout that shows an error is touched, so this can run on every text change
            // without effect on valid fields.
            if (layout.error != null) {
                layout.error = null
                // Turning error off as well removes the line the error text took under the field.
                if (layout.isErrorEnabled) layout.isErrorEnabled = false
            }
        }

        /** Whole years from the date (yyyy-MM-dd; month and day may be one digit) to today; -1 if unreadable. */
        private fun age(date: String): Int {
            // SimpleDateFormat is lenient by default, so one-digit months and days parse and
            // out-of-range values roll over (month 13 moves into the next year); any parse failure
            // becomes -1.
            val born = try {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)
            } catch (e: Exception) {
                null
            } ?: return -1
            val birth = Calendar.getInstance().apply { time = born }
            val today = Calendar.getInstance()
            var years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            // Drop a year if this year's birthday is still ahead: born on day 200, today day 150
            // of a year 30 years on gives 30 - 1 = 29.
            if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) years--
            return years
        }

        /**
         * An unreadable date gives -1, outside 0..17, so it never counts as a minor.
         */
        fun isMinor(date: String): Boolean = age(date) in 0..17

        /**
         * Unreadable dates give -1 and so false.
         */
        fun isSeniorCitizens(date: String): Boolean = age(date) >= 60

        /** An applicant must be of age. */
        fun isAgeValidation(date: String): Boolean = age(date) >= 18

        /**
         * Ten digits, the first from 6 to 9; a leading 0, a +91 prefix or spaces all fail, so
         * strip them first.
         */
        fun isIndianMobileNo(mobile: String): Boolean = Regex("^[6-9]\\d{9}$").matches(mobile)

        /**
         * Upper case only: five letters, four digits, one letter, ten in all; lower-case input
         * fails, so uppercase before the check.
         */
        fun isValidPan(pan: String): Boolean = Regex("^[A-Z]{5}[0-9]{4}[A-Z]$").matches(pan)

        /** An individual's PAN has P as its fourth letter. */
        fun isValidIndividualPan(pan: String): Boolean = Regex("^[A-Z]{3}P[A-Z][0-9]{4}[A-Z]$").matches(pan)

        /**
         * Trimmed first; then words of ASCII letters joined by single spaces, so two spaces in a
         * row, a dot or an accented letter fails.
         */
        fun isValidName(name: String): Boolean = Regex("^[A-Za-z]+( [A-Za-z]+)*$").matches(name.trim())

        fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /**
         * The star also accepts the empty string and spaces alone, so pair it with a blank check.
         */
        fun isOnlyChar(text: String): Boolean = Regex("^[A-Za-z ]*$").matches(text)

        /**
         * Eleven characters: four capitals, a zero in fifth place, then six capitals or digits.
         */
        fun isValidIFSC(ifsc: String): Boolean = Regex("^[A-Z]{4}0[A-Z0-9]{6}$").matches(ifsc)

        /**
         * Also true for the four letters null, so a value written out as that text counts as
         * missing.
         */
        fun isNull(text: String): Boolean = text.isBlank() || text == "null"

        fun hideKeyboard(view: View, activity: Activity?) {
            val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** The banks that take FD deposits, in a full-screen list. */
        fun dialogEligibleBank(activity: Activity, list: MutableList<Bank>?) {
            val dialog = Dialog(activity).apply {
                setContentView(R.layout.layout_bank_list)
                setCancelable(true)
                // setLayout after setContentView makes the dialog fill the screen instead of
                // wrapping its content.
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
            val rv = dialog.findViewById<RecyclerView>(R.id.rvBankList)
            rv.layoutManager = LinearLayoutManager(activity)
            // A null list shows an empty list rather than failing.
            rv.adapter = RecommendedBankListAdapter(list ?: mutableListOf())
            // tvCancel closes it; being cancelable, Back does too.
            dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        /** A date as the server sends it, as yyyy-MM-dd (the date pickers' format). */
        fun getDate(serverDate: String): String {
            // The first pattern that parses wins; parse reads from the start and may leave
            // trailing text, so a zone or fraction after the seconds still matches, and the time
            // is dropped from the result.
            for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy")) {
                // Non-lenient, so day 31 in a 30-day month or month 13 fails this pattern instead
                // of rolling over.
                val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
                val date = try {
                    format.parse(serverDate)
                } catch (e: Exception) {
                    null
                }
                if (date != null) return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
            }
            // Nothing parsed: the text comes back as it came, so callers may still get a value not
            // in yyyy-MM-dd form.
            return serverDate
        }

        /**
         * Text after the last dot: "scan.v2.pdf" gives "pdf"; no dot gives the empty string.
         */
        fun getFileExtension(fileName: String): String = fileName.substringAfterLast('.', "")

        /**
         * Binary megabytes: 1,048,576 bytes gives 1.0, and 2,621,440 gives 2.5.
         */
        fun getFileSizeInMB(bytes: Long): Double = bytes / (1024.0 * 1024.0)

        fun handleResponse(response: Response<JsonObject>): Resource<JsonObject> {
            // The loader is hidden first, so it closes on every answer, good or bad.
            ProgressUtil.hideLoading()
            // Success needs a 2xx code and a body; a 2xx with no body falls through to Error
            // carrying that code.
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let { return Resource.Success(it) }
            }
            // message() is the status line's reason text, and code() is the status number that
            // Error keeps as errorCode.
            return Resource.Error(response.message(), response.code())
        }

        /**
         * Same as handleResponse, for answers read as plain text, such as the one
         * getIfscCodeDetailsCheckMutableData holds.
         */
        fun handleResponse1(response: Response<String>): Resource<String> {
            ProgressUtil.hideLoading()
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let { return Resource.Success(it) }
            }
            return Resource.Error(response.message(), response.code())
        }

        /** A request that failed on the way (no answer): hide the loader and say why. */
        fun handleError(activity: Activity): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            ProgressUtil.hideLoading()
            // Covers exceptions thrown while the request runs, such as a timeout, which never
            // reach handleResponse; the dialog shows the exception's own message after a fixed
            // prefix.
            showDialogValidation(activity, "Response : ${exception.localizedMessage}")
        }
    }
}
