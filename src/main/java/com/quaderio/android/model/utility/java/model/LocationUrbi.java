/*
 * Declares the contract for a serializable location: coordinates, a timestamp, address parts
 * (street, house number, city, city name), a place identifier and a LatLng view of the
 * coordinates. Because it extends Serializable, implementing classes need serializable field
 * values to be written out.
 */
package com.quaderio.android.model.utility.java.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public interface LocationUrbi extends Serializable {

    /**
     * -91 lies just outside the valid latitude range of -90 to 90, so it cannot equal a real
     * latitude.
     */
    public static final double DEFAULT_LATITUDE = -91;

    /**
     * -181 lies just outside the valid longitude range of -180 to 180, so it cannot equal a real
     * longitude.
     */
    public static final double DEFAULT_LONGITUDE = -181;

    public abstract String getAddress();

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract long getTime();

    public abstract void setLatitude(double lat);

    public abstract void setLongitude(double lon);

    public abstract void setTime(long time);

    public abstract void setAddress(String address);

    public abstract String getGooglePlaceId();

    public abstract void setGooglePlaceId(String googlePlaceId);

    public String getStreetName();

    public void setStreetName(String streetName);

    public String getHouseNumber();

    public void setHouseNumber(String houseNumber);

    public String getCity();

    public void setCity(String city);

    public String getCityName();

    public void setCityName(String cityName);

    public LatLng getLatLng();
}
