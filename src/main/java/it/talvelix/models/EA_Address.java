/*
 * Models one place the user can pick as a trip departure or destination. It holds the full address
 * text, the street parts, the coordinates, a kind and a category, and display and visibility
 * flags. It can be filled from a WT_Pickup, an Android geocoder Address, a JSON object, a Place or
 * another EA_Address. setFromAddress, setFromEAAddress and setFromPlace call reset first;
 * createOrUpdate does not, so it mostly overwrites only the keys present. setAddress derives the
 * main and sub parts that the row getters show, and getFormattedAddress builds the display line
 * that validity checks, comparators and toStage rely on.
 */
package it.talvelix.models;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import it.talvelix.R;
import it.talvelix.activities_planning.AddressSelectionType;
import it.talvelix.base.DraleLia;
import it.talvelix.models.constants.Constants;
import it.talvelix.models.enums.AddressCategoryEnum;
import it.talvelix.models.enums.AddressTypeEnum;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.ui.ext.JsonExtKt;
import it.talvelix.ui.view.components.TripStagesDefinerItem;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.GeoLocationUtils;
import it.talvelix.utility.MapUtils;
import it.talvelix.utility.Utils;
import it.dralelia.map.LatLng;
import it.dralelia.places.AddressComponent;
import it.dralelia.places.Place;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable, so the non-transient fields, including the nested original address and the
 * agreementCodes list, are part of the serialized form.
 */
public class EA_Address implements Serializable
{
    //-------------------------------------------------------------------
    //	PROPERTIES
    //-------------------------------------------------------------------
    private String id;
    /**
     * Full free-text address; setAddress also splits it into addressMain and addressSub.
     */
    private String address;
    /**
     * Derived only by setAddress (text before the first comma) and cleared by reset; never set on
     * its own.
     */
    private String addressMain;
    /**
     * Everything after the first comma, rejoined with commas, so it keeps the leading space of the
     * second part until getSecondaryAddress trims it.
     */
    private String addressSub;
    private String streetName;
    private String streetNumber;
    private String town;
    private String zipCode;
    private String province;
    private String country;
    /**
     * The default constants work as an "unset" marker: hasLatLng and getCoordsToString compare
     * against them, so a real point equal to either default counts as missing.
     */
    private double longitude = Constants.DEFAULT_LONGITUDE;
    private double latitude = Constants.DEFAULT_LATITUDE;
    private String poiName;

    private String name;
    private String googleId;


    /**
     * Main kind of address; drives getName, hasName, isPickupPoint, hasAlternatives, isSuggested
     * and AddressComparator.
     */
    private AddressTypeEnum type = AddressTypeEnum.GENERIC;
    /**
     * Kept apart from type so an address can be HOME or PICKUP and still be marked FAVORITE or
     * RECENT.
     */
    private AddressTypeEnum typeRecent = AddressTypeEnum.RECENT;
    /**
     * Only used by getPriority; reset does not touch it.
     */
    private AddressCategoryEnum category = AddressCategoryEnum.LANDMARK;

    /**
     * Geocoded addresses start with this false (setFromAddress); toStage passes it through to the
     * stage.
     */
    private boolean confirmedByUser      = true;
    /**
     * isWeakValidAndConfirmed requires this to be false.
     */
    private boolean needConfirmButton    = false;

    /**
     * Filled from the JSON key max_distance; 0 after reset.
     */
    private int maxDistanceKm = 0;
    /**
     * Stays 0.0 until setDistanceFromLatLang is called; reset does not clear it.
     */
    private double distanceFromLatLang = 0.0;

    /**
     * reset clears this list in place rather than replacing it, so a list handed in through
     * setAgreementCodes(List) is emptied too.
     */
    private List<String> agreementCodes = new ArrayList<>();

    private boolean toDraw;
    private String iconPin;
    /**
     * When valid, this text replaces the street-based line in both getFormattedAddress and
     * getSimpleAddress.
     */
    private String addressForRequest;
    private boolean visibleDeparture     = true;
    private boolean visibleDestination   = true;
    /**
     * When false, isValid returns true without looking at any field.
     */
    private boolean toCheck              = true;

