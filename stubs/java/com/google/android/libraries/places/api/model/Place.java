// Stand-in for the Google Places SDK (served, but it answers only from Google's servers, which can't be had here): only the members the app calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

public final class Place {
    public enum Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS, TYPES }

    public enum Type { POINT_OF_INTEREST, PREMISE, ROUTE, STREET_ADDRESS, TRAIN_STATION, AIRPORT, LOCALITY }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;
    private final List<Type> types;

    public Place(String id, String name, String address, LatLng latLng, AddressComponents addressComponents, List<Type> types) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
        this.types = types == null ? Collections.emptyList() : types;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }
    public AddressComponents getAddressComponents() { return addressComponents; }
    public List<Type> getTypes() { return types; }

    /** A copy holding only the given fields, as a fetch returns. */
    public Place only(List<Field> fields) {
        return new Place(fields.contains(Field.ID) ? id : null,
                fields.contains(Field.NAME) ? name : null,
                fields.contains(Field.ADDRESS) ? address : null,
                fields.contains(Field.LAT_LNG) ? latLng : null,
                fields.contains(Field.ADDRESS_COMPONENTS) ? addressComponents : null,
                fields.contains(Field.TYPES) ? types : null);
    }
}
