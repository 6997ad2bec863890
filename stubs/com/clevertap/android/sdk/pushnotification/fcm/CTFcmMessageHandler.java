/*
 * Always true; CleverTap's handler gives false for pushes not its own.
 */
package com.clevertap.android.sdk.pushnotification.fcm;

import android.content.Context;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

/**
 * Stand-in for CleverTap's handler of its own push messages (part of the CleverTap stand-in): it
 * records the message it is handed to render and logs it; it shows nothing.
 */
public class CTFcmMessageHandler {
    public boolean createNotification(Context context, RemoteMessage message) {
        Log.i("CleverTap", "render push " + message.getData());
        CleverTapAPI.getDefaultInstance(context).renderedMessages.add(new HashMap<>(message.getData()));
        return true;
    }
}
