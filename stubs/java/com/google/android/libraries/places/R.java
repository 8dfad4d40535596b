// Stand-in for the Google Places SDK (served, but it answers only from Google's servers, which can't be had here): only the members the app calls.
package com.google.android.libraries.places;

/** The Places SDK's resources that the app names, kept in the app's own resources. */
public final class R {
    public static final class drawable {
        public static int places_powered_by_google_light = it.talvelix.R.drawable.places_powered_by_google_light;
    }
}
