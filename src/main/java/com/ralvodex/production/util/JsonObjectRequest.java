/*
 * Each send builds one OkHttp request carrying the stored token as a token header and the given
 * tag, and queues it on a client shared by all calls. OkHttp answers on its own threads, so both
 * outcomes are posted to the main looper before the listener runs; only a failure to encrypt the
 * body is reported at once, on the caller's thread. onReply receives any reply whose body parses
 * as JSON, whatever its HTTP status.
 */
package com.ralvodex.production.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ralvodex.production.common.SharedPrefrenceDataMethods;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A JSON request with the session token (method 1 = POST, else GET), plain or encrypted with
 * AesCipher (the body sent as cipher text, the reply decrypted), answered on the main thread.
 */
public final class JsonObjectRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    private static OkHttpClient client;

    /** What becomes of a request: its reply as a JSON object, or what went wrong. */
    public interface Listener {
        void onReply(JSONObject reply);

        void onError(String message);
    }

    private JsonObjectRequest() {
    }

    /**
     * Created on first use and then shared, so all requests reuse one connection pool;
     * synchronized keeps two first calls from making two clients.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static void send(Context context, int method, String url, String jsonBody, String tag, String apiName, boolean encrypted, Listener listener) {
        // The callbacks keep the application context for AesCipher rather than the passed
        // Activity.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder().url(url).tag(tag)
                .header("token", SharedPrefrenceDataMethods.getToken(context));
        try {
            // Any other method leaves the builder's default GET, and jsonBody is then unused.
            if (method == 1) {
                request.post(encrypted ? RequestBody.create(AesCipher.encrypt(app, jsonBody), TEXT) : RequestBody.create(jsonBody, JSON));
            }
        } catch (Exception e) {
            // Runs before anything is queued, and send returns without a request.
            listener.onError(apiName + " not sent: " + e);
            return;
        }
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Utils.showLog(tag, apiName + " failed: " + e);
                main.post(() -> listener.onError(apiName + " failed: " + e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                // Read here, off the main thread, because string() does network I/O; it reads the
                // whole body and closes it.
                String text = response.body().string();
                main.post(() -> {
                    JSONObject reply;
                    try {
                        // Decryption and parsing run on the main thread; a wrong key, cut text or
                        // non-JSON all end in onError.
                        reply = new JSONObject(encrypted ? AesCipher.decrypt(app, text) : text);
                    } catch (Exception e) {
                        Utils.showLog(tag, apiName + " reply not read: " + e);
                        listener.onError(apiName + " reply not read");
                        return;
                    }
                    listener.onReply(reply);
                });
            }
        });
    }
}
