/*
 * Declares the result hooks for a network request: a response, an error that still carries a
 * response, or a thrown failure. Each one passes back the request code and the Activity.
 */
package com.ralvodex.production.interfaces;

import android.app.Activity;

import retrofit2.Response;

import okhttp3.ResponseBody;

public interface ApiCallback {

    void onResponse(Response<ResponseBody> response, int requestCode, Activity activity);

    void onError(Response<ResponseBody> response, int requestCode, Activity activity);

    void onFailure(Throwable t, int requestCode, Activity activity);

}
