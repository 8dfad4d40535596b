/*
 * Holds a geographic point as public latitude and longitude fields plus optional place details,
 * and converts it to the two platform point types the code uses: a Maps LatLng through getLatLng
 * and an android.location.Location through getLocationAndroid. Every constructor that takes
 * coordinates chains into the two-coordinate one, so coordinates are set the same way each time,
 * while the place strings stay null unless a longer constructor or a setter fills them.
 * Coordinates of exactly 0,0 are read as absent by isValid and hasLatLng, which is why both
 * default constants are zero.
 */
package com.quaderio.android.model.entity;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * A point with the place it stands for (address, street, house number, city, Google place id), as
 * the configuration, the cities and the saved places keep it.
 */
public class Location implements Serializable {
    public double latitude;
    public double longitude;
    public String address;
    public String googlePlaceId;
    public String name;
    private String street_name;
    private String houseNumber;
    private String cityName;

    public static final double DEFAULT_LATITUDE = 0.0;
    public static final double DEFAULT_LONGITUDE = 0.0;

    /**
     * Leaves both coordinates at 0.0, so a point built this way reports isValid() false until
     * setters give it coordinates.
     */
    public Location() {
    }

    /**
     * This point as an android.location.Location (latitude and longitude only).
     */
    public android.location.Location getLocationAndroid() {
        // The provider string is empty because only the coordinates are carried over; accuracy,
        // time and the other fields stay at the platform's defaults.
        android.location.Location location = new android.location.Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public Location(double latitude, double longitude, String address) {
        this(latitude, longitude);
        this.address = address;
    }

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Copies only the two coordinates; a null latLng throws on the field access.
     */
    public Location(LatLng latLng) {
        this(latLng.latitude, latLng.longitude);
    }

    public Location(double latitude, double longitude, String address, String googlePlaceId, String name) {
        this(latitude, longitude);
        this.address = address;
        this.googlePlaceId = googlePlaceId;
        this.name = name;
    }

    /**
     * cityName is the one place field no constructor sets; it is filled only through setCityName.
     */
    public Location(double latitude, double longitude, String address, String googlePlaceId, String name, String street_name, String houseNumber) {
        this(latitude, longitude, address, googlePlaceId, name);
        this.street_name = street_name;
        this.houseNumber = houseNumber;
    }

    /** Whether the point has coordinates (0,0 stands for none). */
    public boolean isValid() {
        // Only the exact pair 0,0 counts as absent, so a point with latitude 0 and longitude 12.5,
        // on the equator, is still valid.
        return latitude != 0 || longitude != 0;
    }

    public boolean hasLatLng() {
        return isValid();
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
