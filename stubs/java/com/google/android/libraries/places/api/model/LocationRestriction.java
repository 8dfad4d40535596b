// Stand-in for the Google Places SDK (not served by the registries): only the members the app calls.
package com.google.android.libraries.places.api.model;

public interface LocationRestriction {
}