    // parametro per settare l'ultimo address di una lista
    private boolean lastElement = false;
    /**
     * Location id from JSON or setLocation; getAddressComparator puts addresses matching a given
     * id first.
     */
    private String location;
    private String locationName;

    /**
     * Another EA_Address linked to this one, taken from WT_Pickup or copied by setFromEAAddress;
     * reset sets it to null.
     */
    private EA_Address original = null;

    public EA_Address() {
        // Same value the field initializer already gives.
        type = AddressTypeEnum.GENERIC;
    }

    /**
     * A Destination selection reads visibleDestination and a Departure selection reads
     * visibleDeparture; any other selection type, or null, since instanceof fails on null, counts
     * as visible.
     */
    public boolean isVisible(AddressSelectionType type) {
        if (type instanceof AddressSelectionType.Destination) {
            return isVisibleDestination();
        }
        if (type instanceof AddressSelectionType.Departure) {
            return isVisibleDeparture();
        }
        return true;
    }

    public boolean isWeakValid() {
        // Looser than isValid: it needs only a valid address text and both coordinates away from
        // their defaults, not street name, number or town.
        return Utils.isFieldValid(address) && hasLatLng();
    }

    public boolean isWeakValidAndConfirmed() {
        return isWeakValid() && !needConfirmButton;
    }

    /**
     * definisce se l'indirizzo è impostato correttamente o no. Se il flag toCheck = FALSE, significa che
     * è pre-validato e si può saltare il check
     */
    public boolean isValid() {
        // Full check needs street name, number, town and coordinates, unless toCheck is false.
        // createOrUpdate sets toCheck to false unless the JSON has to_check true, so JSON
        // addresses pass here by default even with empty fields.
        return ((Utils.isFieldValid(getStreetName()) &&
                Utils.isFieldValid(getStreetNumber()) &&
                Utils.isFieldValid(getTown()) &&
                hasLatLng())) ||
                !toCheck;
    }

    /**
     * Builds a PICKUP address from a pickup point. Only id, address text, original and coordinates
     * are taken.
     */
    public EA_Address(WT_Pickup shortAddress, boolean confirmedByUser) {
        id = shortAddress.getId();
        setAddress(shortAddress.getAddress());
        this.original = shortAddress.getOriginalAddress();
        latitude = shortAddress.getLatitude();
        longitude = shortAddress.getLongitude();
        type = AddressTypeEnum.PICKUP;
        this.confirmedByUser = confirmedByUser;
        if (confirmedByUser) {
            // Also clears needConfirmButton, which is already false by default.
            setUserConfirmAddress();
        }
    }

    /**
     * A null Address leaves every field at its initializer default.
     */
    public EA_Address(Address original) {
        setFromAddress(original);
    }

    public void setFromAddress(Address original) {
        if (original != null) {
            reset();
            // The id is the hash code of the Address object as text, so it identifies this
            // instance, not the place.
            id = Integer.toString(original.hashCode());
            type = AddressTypeEnum.VALID_BY_GEOCODING;
            // Null thoroughfare and sub-thoroughfare become empty strings, which hasStreetName
            // then treats as missing.
            setStreetName(original.getThoroughfare() != null ? original.getThoroughfare() : "");
            setStreetNumber(original.getSubThoroughfare() != null ? original.getSubThoroughfare() : "");
            setTown(GeoLocationUtils.getLocality(original));
            setZipCode(original.getPostalCode());
            setCountry(original.getCountryName());
            setLatitude(original.getLatitude());
            setLongitude(original.getLongitude());
            // Must run after the street and town setters, because getFormattedAddress reads them.
            // With a street name it gives "street  number, town"; without one, only the town is
            // used.
            setAddress(hasStreetName() ? getFormattedAddress() : getTown());
            confirmedByUser = false;
            setNeedConfirmButton(false);
        }
    }

