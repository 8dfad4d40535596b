/*
 * Holds one pickup point, read from JSON or copied from another pickup, as an id, address text and
 * coordinates whose default constants mean unset. isValid needs a non-empty id and both
 * coordinates moved off the defaults. The LatLng is cached at load or copy time only when the
 * pickup is valid at that moment; without a cache, getCoordinate builds a new one on each call.
 * EA_Address views are made from the pickup on demand: one cached confirmed view, fresh ones from
 * toConfirmedAddress, and an original address that is set only from outside.
 */
package it.talvelix.models;

import android.text.TextUtils;

import it.talvelix.models.constants.Constants;
import it.talvelix.util.MapsProxy;
import it.dralelia.map.LatLng;

import java.io.Serializable;

import org.json.JSONObject;

public class WT_Pickup implements Serializable {
    private String id;
    private String address;
    /**
     * Defaults stay when the JSON lacks a coordinate, which keeps the pickup invalid.
     */
    private double longitude = Constants.DEFAULT_LONGITUDE;
    private double latitude = Constants.DEFAULT_LATITUDE;
    private LatLng coordinate;
    private EA_Address confirmedAddress;
    private EA_Address originalAddress;

    public WT_Pickup(WT_Pickup pickup) {
        clone(pickup);
    }

    public WT_Pickup(JSONObject json) {
        fromJson(json);
    }

    /**
     * Copies id, address and coordinates and drops the cached confirmedAddress; originalAddress
     * is kept. The cached coordinate is rebuilt only when the copied data is valid, so an invalid copy keeps
     * any older coordinate.
     */
    public void clone(WT_Pickup pickup) {
        this.id = pickup.getId();

        this.address = pickup.address;
        this.confirmedAddress = null;
        this.latitude = pickup.getLatitude();
        this.longitude = pickup.getLongitude();

        if (isValid()) {
            this.coordinate = MapsProxy.newLatLng(this.latitude, this.longitude);
        }
    }

    private void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // id
            if (json.has("id")) {
                id = json.getString("id");
            }

            //address
            if (json.has("address")) {
                address = json.getString("address");
            }

            //latitude
            if (json.has("latitude")) {
                latitude = json.getDouble("latitude");
            }

            //longitude
            if (json.has("longitude")) {
                longitude = json.getDouble("longitude");
            }
        } catch (Exception e) {
            // A failure mid-parse keeps the fields read before it and leaves later ones unset; for
            // example, a non-numeric latitude keeps id and address but never reads longitude, so
            // the isValid check below fails.
            e.printStackTrace();
        }

        if (isValid()) {
            this.coordinate = MapsProxy.newLatLng(this.latitude, this.longitude);
        }
    }

    public void reset() {
        // Only the id is cleared, which is enough to make isValid false; the coordinates and
        // cached addresses stay.
        this.id = null;
    }

    public String getId() {
        return this.id;
    }

    public String getAddress() {
        return this.address;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public LatLng getCoordinate() {
        if (coordinate != null) {
            return coordinate;
        }

        // Without a cache, the LatLng is rebuilt from the current fields, defaults included.
        return MapsProxy.newLatLng(this.latitude, this.longitude);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(this.id) && this.latitude != Constants.DEFAULT_LATITUDE && this.longitude != Constants.DEFAULT_LONGITUDE;
    }

    /**
     * Built once and cached until clone updates this pickup.
     */
    public EA_Address getAddressObject() {
        if (confirmedAddress == null) {
            confirmedAddress = new EA_Address(this, true);
        }

        return confirmedAddress;
    }

    /**
     * Unlike getAddressObject, this makes a new EA_Address on each call and leaves the cache
     * alone.
     */
    public EA_Address toConfirmedAddress(boolean confirmed) {
        return new EA_Address(this, confirmed);
    }

    public EA_Address getOriginalAddress() {
        return originalAddress;
    }

    public void setOriginalAddress(EA_Address originalAddress) {
        this.originalAddress = originalAddress;
    }

}
