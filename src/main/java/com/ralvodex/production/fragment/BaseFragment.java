/*
 * Holds the host activity and routes the subclasses' network calls. Both public request methods go
 * through send, which may show a progress dialog and then hands the request to JsonObjectRequest.
 * The reply always dismisses the dialog, and reaches onSuccessResponse only while the fragment is
 * still added. Errors are only logged.
 */
package com.ralvodex.production.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.JsonObjectRequest;
import com.ralvodex.production.util.Utils;

import org.json.JSONObject;

/**
 * Base of the app's fragments: the host activity and JSON requests whose replies come back to
 * onSuccessResponse on the main thread (plain or encrypted), with a progress dialog while one is
 * under way.
 */
public class BaseFragment extends Fragment {
    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or attaching throws ClassCastException.
        // Subclasses use mActivity from this point on.
        mActivity = (AppCompatActivity) context;
    }

    /**
     * Sends jsonBody to url (method 1 = POST, else GET) with the session token; the reply, read as
     * a JSON object, goes to onSuccessResponse.
     */
    public void executeJsonObjectRequest(boolean showProgress, int method, String url, String jsonBody, String tag, String apiName) {
        send(showProgress, method, url, jsonBody, tag, apiName, false);
    }

    /**
     * As executeJsonObjectRequest, with the body sent encrypted (AesCipher) and the reply decrypted
     * before it reaches onSuccessResponse.
     */
    public void executeJsonObjectRequest_Encrypt(boolean showProgress, int method, String url, String jsonBody, String tag, String apiName) {
        send(showProgress, method, url, jsonBody, tag, apiName, true);
    }

    private void send(boolean showProgress, int method, String url, String jsonBody, String tag, String apiName, boolean encrypted) {
        // Skips the dialog before onAttach, when there is no activity to show it in.
        if (showProgress && mActivity != null) {
            Common.progressDialog(mActivity, "Please wait ...");
        }
        JsonObjectRequest.send(mActivity, method, url, jsonBody, tag, apiName, encrypted, new JsonObjectRequest.Listener() {
            @Override
            public void onReply(JSONObject reply) {
                // Dismisses the dialog before the isAdded check, so it closes even if the fragment
                // has already left its activity.
                hideProgressDialog();
                // Stops the reply from reaching subclass code that touches views after the
                // fragment is detached.
                if (isAdded()) {
                    onSuccessResponse(reply);
                }
            }

            @Override
            public void onError(String message) {
                // The error message is only logged under tag; subclasses are never told about it.
                Utils.showLog(tag, message);
                hideProgressDialog();
            }
        });
    }

    /**
     * Empty by default. Every request of a subclass arrives here, so an override must work out
     * from the reply itself which call it answers.
     */
    public void onSuccessResponse(JSONObject response) {
    }

    public void hideProgressDialog() {
        Common.dismisDialog();
    }
}
