package com.quaderio.android.model;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One operational area of a provider, read from an entry of the "areas" array: its kind (include,
 * exclude, forbidden) and its polygon.
 */
public class ProviderArea {

    public enum AreaType {
        INCLUDE,
        EXCLUDE,
        FORBIDDEN
    }

    public String providerName;
    public AreaType type = AreaType.INCLUDE;
    public List<LatLng> points = new ArrayList<>();

    public ProviderArea(String providerName) {
        this.providerName = providerName;
    }

    /**
     * Reads "type" (include/exclude/forbidden, any case) and "points" (objects with lat and lon,
     * or lng).
     */
    public void parseFromJson(JSONObject object) {
        String t = object.optString("type", AreaType.INCLUDE.name());
        try {
            type = AreaType.valueOf(t.trim().toUpperCase(java.util.Locale.ROOT));
        } catch (IllegalArgumentException e) {
            type = AreaType.INCLUDE;
        }
        points = new ArrayList<>();
        JSONArray array = object.optJSONArray("points");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.optJSONObject(i);
                if (p != null) {
                    points.add(new LatLng(p.optDouble("lat"), p.has("lon") ? p.optDouble("lon") : p.optDouble("lng")));
                }
            }
        }
    }
}
