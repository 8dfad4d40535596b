// Stand-in for Firebase Analytics (served, but it reports to Google's servers, which can't be had here): keeps the logged events and user
// properties in memory for the app process; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
    }

    private static FirebaseAnalytics instance;

    public final List<String> events = new ArrayList<>();
    public final Map<String, String> userProperties = new LinkedHashMap<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name);
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
