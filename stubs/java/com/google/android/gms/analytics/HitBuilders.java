// Stand-in for Google Analytics' HitBuilders (its play-services-analytics-impl is not served): builds the hit's parameter map.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public Map<String, String> build() {
            params.put("&t", "event");
            return new LinkedHashMap<>(params);
        }
    }
}
