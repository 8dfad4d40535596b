// Stand-in for the Google Places SDK (served, but it answers only from Google's servers, which can't be had here): only the members the app calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.LocationRestriction;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final String country;
    private final AutocompleteSessionToken sessionToken;
    private final LocationBias locationBias;
    private final LocationRestriction locationRestriction;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        country = b.country;
        sessionToken = b.sessionToken;
        locationBias = b.locationBias;
        locationRestriction = b.locationRestriction;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() { return query; }
    public String getCountry() { return country; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }
    public LocationBias getLocationBias() { return locationBias; }
    public LocationRestriction getLocationRestriction() { return locationRestriction; }

    public static final class Builder {
        private String query;
        private String country;
        private AutocompleteSessionToken sessionToken;
        private LocationBias locationBias;
        private LocationRestriction locationRestriction;

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setCountry(String country) { this.country = country; return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { this.sessionToken = token; return this; }
        public Builder setLocationBias(LocationBias bias) { this.locationBias = bias; return this; }
        public Builder setLocationRestriction(LocationRestriction restriction) { this.locationRestriction = restriction; return this; }

        public FindAutocompletePredictionsRequest build() {
            if (locationBias != null && locationRestriction != null) {
                throw new IllegalArgumentException("Only one of location bias and location restriction may be set.");
            }
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
