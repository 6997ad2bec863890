/*
 * Gathers two calls that act in the background. downloadExcel hands a spreadsheet download to the
 * system DownloadManager, which saves it to the public Downloads folder. readNotificationCall
 * builds a JSON report of a notification's status and posts it asynchronously through one shared
 * OkHttp client, so only log lines record the outcome. Both return at once and give the caller no
 * result.
 */
package com.ralvodex.production.common;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.ralvodex.production.api.ServerUrl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Calls shared by several parts: downloads, notification reports. */
public final class CommonKeyUtility {
    /** Where a notification's status (delivered, ...) is reported. */
    private static final String READ_NOTIFICATION_URL = ServerUrl.of("https://api.broker.example/api/ReadNotificationCall");
    /**
     * A single client serves every report, so the calls share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private CommonKeyUtility() {
    }

    /** Downloads a spreadsheet into the public Downloads folder, with a notification when done. */
    public static void downloadExcel(Activity activity, String url, String fileName, String title) {
        // A null or empty title falls back to the file name for the download notification.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title == null || title.isEmpty() ? fileName : title)
                .setMimeType("application/vnd.ms-excel")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // enqueue hands the work to the system service and returns at once, so the toast below
        // says only that the download started.
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
    }

    /** Reports a notification's status for this device to the server, in the background. */
    public static void readNotificationCall(String tag, String deviceId, String status, JSONObject payload) {
        // The payload must not be null, because its NotificationId is read and the whole payload
        // is embedded as well.
        JSONObject body = new JSONObject();
        try {
            body.put("DeviceId", deviceId);
            body.put("Status", status);
            // optString returns a default instead of throwing when the payload has no
            // NotificationId, so the report is still sent.
            body.put("NotificationId", payload.optString("NotificationId"));
            body.put("Payload", payload);
        } catch (JSONException e) {
            Log.e(tag, "report not built", e);
            // A report that cannot be built is logged and dropped, and nothing is sent.
            return;
        }
        Request request = new Request.Builder()
                .url(READ_NOTIFICATION_URL)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        // enqueue runs the call on OkHttp worker threads, so these callbacks are off the main
        // thread and must not touch views.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(tag, status + " not reported", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d(tag, status + " reported: " + response.code());
                // Closing the response releases its connection; the body is never read.
                response.close();
            }
        });
    }
}