    public EA_Address(AddressTypeEnum type) {
        this.type = type;
    }

    /**
     * The coordinate is dereferenced, so it must not be null.
     */
    public EA_Address(String name, LatLng coordinate) {
        setAddress(name);
        latitude = coordinate.getLatitude();
        longitude = coordinate.getLongitude();
        type = AddressTypeEnum.GENERIC;
    }

    public EA_Address(JSONObject data) throws JSONException {
        createOrUpdate(data);
    }

   /**
    * Overwrites only fields whose keys are present, without reset, so an update keeps earlier
    * values for missing keys. type, toCheck, name and googleId are the exceptions and are written
    * on every call. Wrongly typed values raise JSONException.
    */
   public void createOrUpdate(JSONObject data) throws JSONException {
        if (data != null) {
            if (data.has("_id")) {
                setId(data.getString("_id"));
            }
            if (data.has("address")) {
                setAddress(data.getString("address"));
            }
            if (data.has("street_name")) {
                setStreetName(data.getString("street_name"));
            }
            if (data.has("building_num")) {
                setStreetNumber(data.getString("building_num"));
            }
            if (data.has("town")) {
                setTown(data.getString("town"));
            }
            if (data.has("zip_code")) {
                setZipCode(data.getString("zip_code"));
            }
            if (data.has("province")) {
                setProvince(data.getString("province"));
            }
            if (data.has("country")) {
                setCountry(data.getString("country"));
            }
            if (data.has("coords")) {
                // The coords array is read as [longitude, latitude]: index 1 is latitude and index
                // 0 is longitude.
                JSONArray coords = data.getJSONArray("coords");
                setLatitude(coords.getDouble(1));
                setLongitude(coords.getDouble(0));
            }
            // Handled after coords, so explicit latitude and longitude keys win when both forms
            // are present.
            if (data.has("latitude")) {
                latitude = data.getDouble("latitude");
            }
            if (data.has("longitude")) {
                longitude = data.getDouble("longitude");
            }
            if (data.has("max_distance")) {
                maxDistanceKm = data.getInt("max_distance");
            }
            if (data.has("type")) {
                setType(AddressTypeEnum.toEnum(data.getString("type")));
            } else {
                setType(AddressTypeEnum.GENERIC);
            }
            if (data.has("category")) {
                setCategory(AddressCategoryEnum.toEnum(data.getString("category")));
            }

            if (data.has("favorite")) {
                // true gives FAVORITE, false gives RECENT; a missing key leaves typeRecent
                // unchanged.
                setTypeRecent(data.getBoolean("favorite") ? AddressTypeEnum.FAVORITE : AddressTypeEnum.RECENT);
            }

            if (data.has("agreement_codes")) {
                setAgreementCodes(data.getJSONArray("agreement_codes"));
            }

            if (data.has("to_draw")) {
                setToDraw(data.getBoolean("to_draw"));
            }

            if (data.has("icon_pin")) {
                setIconPin(data.getString("icon_pin"));
            }

            if (data.has("address_for_request")) {
                setAddressForRequest(data.getString("address_for_request"));
            }

            if (data.has("departure")) {
                setVisibleDeparture(data.getBoolean("departure"));
            }
            if (data.has("destination")) {
                setVisibleDestination(data.getBoolean("destination"));
            }
            if (data.has("location")) {
                location = data.getString("location");
            }
            // Default is false before reading to_check, which makes JSON addresses pre-validated
            // for isValid unless the server sends to_check true.
            setToCheck(false);
            if (data.has("to_check")) {
                setToCheck(data.getBoolean("to_check"));
            }
            // Called with null as the fallback, so name and googleId are written on every call,
            // not only when the keys exist.
            setName(JsonExtKt.realOptString(data, "name", null));
            setGoogleId(JsonExtKt.realOptString(data, "google_id", null));
        }
    }

