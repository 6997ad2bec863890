package com.ralvodex.production.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.util.AesCipher;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.Utils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Base of the app's fragments: the host activity and JSON requests whose replies come back to
 * onSuccessResponse on the main thread (plain or encrypted), with a progress dialog while one is
 * under way.
 */
public class BaseFragment extends Fragment {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    private static OkHttpClient client;

    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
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
        if (showProgress && mActivity != null) {
            Common.progressDialog(mActivity, "Please wait ...");
        }
        Context context = mActivity.getApplicationContext();
        Request.Builder request = new Request.Builder().url(url).tag(tag)
                .header("token", SharedPrefrenceDataMethods.getToken(mActivity));
        if (method == 1) {
            try {
                request.post(encrypted ? RequestBody.create(AesCipher.encrypt(context, jsonBody), TEXT) : RequestBody.create(jsonBody, JSON));
            } catch (Exception e) {
                Utils.showLog(tag, apiName + " not sent: " + e);
                hideProgressDialog();
                return;
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Utils.showLog(tag, apiName + " failed: " + e);
                main.post(() -> hideProgressDialog());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                String text = response.body().string();
                main.post(() -> {
                    hideProgressDialog();
                    if (!isAdded()) {
                        return;
                    }
                    try {
                        onSuccessResponse(new JSONObject(encrypted ? AesCipher.decrypt(context, text) : text));
                    } catch (Exception e) {
                        Utils.showLog(tag, apiName + " reply not read: " + e);
                    }
                });
            }
        });
    }

    public void onSuccessResponse(JSONObject response) {
    }

    public void hideProgressDialog() {
        Common.dismisDialog();
    }
}
