// Stand-in for Google Analytics' Tracker (its play-services-analytics-impl is not served): keeps the screen name, fields and hits in memory.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    public final String trackingId;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void send(Map<String, String> params) {
        hits.add(params);
    }
}
