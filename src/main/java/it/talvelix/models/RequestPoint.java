/*
 * Represents one point of a ride request, such as a pickup or destination, by wrapping an
 * EAAddress together with a destination type and a polygon id (cid). It can be filled from backend
 * JSON, from a place JSON, from the session's current user location, or from an Android Address or
 * Location. Most getters and setters go straight to the wrapped EAAddress, so they need it to be
 * non-null; every constructor creates one first. setRequestPoint copies references rather than
 * data, so two points can end up sharing one address object, and swap relies on this to exchange
 * addresses.
 */
package it.talvelix.models;

import android.location.Address;
import android.location.Location;

import it.talvelix.models.enums.DestinationTypeEnum;
import it.talvelix.ui.ext.JsonExtKt;
import it.dralelia.map.LatLng;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestPoint implements Serializable {

    private DestinationTypeEnum type;
    /**
     * Filled from the backend "polygon" key.
     */
    private String cid = null;
    private EAAddress address;

    public RequestPoint() {
        this.address = new EAAddress();
    }

    public RequestPoint(final JSONObject json) {
        super();
        try {
            this.address = new EAAddress();
            setFromBE(json);
        } catch (JSONException e) {e.printStackTrace();}
    }

    public RequestPoint(final JSONObject json, boolean isToCheck) {
        try {
            this.address = new EAAddress();
            // The flag is set on the fresh address before parsing, so it applies to the fields
            // that setFromBE fills.
            this.address.setToCheck(isToCheck);
            setFromBE(json);
        } catch (JSONException e) {e.printStackTrace();}
    }

    private RequestPoint(RequestPoint requestPoint) {
        this.address = new EAAddress();
        this.setRequestPoint(requestPoint);
    }

    /**
     * Set the new position of RequestPoint
     */
    public void setMyPosition() {
        this.type = DestinationTypeEnum.USER_LOCATION;
        // The old address is dropped, and if there is no session or no current location, the new
        // address gets no coordinates.
        this.address = new EAAddress();

        EASession eaSession = EASession.getInstance();
        if (eaSession != null && eaSession.getCurrentUserLocation() != null) {
            Location startLocation = eaSession.getCurrentUserLocation();

            this.address.setLatitude(startLocation.getLatitude());
            this.address.setLongitude(startLocation.getLongitude());
        }
    }

    /**
     * Set the new position of RequestPoint
     * @param address object with the new address
     */
    public void setPlace(JSONObject address) throws JSONException {
        // The type becomes ADDRESS even when the argument is null. Absent keys keep the existing
        // values, and this method reads "zip" where setFromBE reads "zip_code".
        this.type = DestinationTypeEnum.ADDRESS;

        if (address != null) {
            if (address.has("address")) this.address.setAddress(address.getString("address"));
            if (address.has("town")) this.address.setTown(address.getString("town"));
            if (address.has("province")) this.address.setProvince(address.getString("province"));
            if (address.has("zip")) this.address.setZipCode(address.getString("zip"));
            if (address.has("country")) this.address.setCountry(address.getString("country"));
            if (address.has("latitude")) this.address.setLatitude(address.getDouble("latitude"));
            if (address.has("longitude")) this.address.setLongitude(address.getDouble("longitude"));
        }
    }

    private void setFromBE(final JSONObject json) throws JSONException {
        if (json != null) {
            if (json.has("dest_type")) setType(DestinationTypeEnum.getEnum(json.getString("dest_type")));
            if (json.has("address")) setAddress(json.getString("address"));
            if (json.has("town")) setTown(json.getString("town"));
            if (json.has("zip_code")) setZip(json.getString("zip_code"));
            if (json.has("province")) setProvince(json.getString("province"));
            if (json.has("country")) setCountry(json.getString("country"));
            if (json.has("coords")) {
                JSONArray coords = json.getJSONArray("coords");
                // The coords array is longitude first: [12.5, 41.9] gives latitude 41.9 and
                // longitude 12.5.
                setLatitude(coords.getDouble(1));
                setLongitude(coords.getDouble(0));
            }
            if (json.has("name")) setName(JsonExtKt.realOptString(json, "name", null));
            if (json.has("favorite_id")) setFavoriteId(JsonExtKt.realOptString(json, "favorite_id", null));
            if (json.has("google_id")) setGoogleId(JsonExtKt.realOptString(json, "google_id", null));

            if (json.has("polygon")) {
                setCid(json.getString("polygon"));
            }
        }
    }

    public void setRequestPoint(RequestPoint requestPoint) {
        // The source must not be null. The address is shared with the source rather than copied,
        // so changing one point's address also changes the other's.
        this.type = requestPoint.getType();
        this.cid = requestPoint.getCid();
        this.address = requestPoint.getAddressObj();
    }

    /**
     * @return true if EAAddress is != null and if latitude o longitude is valid
     */
    public boolean isValid() {
        // Checks only the coordinates; completeness of the address text is checked by isComplete
        // and hasCompleteAddress.
        return this.address != null && this.address.hasLatLng();
    }

    /**
     * @return true if EAAddress is complete
     */
    public boolean isComplete() {
        return this.address != null && this.address.isComplete();
    }

    /**
     * @return true if EAAddress is valid
     */
    public boolean hasCompleteAddress() {
        return this.address != null && this.address.isValid();
    }

    /**
     * Swap the values of the current object with the given RequestPoint
     * @param requestPoint the RequestPoint to swap
     */
    public void swap(RequestPoint requestPoint) {
        // The snapshot must be taken before requestPoint is overwritten. Because setRequestPoint
        // copies references, the two points end up exchanging their EAAddress instances.
        RequestPoint oldData = new RequestPoint(requestPoint);
        requestPoint.setRequestPoint(this);
        this.setRequestPoint(oldData);
    }

    /**
     * Getter Setter
     */
    public DestinationTypeEnum getType() {
        return type;
    }

    public void setType(DestinationTypeEnum type) {
        this.type = type;
    }

    public boolean isAddress() {
        return DestinationTypeEnum.ADDRESS == this.type;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Getter Setter EAAddress
     */
    public EAAddress getAddressObj() {
        return this.address;
    }
    public void setAddressObj(EAAddress address) {
        this.address = address;
    }

    /**
     * Getter LatLng
     */
    public LatLng getLatLng() {
        // This is the only address getter that guards against a null address; the others
        // dereference it directly.
        return this.address != null ? this.address.getLatLng() : null;
    }

    /**
     * Getter Setter Address
     */
    public String getAddress() { return this.address.getFormattedAddress(); }
    public void setAddress(Address address) {
        // setAddress(Address), setAddress(Location) and setAddress(EAAddress) set the type to
        // ADDRESS, but setAddress(String) does not.
        this.type = DestinationTypeEnum.ADDRESS;

        this.address.setFromAddress(address);
    }
    public void setAddress(Location location) {
        this.type = DestinationTypeEnum.ADDRESS;

        // The address text becomes "latitude, longitude", for example "41.9, 12.5". Town, zip and
        // country are cleared, but province is kept.
        this.address.setAddress(location.getLatitude() + ", " + location.getLongitude());
        this.address.setTown("");
        this.address.setZipCode("");
        this.address.setCountry("");
        this.address.setLatitude(location.getLatitude());
        this.address.setLongitude(location.getLongitude());
    }
    public void setAddress(EAAddress address) {
        this.type = DestinationTypeEnum.ADDRESS;

        // Stores the result of setFromEAAddress called on a fresh EAAddress, whereas setAddressObj
        // stores its argument itself.
        this.address = new EAAddress().setFromEAAddress(address);
    }
    public void setAddress(String address) { this.address.setAddress(address); }
    public String getSingleRowAddress() { return this.address.getDisplayNameSingleRow(); }

    public String getTown() { return this.address.getTown(); }
    public void setTown(String town) { this.address.setTown(town); }

    public String getZip() { return this.address.getZipCode(); }
    public void setZip(String zip) { this.address.setZipCode(zip); }

    public String getProvince() {
        return this.address.getProvince();
    }
    public void setProvince(String province) {
        this.address.setProvince(province);
    }

    public String getCountry() {
        return this.address.getCountry();
    }
    public void setCountry(String country) {
        this.address.setCountry(country);
    }

    public double getLatitude() { return this.address.getLatitude(); }
    public void setLatitude(double latitude) { this.address.setLatitude(latitude); }
    public double getLongitude() { return this.address.getLongitude(); }
    public void setLongitude(double longitude) { this.address.setLongitude(longitude); }

    public void setName(String name) {
        this.address.setName(name);
    }

    /**
     * Private, so only backend JSON parsing sets the favorite and Google ids.
     */
    private void setFavoriteId(String id) {
        this.address.setId(id);
    }

    private void setGoogleId(String googleId) {
        this.address.setGoogleId(googleId);
    }

}
