/*
 * Models one pickup point, read from JSON or copied from another pickup, together with its
 * coordinate and the EAAddress views built from it. A pickup counts as valid only when it has a
 * non-empty id and both coordinates differ from the defaults in Constants. Only a valid pickup
 * gets a LatLng cached when it is loaded.
 */
package it.talvelix.models;

import android.text.TextUtils;

import it.talvelix.models.constants.Constants;
import it.talvelix.ui.ext.JsonExtKt;
import it.talvelix.util.MapsProxy;
import it.dralelia.map.LatLng;

import java.io.Serializable;

import org.json.JSONObject;

public class WTPickup implements Serializable {

    private String id;

    private String address;

    private String instruction;

    /**
     * Starts at the default, so JSON without coordinates leaves the pickup invalid.
     */
    private double longitude = Constants.DEFAULT_LONGITUDE;

    private double latitude = Constants.DEFAULT_LATITUDE;

    /**
     * Cached only for valid pickups; otherwise getCoordinate builds a new LatLng on each call.
     */
    private LatLng coordinate;

    /**
     * Built lazily by getAddressObject; clone resets it to null so the next call rebuilds it from
     * the new values.
     */
    private EAAddress confirmedAddress;

    private EAAddress originalAddress;

    public WTPickup(WTPickup pickup) {
        clone(pickup);

    }

    public WTPickup(JSONObject pickup) {
        fromJson(pickup);
    }

    /**
     * Copies id, address, coordinates and instruction and drops the cached confirmed address;
     * the original address is kept as it was.
     */
    public void clone(WTPickup pickup) {

        this.id = pickup.getId();
        this.address = pickup.address;
        this.instruction = pickup.instruction;
        this.confirmedAddress = null;
        this.latitude = pickup.getLatitude();
        this.longitude = pickup.getLongitude();

        if (isValid())
            coordinate = MapsProxy.newLatLng(latitude, longitude);

    }

    private void fromJson(JSONObject pickupDatas) {

        // Null input leaves every field at its default, which gives an invalid pickup.
        if (pickupDatas == null) return;

        try {

            if (pickupDatas.has("id"))
                id = pickupDatas.getString("id");

            if (pickupDatas.has("address"))
                address = pickupDatas.getString("address");

            if (pickupDatas.has("latitude"))
                latitude = pickupDatas.getDouble("latitude");

            if (pickupDatas.has("longitude"))
                longitude = pickupDatas.getDouble("longitude");

            // Read from the instructions key. If an earlier getter threw, this line is skipped and
            // instruction stays null, while fields read before the failure keep their new values.
            instruction = JsonExtKt.realOptString(pickupDatas, "instructions");


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isValid())
            coordinate = MapsProxy.newLatLng(latitude, longitude);

    }

    /**
     * Clears only the id, which is enough to make isValid return false; the coordinates and
     * address stay.
     */
    public void reset() {
        this.id = null;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public LatLng getCoordinate() {

        if (coordinate != null) {
            return coordinate;

        } else {
            return MapsProxy.newLatLng(latitude, longitude);

        }

    }

    public boolean isValid() {
        return !TextUtils.isEmpty(this.id) && latitude != Constants.DEFAULT_LATITUDE
                && longitude != Constants.DEFAULT_LONGITUDE;
    }

    public EAAddress getAddressObject() {

        // Always built as a pickup (true) and cached. toConfirmedAddress below makes a new object
        // on each call with the chosen flag instead.
        if (confirmedAddress == null)
            confirmedAddress = new EAAddress(this, true);

        return confirmedAddress;

    }

    public EAAddress toConfirmedAddress(boolean isPickup) {
        return new EAAddress(this, isPickup);
    }

    public EAAddress getOriginalAddress() {
        return originalAddress;
    }

    public void setOriginalAddress(EAAddress originalAddress) {
        this.originalAddress = originalAddress;
    }

    public String getInstructions() {
        return instruction;
    }
}
