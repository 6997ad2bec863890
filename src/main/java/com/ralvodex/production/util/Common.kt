/*
 * Shared UI and networking helpers: a single progress dialog kept in one private field, a
 * connectivity check, showing and clearing field errors, and input validation and masking.
 * Coroutine failures and Retrofit responses are handled here too, and both paths hide the
 * ProgressUtil loader first. The dialog calls work as a pair: progressDialog creates and shows a
 * dialog only while the field is null, and dismisDialog must clear it before another can appear.
 * handleResponse turns a Retrofit Response into a Resource for callers to post.
 */
package com.ralvodex.production.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvodex.production.R
import com.ralvodex.production.activity.QueriesActivity

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import com.google.gson.JsonObject

import retrofit2.HttpException
import retrofit2.Response

import java.io.IOException
import java.util.regex.Pattern

object Common {
    private var dialog: ProgressDialog? = null

    /**
     * Method to dismis current dialog
     */
    @JvmStatic
    fun dismisDialog() {
        // Clearing the reference even when the dialog is already hidden lets the next
        // progressDialog call create a new one.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }

    /**
     * Method to check if network is available or not
     */
    @JvmStatic
    fun isNetworkAvailable(mContext: Context): Boolean {
        val connectivityManager =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network; a network that is still connecting counts
        // as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    /**
     * Method to show progress dialog
     */
    @JvmStatic
    fun progressDialog(context: Context, msg: String) {
        // The context must be an Activity, or this cast throws.
        val activity = context as Activity
        // Only one dialog exists at a time; while one is held, later calls do nothing.
        if (dialog == null && !activity.isFinishing) {
            dialog = ProgressDialog(context)
            dialog!!.setMessage(msg)
            dialog!!.isIndeterminate = true
            dialog!!.setCancelable(false)
            dialog!!.show()
        }
    }

    fun showFieldError(
        inputText: TextInputEditText,
        inputError: TextInputLayout,
        strMessage: String
    ): Boolean {
        inputText.requestFocus()
        inputError.error = strMessage
        // Always returns false, so a validator can return this call directly as its failed result.
        return false
    }

    fun showDropdownError(
        inputText: MaterialAutoCompleteTextView,
        inputError: TextInputLayout,
        strMessage: String
    ): Boolean {
        inputText.requestFocus()
        inputError.error = strMessage
        return false
    }


     fun handleError(activity: Activity): CoroutineExceptionHandler {

      return  object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Hides the loader first so a failed coroutine does not leave it showing.
                ProgressUtil.hideLoading()
                when(exception) {
                    is IOException, is HttpException -> {
                        // Operation Failed

                        if(exception.message == "timeout"){
                            // A message of exactly "timeout" gets a short toast; any other IO or
                            // HTTP failure shows a dialog with its message and cause.
                            Toast.makeText(activity, "Response : ${exception.message}", Toast.LENGTH_SHORT)
                                .show()
                        }else {
                            Utility.showDialogValidation(
                                activity, "Response : ${exception.message} Cause: ${exception.cause}"
                            )
                        }
                    }
                    else -> {

                        Utility.showDialogValidation(activity, "Response : ${exception.localizedMessage}")

                    }
                }
            }
        }
    }



    fun handleResponse(response: Response<JsonObject>): Resource<JsonObject> {
        // Runs for every response, so the loader closes whichever outcome follows.
        ProgressUtil.hideLoading()
        // Success needs isSuccessful and a non-null body; anything else becomes an Error carrying message().
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let { return Resource.Success(it) }
        }
        return Resource.Error(response.message())

    }


    fun isIndianMobileNumber(mobileNumber : String?): Boolean {
        // Ten digits with the first from 6 to 9: "9876543210" matches, but "5876543210" and
        // "987654321" do not; null becomes "null" and fails.
        val regex = "^[6-9]\\d{9}$" // Regular expression to validate Indian mobile numbers
        val pattern: Pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(mobileNumber.toString())
        return matcher.matches()
    }

    fun maskEmailString(input: String): String {
        val prefix = input.take(2)
        val domain = input.substringAfter("@")
        return "$prefix*****@$domain"
    }
    fun maskString(input: String?) : String{
        input?.let{
            // Replaces each character that has at least three characters after it, so "123456"
            // becomes "***456" and inputs of three or fewer characters stay unchanged.
            return it.replace(Regex(".(?=.{3})"), "*")
        }?:run{
            return ""
        }
    }

    fun removeErrors(textInputLayout : TextInputLayout){
        // Acts only when an error is currently set; otherwise the layout is left as it is.
        if(textInputLayout.error!=null){
            textInputLayout.error = null
            if(textInputLayout.isErrorEnabled){
                textInputLayout.setErrorEnabled(false)
            }
        }
    }

    fun showDialogValidationSingleButton(activity: Activity?, text: CharSequence?) {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setMessage(text)
        alertDialogBuilder.setCancelable(false)
        // With a null activity the dialog is shown without any button.
        if (activity != null) {
            alertDialogBuilder.setPositiveButton(
                activity.getString(R.string.Ok)
            ) { dialogInterface, _ ->
                val intent = Intent(activity, QueriesActivity::class.java)
                // The OK button opens QueriesActivity with the activities above it cleared, then
                // finishes the current activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
                activity.finish()
                dialogInterface.dismiss()

            }
        }
        alertDialogBuilder.show()
    }




}
