// Stand-in for the Google Places SDK (served, but it answers only from Google's servers, which can't be had here): only the members the app calls.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {
    private final String name;
    private final String shortName;
    private final List<String> types;

    public AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = types;
    }

    public static AddressComponent newInstance(String name, List<String> types) {
        return new AddressComponent(name, name, types);
    }

    public String getName() { return name; }
    public String getShortName() { return shortName; }
    public List<String> getTypes() { return types; }
}
