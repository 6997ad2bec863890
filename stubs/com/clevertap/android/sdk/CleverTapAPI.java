/*
 * Records and logs what the app calls it with, in one shared instance that tests can read back.
 * createNotificationChannel only records the channel id, unlike the CleverTap SDK, which registers
 * a notification channel with Android. The context passed in is never used.
 */
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the CleverTap analytics and push SDK (not a copy of it): the members the app calls,
 * each recording what it is given and logging it. Nothing is sent anywhere.
 */
public class CleverTapAPI {
    private static CleverTapAPI defaultInstance;

    /** One recorded event: its name and properties. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    /** What the data of a push message says about it: whether it is one of CleverTap's own. */
    public static final class NotificationInfo {
        public final boolean fromCleverTap;

        NotificationInfo(boolean fromCleverTap) {
            this.fromCleverTap = fromCleverTap;
        }
    }

    /** The data key that marks CleverTap's own push messages. */
    public static final String PUSH_MARKER = "wzrk_pn";

    public final List<Event> events = new ArrayList<>();
    /** The notification channels asked for, by id. */
    public final List<String> channels = new ArrayList<>();
    /** The push messages handed over to render, as their data. */
    public final List<Map<String, String>> renderedMessages = new ArrayList<>();
    /** The push tokens registered. */
    public final List<String> fcmTokens = new ArrayList<>();

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public static NotificationInfo getNotificationInfo(Bundle extras) {
        return new NotificationInfo(extras != null && extras.containsKey(PUSH_MARKER));
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
                                                 String channelDescription, int importance, boolean showBadge) {
        Log.i("CleverTap", "channel " + channelId + " " + channelName + " (" + channelDescription + ")");
        getDefaultInstance(context).channels.add(channelId);
    }

    public void pushFcmRegistrationId(String fcmId, boolean register) {
        Log.i("CleverTap", "push token " + fcmId + " register=" + register);
        fcmTokens.add(fcmId);
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.i("CleverTap", "event " + eventName + " " + eventActions);
        events.add(new Event(eventName, new HashMap<>(eventActions)));
    }
}
