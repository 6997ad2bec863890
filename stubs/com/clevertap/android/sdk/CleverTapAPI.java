package com.clevertap.android.sdk;

import android.content.Context;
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

    public final List<Event> events = new ArrayList<>();

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.i("CleverTap", "event " + eventName + " " + eventActions);
        events.add(new Event(eventName, new HashMap<>(eventActions)));
    }
}
