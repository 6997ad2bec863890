package com.ralvodex.production.common;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

/** Calls shared by several screens: downloads. */
public final class CommonKeyUtility {
    private CommonKeyUtility() {
    }

    /** Downloads a spreadsheet into the public Downloads folder, with a notification when done. */
    public static void downloadExcel(Activity activity, String url, String fileName, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title == null || title.isEmpty() ? fileName : title)
                .setMimeType("application/vnd.ms-excel")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
    }
}
