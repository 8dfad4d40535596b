// Stand-in for the Google Places SDK (served, but it answers only from Google's servers, which can't be had here): only the members the app calls.
package com.google.android.libraries.places.api.model;

public interface LocationRestriction {
}