    /**
     * Returns most fields to their defaults. name, googleId, typeRecent, category, location,
     * locationName and distanceFromLatLang are left as they were, so the setFrom methods keep
     * these from any earlier content unless they set them again.
     */
    public void reset() {
        id = null;
        type = AddressTypeEnum.GENERIC;
        confirmedByUser = true;
        setNeedConfirmButton(false);
        poiName = null;
        address = null;
        addressMain = null;
        addressSub = null;
        streetName = null;
        streetNumber = null;
        town = null;
        province = null;
        zipCode = null;
        country = null;
        latitude = Constants.DEFAULT_LATITUDE;
        longitude = Constants.DEFAULT_LONGITUDE;
        maxDistanceKm = 0;
        agreementCodes.clear();
        toDraw = false;
        iconPin = null;
        addressForRequest = null;
        visibleDeparture = true;
        visibleDestination = true;
        toCheck = true;
        lastElement = false;
        original = null;
    }

    /*
        GETTERS & SETTERS
     */

    public String getId() {
        return id;
    }

    public boolean hasId() {
        // False for null or empty.
        return !TextUtils.isEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() { return address; }
    /**
     * Never returns null; an address that was never set gives "".
     */
    public String getPrimaryAddress() { return addressMain == null ? "" : addressMain; }
    /**
     * Trimmed here, so the leading space left after the first comma is dropped. For "A 1, B, C"
     * this gives "B, C".
     */
    public String getSecondaryAddress() { return addressSub == null ? "" : addressSub.trim(); }

    /**
     * With a name (including the HOME and WORK labels) the first row is the name and the second is
     * the primary address; without one they are the primary and secondary parts.
     */
    public String getFirstRow() { return hasName() ? getName() : getPrimaryAddress(); }
    public String getSecondRow() { return hasName() ? getPrimaryAddress() : getSecondaryAddress(); }
    /**
     * Falls back to getFormattedAddress, which can return null when only the raw address is used
     * and it is null.
     */
    public String getDisplayNameSingleRow() { return hasName() ? getName() : getFormattedAddress(); }

    public boolean isFavorite() { return typeRecent == AddressTypeEnum.FAVORITE; }


    /**
     * A null address sets the field to null but leaves addressMain and addressSub as they were.
     * Text with no comma gives a main part equal to the whole text and an empty sub part.
     */
    public void setAddress(String address) {
        this.address = address;
        if (address != null) {
            final String[] comp = address.split(",");
            addressMain = comp[0];
            ArrayList<String> list = new ArrayList<>(Arrays.asList(comp));
            // Removes the first part so only the remainder is joined into addressSub.
            list.remove(0);
            addressSub = TextUtils.join(",", list);
        }
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public boolean hasTown() {
        return !TextUtils.isEmpty(town);
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean hasZipCode() {
        return !TextUtils.isEmpty(zipCode);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public LatLng getLatLng() {
        // Builds a new LatLng on each call from the current fields.
        return MapsProxy.newLatLng(latitude, longitude);
    }

    public AddressTypeEnum getType() {
        return type;
    }

    public void setType(AddressTypeEnum type) {
        this.type = type;
    }

    public void setTypeRecent(AddressTypeEnum type) {
        this.typeRecent = type;
    }

    public AddressTypeEnum getTypeRecent() {
        return typeRecent;
    }

    public AddressCategoryEnum getCategory() {
        return category;
    }

    public void setPoiName(String name) {
        this.poiName = name;
    }

    public String getPoiName() {
        return this.poiName;
    }

    public void setCategory(AddressCategoryEnum category) {
        this.category = category;
    }



    /*
      UTILITIES
     */

    public boolean hasLatLng() {
        // Both coordinates must differ from their defaults; a point with either one equal to its
        // default counts as having no coordinates.
        return latitude != Constants.DEFAULT_LATITUDE && longitude != Constants.DEFAULT_LONGITUDE;
    }

    public boolean hasAddress() {
        return Utils.isFieldValid(address);
    }

    public boolean hasStreetName() {
        return Utils.isFieldValid(streetName);
    }

    public boolean hasStreetNumber() {
        return Utils.isFieldValid(streetNumber);
    }

    public boolean isComplete() {
        return hasAddress() && hasLatLng();
    }

    /**
     * Picks the string resource for an "add" prompt: HOME and WORK get their own text, every other
     * type gets the generic one.
     */
    public int getStringIdAddAddress() {
        int resId;
        switch (type) {
            case HOME:
                resId = R.string.add_address_home;
                break;
            case WORK:
                resId = R.string.add_address_work;
                break;
            default:
                resId = R.string.add_address;
                break;
        }
        return resId;
    }

    /**
     * addressForRequest, if valid, is used as is. Otherwise a POI gives "street  number" or the
     * POI name, and a plain address gives "street" or "street  number", with two spaces. Town is
     * then appended after ", ". Example: street S, number 5, town T, no POI, gives "S  5, T".
     */
    public String getFormattedAddress() {
        String ret = "";
        if (!Utils.isFieldValid(addressForRequest)) {
            String tmpAddress = address;
            if (Utils.isFieldValid(poiName)) {
                //this is a poi
                if (Utils.isFieldValid(streetNumber)) {
                    //has street number
                    String streetName = "";
                    if (Utils.isFieldValid(this.streetName)) {
                        streetName = this.streetName;
                    }
                    // A POI with a number but no street name gives "  5" (leading spaces), then
                    // the town.
                    ret = streetName.concat("  " + streetNumber);
                } else {
                    //has not street number
                    ret = poiName;
                }
            } else {
                if (Utils.isFieldValid(streetName)) {
                    ret = streetName;
                    if (Utils.isFieldValid(streetNumber)) {
                        //has street number
                        ret = ret.concat("  " + streetNumber);
                    }
                } else {
                    ret = tmpAddress;
                    // Early return: when there is neither a POI nor a street name, the raw address
                    // is returned without the town, and it may be null.
                    return ret;
                }
            }
        } else {
            ret = addressForRequest;
        }
        if (Utils.isFieldValid(town)) {
            ret = ret.concat(", " + town);
        }

        return ret;
    }

    /**
     * Like getFormattedAddress but with one space before the number, no POI branch and no town.
     * Falls back to the raw address, which may be null.
     */
    public String getSimpleAddress() {
        String ret = "";
        if (!Utils.isFieldValid(addressForRequest)) {
            String streetName = "";
            if (Utils.isFieldValid(this.streetName)) {
                streetName = this.streetName;
            }
            if (Utils.isFieldValid(streetName)) {
                ret = streetName;
                if (Utils.isFieldValid(streetNumber)) {
                    //has street number
                    ret = ret.concat(" " + streetNumber);
                }
            } else {
                ret = address;
            }
        } else {
            ret = addressForRequest;
        }
        return ret;
    }

    public String getCoordsToString() {
        // Same test as hasLatLng; returns "" for unset coordinates, otherwise "lat, lng" formatted
        // by Utils.
        if (latitude != Constants.DEFAULT_LATITUDE && longitude != Constants.DEFAULT_LONGITUDE) {
            return Utils.getLatLngFormatted(latitude) + ", " + Utils.getLatLngFormatted(longitude);
        } else {
            return "";
        }
    }

    public boolean isSuggested() {
        // Same test as isPoi.
        return type == AddressTypeEnum.SUGGESTED;
    }

    // Returns true if the address is a Pickup Point
    public boolean isPickupPoint() {
        return type == AddressTypeEnum.PICKUP;
    }

    private boolean isValidButCanHaveAlternatives() {
        // Only setFromAddress (geocoding) sets this type within this class; JSON can set it too
        // through AddressTypeEnum.toEnum.
        return type == AddressTypeEnum.VALID_BY_GEOCODING;
    }

    // Returns true if the address was validated by geocoding and the request configuration allows alternative addresses
    public boolean hasAlternatives() {
        // Reads the shared RequestConfiguration singleton, so the result can change when that
        // configuration changes, with no change to this address.
        RequestConfiguration reqParams = RequestConfiguration.getInstance();
        return isValidButCanHaveAlternatives() && reqParams.hasAlternativeAddresses();
    }



    public List<String> getAgreementCodes() {
        return agreementCodes;
    }

    public void setAgreementCodes(List<String> agreementCodes) {
        // Stores the caller's list itself; later changes to either side are seen by both.
        this.agreementCodes = agreementCodes;
    }

    /**
     * Rebuilds the list when it is null, then empties it in place and keeps only entries that pass
     * Utils.isFieldValid, in array order.
     */
    public void setAgreementCodes(JSONArray data) throws JSONException {
        if (agreementCodes == null) {
            agreementCodes = new ArrayList<>();
        }
        agreementCodes.clear();
        if (data != null && data.length() > 0) {
            for(int i =0; i < data.length(); i++ ){
                String tmp = data.getString(i);
                if (Utils.isFieldValid(tmp))
                    agreementCodes.add(tmp);
            }
        }
    }

    public boolean isToDraw() {
        return toDraw;
    }

    /**
     * The private setters below are used only by createOrUpdate and setFromEAAddress, so these
     * fields change only through JSON or copying.
     */
    private void setToDraw(boolean toDraw) {
        this.toDraw = toDraw;
    }

    public String getIconPin() {
        return iconPin;
    }

    private void setIconPin(String iconPin) {
        this.iconPin = iconPin;
    }

    public String getAddressForRequest() {
        return addressForRequest;
    }

    private void setAddressForRequest(String addressForRequest) {
        this.addressForRequest = addressForRequest;
    }

    private boolean isVisibleDeparture() {
        return visibleDeparture;
    }

    private void setVisibleDeparture(boolean visibleDeparture) {
        this.visibleDeparture = visibleDeparture;
    }

    private boolean isVisibleDestination() {
        return visibleDestination;
    }

    private void setVisibleDestination(boolean visibleDestination) {
        this.visibleDestination = visibleDestination;
    }

    private boolean isToCheck() {
        return toCheck;
    }

    /**
     * Package-private, so other classes in this package can turn the isValid check on or off.
     */
    void setToCheck(boolean toCheck) {
        this.toCheck = toCheck;
    }

    public String getLocation() {
        return location;
    }

    public boolean isConfirmedByUser() {
        return confirmedByUser;
    }

    public boolean needConfirmButton() {
        return needConfirmButton;
    }
    public void setConfirmedByUser(boolean confirmedByUser) {
        this.confirmedByUser = confirmedByUser;
    }

    /**
     * Marks the address as confirmed and hides the confirm button in one step.
     */
    public void setUserConfirmAddress() {
        setConfirmedByUser(true);
        setNeedConfirmButton(false);
    }

    public void setNeedConfirmButton(boolean flag) { this.needConfirmButton = flag; }




    /**
     * A null location is ignored, keeping the previous id and name.
     */
    public void setLocation(EA_Location location) {
        if (location != null) {
            this.location = location.getId();
            this.locationName = location.getName();
        }
    }

    public String getLocationName() {
        return locationName;
    }

    public boolean isLastElement() {
        return lastElement;
    }

    public void setLastElement(boolean lastElement) {
        this.lastElement = lastElement;
    }

    public int getMaxDistanceKm()
    {
        return this.maxDistanceKm;
    }
    public void setMaxDistanceKm(int maxDistanceKm)
    {
        this.maxDistanceKm = maxDistanceKm;
    }

    /**
     * Only category counts: AIRPORT 99, TRAIN_STATION 98, HOSPITAL 97, any other 1.
     */
    public int getPriority() {
        int priority;
        switch (category) {
            case AIRPORT:
                priority = 99;
                break;
            case TRAIN_STATION:
                priority = 98;
                break;
            case HOSPITAL:
                priority = 97;
                break;
            default:
                priority = 1;
        }
        return priority;
    }
    /**
     * Higher priority sorts first because the other's priority minus this one's is negative when
     * this is higher. Example: this AIRPORT (99) against HOSPITAL (97) gives 97 - 99 = -2, so this
     * comes first. Equal priorities fall back to comparing address text.
     */
    public int comparePois (EA_Address poi) {

        // ordino per importanza
        int publicImportance = this.getPriority();
        int otherPriority = poi.getPriority();

        if (publicImportance == otherPriority) {
            // poi con uguale importanza ordino per stringa
            return this.getAddress().compareTo(poi.getAddress());
        } else {
            // ordino tra l'importanza
            return otherPriority - publicImportance;
        }
    }

    /**
     * Same type: ordered by display name. Different types: ascending by the type's sorting value,
     * found by subtraction.
     */
    public static Comparator<EA_Address> AddressComparator = (a1, a2) -> {
        if (a1.getType() == a2.getType()) {
            return a1.getDisplayNameSingleRow().compareTo(a2.getDisplayNameSingleRow());
        } else {
            return a1.getType().getSortingValue() - a2.getType().getSortingValue();
        }
    };

    /**
     * Orders by category priority, highest first. On a tie, addresses whose location equals
     * locationId come before the others, and then address text decides. locationId is
     * dereferenced, so it must not be null.
     */
    public static Comparator<EA_Address> getAddressComparator(final String locationId) {
        Comparator<EA_Address> addressComparator = (a1, a2) -> {
            int publicImportance;
            int otherPriority;
            // ordino per importanza
            publicImportance = a1.getPriority();
            otherPriority = a2.getPriority();

            if (publicImportance == otherPriority) {
                // equals on locationId, so an address with a null location simply does not match.
                boolean address1MatchCuby = locationId.equals(a1.getLocation());
                boolean address2MatchCuby = locationId.equals(a2.getLocation());
                if (address1MatchCuby == address2MatchCuby) {
                    return a1.getAddress().compareTo(a2.getAddress());
                } else {
                    // prima quelli della location indicata
                    return address1MatchCuby ? -1 : 1;
                }
            } else {
                // ordino tra l'importanza
                return otherPriority - publicImportance;
            }
        };
        return addressComparator;
    }

    public double getDistanceFromLatLang() {
        return distanceFromLatLang;
    }

    /**
     * Computes and stores the distance from the given point to this address through MapUtils, in
     * whatever unit MapUtils returns; getDistanceFromLatLang is only meaningful after this call.
     */
    public void setDistanceFromLatLang(LatLng latLang) {
        this.distanceFromLatLang = MapUtils.distanceCalculation(latLang, getLatLng());
    }

    public EA_Address getOriginal() {
        return original;
    }

    public void setOriginal(EA_Address original) {
        this.original = original;
    }

    /**
     * HOME and WORK always return their localized labels from the application context, ignoring
     * the name field. Otherwise the stored name is returned with its first character in upper
     * case, or null.
     */
    public String getName() {
        Context context = DraleLia.getInstance();
        if (type == AddressTypeEnum.HOME) {
            return context.getString(R.string.favorite_home_label);
        }
        if (type == AddressTypeEnum.WORK) {
            return context.getString(R.string.favorite_work_label);
        }
        String name = this.name;
        return name != null ? StringsKt.capitalize(name) : null;
    }

    public boolean hasName() {
        // Agrees with getName: true for HOME and WORK even without a stored name.
        return type == AddressTypeEnum.HOME || type == AddressTypeEnum.WORK || !TextUtils.isEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoogleId() {
        return googleId;
    }
    public boolean hasGoogleId() {
        return !TextUtils.isEmpty(googleId);
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public boolean isPoi() {
        return getType() == AddressTypeEnum.SUGGESTED;
    }

    /**
     * Copies another address into this one and returns this for chaining. Latitude and longitude
     * are copied as is, and getName returns the displayed, capitalized or localized name, not the
     * raw field. The agreement list is copied, location and locationName are not copied, and
     * category is reset to its default.
     */
    public EA_Address setFromEAAddress(EA_Address original) {
        if (original != null) {
            // Runs first so fields this copy does not set take their defaults; the fields reset
            // leaves alone keep this object's own earlier values.
            reset();
            setId(original.getId());
            setType(original.getType());
            confirmedByUser = original.confirmedByUser;
            setNeedConfirmButton(original.needConfirmButton);
            setAddress(original.getAddress());
            setStreetName(original.getStreetName());
            setStreetNumber(original.getStreetNumber());
            setTown(original.getTown());
            setProvince(original.getProvince());
            setZipCode(original.getZipCode());
            setCountry(original.getCountry());
            setLatitude(original.getLatitude());
            setLongitude(original.getLongitude());
            // Copies into a new list so the two addresses do not share one; a null list is passed
            // through as null.
            setAgreementCodes(original.getAgreementCodes() != null ? new ArrayList<>(original.getAgreementCodes()) : null);
            setToDraw(original.isToDraw());
            setIconPin(original.getIconPin());
            setAddressForRequest(original.getAddressForRequest());
            setVisibleDeparture(original.isVisibleDeparture());
            setVisibleDestination(original.isVisibleDestination());
            setToCheck(original.isToCheck());
            setLastElement(original.isLastElement());
            setMaxDistanceKm(original.getMaxDistanceKm());
            setPoiName(original.getPoiName());
            setOriginal(original.getOriginal());
            // Stores the displayed name, so a HOME copy stores its label text in the name field.
            setName(original.getName());
            setGoogleId(original.getGoogleId());
            setTypeRecent(original.getTypeRecent());
        }

        return this;
    }

    /**
     * Clears this address, then fills street parts from the Place's components, sets the POI name,
     * raw address, coordinates and Google id, and finally replaces the address text with the
     * formatted line. The place must not be null.
     */
    public EA_Address setFromPlace(Place place) {
        reset();

        List<AddressComponent> addressComponents = place.getAddressComponentsAsList();
        if (addressComponents != null) {
            for (AddressComponent addresses : addressComponents) {
                if (addresses.getTypes().size() > 0) {
                    // Only the first type of each component is checked.
                    String typeAddress = addresses.getTypes().get(0);
                    if (typeAddress.equals("street_number")) {
                        streetNumber = addresses.getName();
                    }
                    if (typeAddress.equals("route")) {
                        streetName = addresses.getName();
                    }
                    if (typeAddress.equals("locality")) {
                        // Both locality and administrative_area_level_3 write town, so whichever
                        // comes later in the list wins.
                        town = addresses.getName();
                    }
                    if (typeAddress.equals("administrative_area_level_3")) {
                        town = addresses.getName();
                    }
                    if (typeAddress.equals("postal_code")) {
                        zipCode = addresses.getName();
                    }
                    if (typeAddress.equals("country")) {
                        country = addresses.getName();
                    }
                }
            }
        }

        poiName = place.getName();
        address = place.getAddress();
        // Without a LatLng the coordinates keep their defaults, so hasLatLng stays false.
        if (place.getLatLng() != null) {
            latitude = place.getLatLng().getLatitude();
            longitude = place.getLatLng().getLongitude();
        }
        // Runs after poiName and the street parts are set, so the POI branch of
        // getFormattedAddress applies. Example: place P with town T and no street number gives "P,
        // T".
        setAddress(getFormattedAddress());
        setGoogleId(place.getId());

        return this;
    }

   /**
    * Returns null when there is no display text. The stage is flagged when the address is a pickup
    * point or has alternatives, and it also carries confirmedByUser.
    */
   public TripStagesDefinerItem.Stage toStage() {
        if (getDisplayNameSingleRow() == null) {
            return null;
        }
        return new TripStagesDefinerItem.Stage(getDisplayNameSingleRow(), (isPickupPoint() || hasAlternatives()), confirmedByUser);
    }
}
