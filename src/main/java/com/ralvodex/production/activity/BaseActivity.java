/*
 * Shared base for the app's screens. onCreate records the screen in mActivity. A connectivity
 * receiver is live only between onResume and onPause and forwards each change to the
 * OnInternetListener hook. executeJsonObjectRequest_Encrypt wraps JsonObjectRequest with a
 * progress dialog and routes the reply to the onSuccessResponse and onErrorResponse hooks.
 * Subclasses override only the hooks they need; the defaults do nothing.
 */
package com.ralvodex.production.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralvodex.production.model.ErrorResponse;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.JsonObjectRequest;

import org.json.JSONObject;

/**
 * The app's base screen. mActivity is the screen itself, set in onCreate before the subclass's own
 * onCreate body runs, for the code that needs the Activity (dialogs, preferences, requests). It
 * also sends encrypted JSON requests, whose decrypted replies come to onSuccessResponse (or
 * onErrorResponse), and tells OnInternetListener when the connection comes or goes.
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's own extras are not read. The state is checked again with
            // Common.isNetworkAvailable and passed on as a boolean "network" extra on a new
            // Intent.
            OnInternetListener(new Intent().putExtra("network", Common.isNetworkAvailable(BaseActivity.this)));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Changes that happen while the screen is paused are not reported, because the receiver
        // exists only between onResume and onPause.
        ContextCompat.registerReceiver(this, networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume, since unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
    }

    /** Called when the connection comes or goes; the "network" extra is true when online. */
    public void OnInternetListener(Intent intent) {
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void hideProgressDialog() {
        Common.dismisDialog();
    }

    /**
     * Sends jsonBody encrypted to url (method 1 = POST) with the session token, with a progress
     * dialog; the decrypted reply goes to onSuccessResponse, a failure to onErrorResponse.
     */
    public void executeJsonObjectRequest_Encrypt(int method, String url, String jsonBody, String tag, String apiName) {
        Common.progressDialog(this, "Please wait ...");
        JsonObjectRequest.send(this, method, url, jsonBody, tag, apiName, true, new JsonObjectRequest.Listener() {
            @Override
            public void onReply(JSONObject reply) {
                // The dialog is closed before the hook runs, so a dialog the subclass opens in its
                // handler is not closed by this one.
                hideProgressDialog();
                onSuccessResponse(reply);
            }

            @Override
            public void onError(String message) {
                hideProgressDialog();
                // The request's tag goes into the ErrorResponse so that a subclass with several
                // requests can tell which one failed.
                onErrorResponse(new ErrorResponse(tag, message));
            }
        });
    }

    public void onSuccessResponse(JSONObject response) {
    }

    public void onErrorResponse(ErrorResponse errorResponse) {
    }
}
