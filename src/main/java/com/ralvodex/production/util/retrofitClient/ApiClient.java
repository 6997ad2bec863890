/*
 * Builds Retrofit proxies for ApiInterface over one shared OkHttp client, and wraps enqueued calls
 * so their results reach an ApiCallback. getClient makes a new Retrofit and proxy each time, but
 * okHttpClient() builds the client once and reuses it. The connection pool and logging are
 * therefore shared by every proxy. The callback executor posts to the main looper, which is why
 * apiRequest's callback methods can touch views directly.
 */
package com.ralvodex.production.util.retrofitClient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ralvodex.production.api.ServerUrl;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.interfaces.ApiInterface;
import com.ralvodex.production.util.Utils;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The mutual fund back end (ApiInterface), and apiRequest, which sends a call and hands its outcome
 * to an ApiCallback on the main thread with the caller's request code and activity.
 */
public class ApiClient {
    /**
     * Created lazily by okHttpClient() and never replaced after that.
     */
    private static OkHttpClient okHttpClient;

    public ApiClient() {
    }

    /**
     * synchronized so two first callers on different threads cannot each build a client.
     */
    private static synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs full request and response bodies; only the "token" header is masked.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            logging.redactHeader("token");
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public static ApiInterface getClient() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.fundapp.example/api/"))
                .client(okHttpClient())
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    /**
     * A reply with a success status goes to onResponse, any other reply to onError, and a call that
     * got no reply to onFailure. className, requestJson (may be null) and methodName name the call
     * in the log.
     */
    public void apiRequest(Call<ResponseBody> call, ApiCallback callback, int requestCode, Activity activity, String className, JSONObject requestJson, String methodName) {
        Utils.showLog(className, methodName + " -> " + requestJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // isSuccessful means a status from 200 to 299, and everything else goes to
                // onError. The body is not read here, so the callback must consume and close it.
                if (response.isSuccessful()) {
                    callback.onResponse(response, requestCode, activity);
                } else {
                    callback.onError(response, requestCode, activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Network errors, timeouts and cancelled calls land here with no response.
                callback.onFailure(t, requestCode, activity);
            }
        });
    }
}
