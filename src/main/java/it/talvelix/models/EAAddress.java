/*
 * Models one address for trip planning: where it is, how it is shown, and whether it can be used.
 * An instance is filled from an Android Address, a Place, a JSON object, a pickup point or another
 * EAAddress, and every setFrom* path except the JSON one calls reset() first. The display text is
 * built from the parts: setAddress splits the text into primary and secondary rows,
 * getFormattedAddress joins the street, POI and town, and a stored name or a HOME/WORK type takes
 * precedence in the rows. Validity checks depend on both coordinates differing from the defaults
 * in Constants, and the comparators order lists by type, category priority and location.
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
import java.util.Locale;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable, so every field type it holds must also be serializable for the instance to be
 * written out, including the nested original and the list of agreement codes.
 */
public class EAAddress implements Serializable {
    /**
     * Sorts addresses of the same type by their single-row display text. Addresses of different
     * types are sorted by ascending getSortingValue() of their types.
     */
    public static Comparator<EAAddress> AddressComparator = (address1, address2) -> {
        if (address1.getType() == address2.getType())
            return address1.getDisplayNameSingleRow().compareTo(address2.getDisplayNameSingleRow());

        // A negative difference puts address1 first, so a type with a lower sorting value is
        // listed earlier.
        return address1.getType().getSortingValue() - address2.getType().getSortingValue();
    };

    /**
     * Comes from the JSON "_id" key, from the pickup's id, or from Address.hashCode() in
     * setFromAddress; hasId() treats null and empty the same way.
     */
    private String id;


    /**
     * getName(), hasName() and AddressComparator all read this; HOME and WORK replace any stored
     * name with a localized label.
     */
    private AddressTypeEnum type = AddressTypeEnum.GENERIC;
    /**
     * Kept apart from type: it records only FAVORITE or RECENT and is read by isFavorite();
     * reset() leaves it unchanged.
     */
    private AddressTypeEnum typeRecent = AddressTypeEnum.RECENT;
    private AddressCategoryEnum category = AddressCategoryEnum.LANDMARK;
    /**
     * Starts true; setFromAddress sets it to false, and the pickup constructor takes it from its
     * argument.
     */
    private boolean confirmedByUser = true;
    /**
     * When true, isWeakValidAndConfirmed() returns false even if the address and coordinates are
     * present.
     */
    private boolean needConfirmButton = false;

    // location id and name
    private String location;
    private String locationName;

    // address fields
    private String poiName;
    private String address;
    private String addressSub;
    private String addressMain;
    private String streetName;
    private String streetNumber;
    private String town;
    private String zipCode;
    private String province;
    private String country;

    private String name;

    private String googleId;
    private String placeId;

    // max distance for EAAddress
    private int maxDistanceKm = 0;
    /**
     * Set only by setDistanceFromLatLang(); reset() leaves it unchanged, so it keeps the last
     * computed value.
     */
    private double distanceFromLatLang = 0.0d;

    // latitude and longitude of address
    private double longitude = Constants.DEFAULT_LONGITUDE;
    /**
     * Both coordinates start at the Constants defaults, and hasLatLng() and getCoordsToString()
     * use those defaults to mean "no position".
     */
    private double latitude = Constants.DEFAULT_LATITUDE;

    // agreement codes
    private List<String> agreementCodes = new ArrayList<>();

    private boolean toDraw;
    private String iconPin;

    /**
     * When valid, this text replaces the street parts in getFormattedAddress() and
     * getSimpleAddress().
     */
    private String addressForRequest;

    private boolean visibleDeparture = true;
    private boolean visibleDestination = true;

    /**
     * When false, isValid() returns true whatever the street fields hold; createOrUpdate sets it
     * to false unless the JSON has "to_check".
     */
    private boolean toCheck = true;

    private boolean lastElement = false;

    /**
     * Another EAAddress attached to a pickup; setFromEAAddress copies the reference, so both
     * objects then point to the same instance.
     */
    private EAAddress original = null;
    private String instructions = null;

    public EAAddress() {
        super();
        this.type = AddressTypeEnum.GENERIC;
    }

    public EAAddress(Address address) {
        super();
        setFromAddress(address);
    }

    /**
     * When alreadyConfirmed is false, needConfirmButton keeps its default of false; when it is
     * true, setUserConfirmAddress() confirms the address and clears the button flag.
     */
    public EAAddress(WTPickup selectedPickup, boolean alreadyConfirmed) {
        super();
        this.id = selectedPickup.getId();
        setAddress(selectedPickup.getAddress());
        this.original = selectedPickup.getOriginalAddress();
        this.latitude = selectedPickup.getLatitude();
        this.longitude = selectedPickup.getLongitude();
        this.type = AddressTypeEnum.PICKUP;

        this.confirmedByUser = alreadyConfirmed;
        this.instructions = selectedPickup.getInstructions();
        if (alreadyConfirmed) {
            setUserConfirmAddress();
        }
    }

    public EAAddress(AddressTypeEnum type) {
        super();
        this.type = type;
    }

    /**
     * setAddress runs first so that addressMain and addressSub are derived from the given text;
     * the type is GENERIC.
     */
    public EAAddress(String address, LatLng latLng) {
        super();
        setAddress(address);
        this.latitude = latLng.getLatitude();
        this.longitude = latLng.getLongitude();
        this.type = AddressTypeEnum.GENERIC;
    }

    /**
     * The object is built by the same merge used for updates, so fields missing from the JSON keep
     * their initializer values.
     */
    public EAAddress(JSONObject obj) throws JSONException {
        super();
        createOrUpdate(obj);
    }

    /**
     * The returned comparator puts higher category priority first; on a tie it puts addresses
     * whose location id equals the given one first, then sorts by address text.
     */
    public static Comparator<EAAddress> getAddressComparator(final String location) {
        return (address1, address2) -> {
            // The operands are reversed so that priority sorts in descending order: an AIRPORT
            // (99) against a HOSPITAL (97) gives 97 - 99 = -2, so the airport comes first.
            int comparisonValue = address2.getPriority() - address1.getPriority();

            // The location equality test calls equals on the location argument, so the argument is
            // dereferenced only on priority ties.
            if (address1.getPriority() == address2.getPriority()) {
                boolean inLocation1 = location.equals(address1.getLocation());
                boolean inLocation2 = location.equals(address2.getLocation());

                if (inLocation1 == inLocation2)
                    return address1.getAddress().compareTo(address2.getAddress());

                else
                    return inLocation1 ? -1 : 1;
            }

            return comparisonValue;
        };
    }

    /**
     * Merges the JSON into this object without calling reset(): an absent key keeps the current
     * value. The exceptions are type, toCheck, name, place_id and google_id, which are overwritten
     * on every call, and a null obj leaves the object unchanged.
     */
    public void createOrUpdate(JSONObject obj) throws JSONException {
        if (obj != null) {
            // id information
            if (obj.has("_id"))
                setId(obj.getString("_id"));

            // address information
            if (obj.has("address"))
                setAddress(obj.getString("address"));

            if (obj.has("street_name"))
                setStreetName(obj.getString("street_name"));

            if (obj.has("building_num"))
                setStreetNumber(obj.getString("building_num"));

            if (obj.has("town"))
                setTown(obj.getString("town"));

            if (obj.has("zip_code"))
                setZipCode(obj.getString("zip_code"));

            if (obj.has("province"))
                setProvince(obj.getString("province"));

            if (obj.has("country"))
                setCountry(obj.getString("country"));

            // coordinates information
            if (obj.has("coords")) {
                // The "coords" array stores longitude at index 0 and latitude at index 1, the
                // opposite of the usual lat/lng order.
                JSONArray coords = obj.getJSONArray("coords");
                setLatitude(coords.getDouble(1));
                setLongitude(coords.getDouble(0));
            }
            // These keys are read after "coords", so when both forms are present the explicit
            // latitude and longitude win.
            if (obj.has("latitude"))
                latitude = obj.getDouble("latitude");

            if (obj.has("longitude"))
                longitude = obj.getDouble("longitude");

            // other information
            if (obj.has("max_distance"))
                maxDistanceKm = obj.getInt("max_distance");

            // A missing "type" resets the type to GENERIC, unlike most other keys, which keep the
            // previous value when absent.
            if (obj.has("type"))
                setType(AddressTypeEnum.toEnum(obj.getString("type")));
            else
                setType(AddressTypeEnum.GENERIC); // If type is not defined, i suppose it is a generic address

            if (obj.has("category"))
                setCategory(AddressCategoryEnum.toEnum(obj.getString("category")));

            // A "favorite" value of false sets RECENT, not the previous typeRecent.
            if (obj.has("favorite"))
                setTypeRecent(obj.getBoolean("favorite") ? AddressTypeEnum.FAVORITE : AddressTypeEnum.RECENT);

            if (obj.has("agreement_codes"))
                setAgreementCodes(obj.getJSONArray("agreement_codes"));

            if (obj.has("to_draw"))
                setToDraw(obj.getBoolean("to_draw"));

            if (obj.has("icon_pin"))
                setIconPin(obj.getString("icon_pin"));

            if (obj.has("address_for_request"))
                setAddressForRequest(obj.getString("address_for_request"));

            if (obj.has("departure"))
                setVisibleDeparture(obj.getBoolean("departure"));

            if (obj.has("destination"))
                setVisibleDestination(obj.getBoolean("destination"));

            if (obj.has("location"))
                location = obj.getString("location");

            // Addresses from JSON are not checked unless "to_check" says otherwise
            setToCheck(false);

            // Reading this key after the forced false lets the JSON turn checking back on.
            if (obj.has("to_check"))
                setToCheck(obj.getBoolean("to_check"));

            // These three are assigned even when the key is absent, using null as the fallback
            // passed to realOptString, so a JSON without "name" clears a previous name.
            this.setName(JsonExtKt.realOptString(obj, "name", null));
            this.setPlaceId(JsonExtKt.realOptString(obj, "place_id", null));
            this.setGoogleId(JsonExtKt.realOptString(obj, "google_id", null));
        }
    }

    /**
     * Does not reset typeRecent, category, location, locationName, name, placeId, googleId or
     * distanceFromLatLang, so these values survive each setFrom* call.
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

        // Empties the current list in place, so a list obtained earlier from getAgreementCodes()
        // is emptied too.
        agreementCodes.clear();

        toDraw = false;
        iconPin = null;

        addressForRequest = null;

        visibleDeparture = true;
        visibleDestination = true;

        toCheck = true;

        lastElement = false;

        original = null;

        instructions = null;
    }

    /**
     * Only the Destination and Departure modes are filtered; any other AddressSelectionType always
     * counts as visible.
     */
    public boolean isVisible(AddressSelectionType mode) {
        if (mode instanceof AddressSelectionType.Destination)
            return isVisibleDestination();
        if (mode instanceof AddressSelectionType.Departure)
            return isVisibleDeparture();

        return true;
    }

    /**
     * Weaker than isValid(): it needs only the address text and both coordinates, not the street
     * name, street number or town.
     */
    public boolean isWeakValid() {
        return Utils.isFieldValid(address) && hasLatLng();
    }

    /**
     * Looks at needConfirmButton only; confirmedByUser does not affect the result.
     */
    public boolean isWeakValidAndConfirmed() {
        return isWeakValid() && !needConfirmButton;
    }

    /**
     * The street checks are skipped entirely when toCheck is false, for example for addresses
     * loaded from JSON without "to_check".
     */
    public boolean isValid() {
        return (Utils.isFieldValid(streetName)
                && Utils.isFieldValid(streetNumber)
                && Utils.isFieldValid(town)
                && hasLatLng()) || !toCheck;
    }

    /**
     * Leaves the object unchanged when the argument is null. The VALID_BY_GEOCODING type set here
     * is the only type for which hasAlternatives() can return true.
     */
    public void setFromAddress(Address address) {
        if (address != null) {
            reset();

            // The id is the hash code as text, for example "12345678", so it identifies the
            // Address instance rather than a server record.
            id = Integer.toString(address.hashCode());
            type = AddressTypeEnum.VALID_BY_GEOCODING;
            setStreetName(address.getThoroughfare() != null ? address.getThoroughfare() : "");
            setStreetNumber(address.getSubThoroughfare() != null ? address.getSubThoroughfare() : "");
            setTown(GeoLocationUtils.getLocality(address));
            setZipCode(address.getPostalCode());
            setCountry(address.getCountryName());
            setLatitude(address.getLatitude());
            setLongitude(address.getLongitude());
            // This must run after the parts are set, because getFormattedAddress reads them.
            // With no street name the town is the text, since reset() nulled the address.
            setAddress(hasStreetName() ? getFormattedAddress() : getTown());

            // Assigned after the fields are set, so an address filled by geocoding starts
            // unconfirmed while the button flag stays false.
            confirmedByUser = false;
            setNeedConfirmButton(false);
        }
    }

    /**
     * Returns null when there is no display text, so callers must handle a null stage.
     */
    public TripStagesDefinerItem.Stage toStage() {
        if (getDisplayNameSingleRow() == null)
            return null;
        // The middle flag is true for pickup points and for geocoded addresses when alternatives
        // are configured.
        return new TripStagesDefinerItem.Stage(getDisplayNameSingleRow(), isPickupPoint() || hasAlternatives(), isConfirmedByUser());
    }

    /**
     * Copies the fields of another address after a reset and returns this for chaining.
     * agreementCodes is copied into a new list; original is shared by reference. Category, location,
     * locationName and distanceFromLatLang keep this object's values. A null argument only returns
     * this.
     */
    public EAAddress setFromEAAddress(EAAddress address) {
        if (address != null) {
            reset();

            setId(address.getId());
            setType(address.getType());
            confirmedByUser = address.confirmedByUser;
            setNeedConfirmButton(address.needConfirmButton);
            setAddress(address.getAddress());
            setStreetName(address.getStreetName());
            setStreetNumber(address.getStreetNumber());
            setTown(address.getTown());
            setProvince(address.getProvince());
            setZipCode(address.getZipCode());
            setCountry(address.getCountry());
            setLatitude(address.getLatitude());
            setLongitude(address.getLongitude());

            // The list is copied so that a later reset() or clear on one address cannot empty the
            // other's codes.
            setAgreementCodes(address.getAgreementCodes() != null ? new ArrayList<>(address.getAgreementCodes()) : null);
            setToDraw(address.isToDraw());
            setIconPin(address.getIconPin());

            setAddressForRequest(address.getAddressForRequest());

            setVisibleDeparture(address.isVisibleDeparture());
            setVisibleDestination(address.isVisibleDestination());

            setToCheck(address.isToCheck());
            setLastElement(address.isLastElement());

            setMaxDistanceKm(address.getMaxDistanceKm());
            setPoiName(address.getPoiName());

            setOriginal(address.getOriginal());
            setInstructions(address.getInstructions());

            setName(address.getName());
            setPlaceId(address.getPlaceId());
            setGoogleId(address.getGoogleId());

            setTypeRecent(address.getTypeRecent());
        }
        return this;
    }

    /**
     * Unlike setFromAddress, this does not check place for null. The type stays GENERIC from
     * reset().
     */
    public void setFromPlace(Place place) {
        reset();
        List<AddressComponent> addressComponents = place.getAddressComponentsAsList();
        if (addressComponents != null) {
            for (AddressComponent addressComponent : addressComponents) {
                // Only the first type of each component is examined. Later components overwrite
                // earlier ones, so when both locality and administrative_area_level_3 are present,
                // the one listed last sets town.
                if (addressComponent.getTypes().size() > 0) {
                    String type = addressComponent.getTypes().get(0);
                    if (type.equals("street_number"))
                        this.streetNumber = addressComponent.getName();

                    if (type.equals("route"))
                        this.streetName = addressComponent.getName();

                    if (type.equals("locality"))
                        this.town = addressComponent.getName();

                    if (type.equals("administrative_area_level_3"))
                        this.town = addressComponent.getName();

                    if (type.equals("postal_code"))
                        this.zipCode = addressComponent.getName();

                    if (type.equals("country"))
                        this.country = addressComponent.getName();
                }
            }
        }

        this.poiName = place.getName();
        // The raw address is stored before formatting because getFormattedAddress() returns it
        // unchanged when there is neither a POI name nor a street name.
        this.address = place.getAddress();

        if (place.getLatLng() != null) {
            this.latitude = place.getLatLng().getLatitude();
            this.longitude = place.getLatLng().getLongitude();
        }

        // addressForRequest was nulled by reset(), so the text is built from the POI, street and
        // town parts and then split into rows.
        setAddress(getFormattedAddress());

        // The place id is stored in both placeId and googleId.
        setPlaceId(place.getId());
        setGoogleId(place.getId());
    }

    /**
     * Builds the text in one of three ways: addressForRequest; POI or street name with the number;
     * or the raw address. The last is returned without the town. Example: streetName "Via Roma",
     * streetNumber "1", town "Milano" and no POI give "Via Roma  1, Milano" (the joiner has two
     * spaces).
     */
    public String getFormattedAddress() {
        // A valid addressForRequest skips all part-based logic, and only ", town" is appended to
        // it.
        String tmpAddress = addressForRequest;
        if (!Utils.isFieldValid(tmpAddress)) {
            tmpAddress = address;
            if (Utils.isFieldValid(poiName)) {
                if (Utils.isFieldValid(streetNumber)) {
                    tmpAddress = Utils.isFieldValid(streetName) ? streetName : "";
                    // With a POI name and a street number, the street is used rather than the POI
                    // name. A missing street name gives a leading empty string, for example "  5,
                    // Milano".
                    tmpAddress += "  " + streetNumber;
                } else
                    tmpAddress = poiName;
            } else if (Utils.isFieldValid(streetName)) {
                tmpAddress = streetName;
                if (Utils.isFieldValid(streetNumber))
                    tmpAddress += "  " + streetNumber;
            } else
                return address;
        }
        // The town is appended in both the addressForRequest branch and the street/POI branches.
        if (Utils.isFieldValid(town))
            return tmpAddress + ", " + town;
        else
            return tmpAddress;
    }

    /**
     * Like getFormattedAddress but without the town or the POI name, and with a single space: "Via
     * Roma" and "1" give "Via Roma 1". With no street name the raw address is returned.
     */
    public String getSimpleAddress() {
        if (!Utils.isFieldValid(addressForRequest)) {
            String street = Utils.isFieldValid(streetName) ? streetName : "";
            if (!Utils.isFieldValid(street))
                return address;
            // The number is added only after a street name was found, so a number with no street
            // is never returned alone.
            street += Utils.isFieldValid(streetNumber) ? " " + streetNumber : "";
            return street;
        }
        return addressForRequest;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean hasId() {
        return !TextUtils.isEmpty(id);
    }

    public String getAddress() {
        return address;
    }

    /**
     * A null address leaves addressMain and addressSub at their previous values, which
     * setFromAddress and setFromPlace avoid because reset() nulls them first.
     */
    public void setAddress(String address) {
        this.address = address;
        if (address != null) {
            // String.split drops trailing empty parts. For example "Via Roma 1, Milano, IT" gives
            // addressMain "Via Roma 1" and addressSub " Milano, IT", which getSecondaryAddress()
            // trims to "Milano, IT".
            final String[] split = address.split(",");
            addressMain = split[0];

            final ArrayList<String> list = new ArrayList<>(Arrays.asList(split));
            // The first part is removed so that addressSub joins only what followed the first
            // comma; text with no comma gives an empty addressSub.
            list.remove(0);

            addressSub = TextUtils.join(",", list);
        }
    }

    public String getPrimaryAddress() {
        return addressMain == null ? "" : addressMain;
    }

    /**
     * Trimming here removes the space left after the first comma by the split.
     */
    public String getSecondaryAddress() {
        return addressSub == null ? "" : addressSub.trim();
    }

    /**
     * With a name, the rows are the name and the primary address; without one, the primary and
     * secondary parts. HOME and WORK always take the name branch.
     */
    public String getFirstRow() {
        return hasName() ? getName() : getPrimaryAddress();
    }

    public String getSecondRow() {
        return hasName() ? getPrimaryAddress() : getSecondaryAddress();
    }

    /**
     * getName() may return null for a type other than HOME or WORK only when hasName() is false,
     * so this falls through to the formatted address.
     */
    public String getDisplayNameSingleRow() {
        return hasName() ? getName() : getFormattedAddress();
    }

    public boolean isFavorite() {
        return typeRecent == AddressTypeEnum.FAVORITE;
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
        return MapsProxy.newLatLng(latitude, longitude);
    }

    public AddressTypeEnum getType() {
        return type;
    }

    public void setType(AddressTypeEnum type) {
        this.type = type;
    }

    public AddressTypeEnum getTypeRecent() {
        return typeRecent;
    }

    public void setTypeRecent(AddressTypeEnum typeRecent) {
        this.typeRecent = typeRecent;
    }

    public AddressCategoryEnum getCategory() {
        return category;
    }

    public void setCategory(AddressCategoryEnum category) {
        this.category = category;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    /**
     * Both coordinates must differ from their defaults: a position that keeps either default value
     * counts as having no coordinates.
     */
    public boolean hasLatLng() {
        return (latitude != Constants.DEFAULT_LATITUDE && longitude != Constants.DEFAULT_LONGITUDE);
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
     * Returns a string resource id, not text; every type other than HOME and WORK maps to the
     * generic add_address label.
     */
    public int getStringIdAddAddress() {
        switch (type) {
            case HOME:
                return R.string.add_address_home;

            case WORK:
                return R.string.add_address_work;

            default:
                return R.string.add_address;
        }
    }

    /**
     * Uses the same condition as hasLatLng() and returns an empty string rather than null when
     * there is no position.
     */
    public String getCoordsToString() {
        return (latitude != Constants.DEFAULT_LATITUDE && longitude != Constants.DEFAULT_LONGITUDE) ?
                Utils.getLatLngFormatted(latitude) + ", " + Utils.getLatLngFormatted(longitude) : "";
    }

    public boolean isSuggested() {
        return type == AddressTypeEnum.SUGGESTED;
    }

    public boolean isPickupPoint() {
        return type == AddressTypeEnum.PICKUP;
    }

    private boolean isValidButCanHaveAlternatives() {
        return type == AddressTypeEnum.VALID_BY_GEOCODING;
    }

    /**
     * Reads the RequestConfiguration singleton on each call, so the result can change when that
     * configuration changes, even if this address does not.
     */
    public boolean hasAlternatives() {
        RequestConfiguration requestConfiguration = RequestConfiguration.getInstance();
        return isValidButCanHaveAlternatives() && requestConfiguration.hasAlternativeAddresses();
    }

    public List<String> getAgreementCodes() {
        return agreementCodes;
    }

    public void setAgreementCodes(List<String> agreementCodes) {
        this.agreementCodes = agreementCodes;
    }

    /**
     * Creates the list if it is null, empties it in place, then keeps only the codes accepted by
     * Utils.isFieldValid. A null or empty array leaves an empty list.
     */
    public void setAgreementCodes(JSONArray codes) throws JSONException {
        if (agreementCodes == null)
            agreementCodes = new ArrayList<>();

        agreementCodes.clear();

        if (codes != null && codes.length() > 0) {
            for (int i = 0; i < codes.length(); i++) {
                String code = codes.getString(i);
                if (Utils.isFieldValid(code))
                    agreementCodes.add(code);
            }
        }
    }

    public boolean isToDraw() {
        return toDraw;
    }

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

    void setToCheck(boolean toCheck) {
        this.toCheck = toCheck;
    }

    public String getLocation() {
        return location;
    }

    /**
     * A null location leaves both the id and the name unchanged. createOrUpdate sets only the id
     * from JSON, so locationName can then be stale or null.
     */
    public void setLocation(EALocation location) {
        if (location != null) {
            this.location = location.getId();
            this.locationName = location.getName();
        }
    }

    public boolean isConfirmedByUser() {
        return confirmedByUser;
    }

    public void setConfirmedByUser(boolean confirmedByUser) {
        this.confirmedByUser = confirmedByUser;
    }

    public boolean needConfirmButton() {
        return needConfirmButton;
    }

    /**
     * Clears needConfirmButton along with setting confirmedByUser, which lets
     * isWeakValidAndConfirmed() pass.
     */
    public void setUserConfirmAddress() {
        setConfirmedByUser(true);
        setNeedConfirmButton(false);
    }

    public void setNeedConfirmButton(boolean needConfirmButton) {
        this.needConfirmButton = needConfirmButton;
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

    public int getMaxDistanceKm() {
        return maxDistanceKm;
    }

    public void setMaxDistanceKm(int maxDistanceKm) {
        this.maxDistanceKm = maxDistanceKm;
    }

    /**
     * Only the category decides priority: AIRPORT 99, TRAIN_STATION 98, HOSPITAL 97, and every
     * other category 1. Both comparators sort higher values first.
     */
    public int getPriority() {
        switch (category) {
            case AIRPORT:
                return 99;
            case TRAIN_STATION:
                return 98;
            case HOSPITAL:
                return 97;
            default:
                return 1;
        }
    }

    /**
     * Uses the same ordering as getAddressComparator without the location tie-break: higher
     * priority first, then address text ascending.
     */
    public int comparePois(EAAddress address) {
        int comparisonValue = address.getPriority() - getPriority();

        if (getPriority() == address.getPriority())
            return getAddress().compareTo(address.getAddress());

        return comparisonValue;
    }

    public double getDistanceFromLatLang() {
        return distanceFromLatLang;
    }

    /**
     * Stores the distance from the given point to this address's getLatLng(); the value stays
     * until this method is called again.
     */
    public void setDistanceFromLatLang(LatLng currentMapLatLng) {
        this.distanceFromLatLang = MapUtils.distanceCalculation(currentMapLatLng, getLatLng());
    }

    public EAAddress getOriginal() {
        return original;
    }

    public void setOriginal(EAAddress original) {
        this.original = original;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * HOME and WORK always show the localized label, ignoring any stored name. Other names get
     * their first letter capitalized in the default locale. Needs the DraleLia application instance.
     */
    public String getName() {
        Context app = DraleLia.getInstance();

        if (type == AddressTypeEnum.HOME) {
            return app.getString(R.string.favorite_home_label);
        } else if (type == AddressTypeEnum.WORK) {
            return app.getString(R.string.favorite_work_label);
        } else {
            return name == null ? null : StringsKt.capitalize(name, Locale.getDefault());
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * HOME and WORK count as named even with no stored name, which matches getName() returning
     * their localized labels.
     */
    public boolean hasName() {
        return type == AddressTypeEnum.HOME || type == AddressTypeEnum.WORK || !TextUtils.isEmpty(name);
    }

    public String getPlaceId() {
        return placeId;
    }

    private void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public boolean hasPlaceId() {
        return !TextUtils.isEmpty(placeId);
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public boolean hasGoogleId() {
        return !TextUtils.isEmpty(googleId);
    }

    /**
     * Uses the same test as isSuggested(): the type is SUGGESTED.
     */
    public boolean isPoi() {
        return getType() == AddressTypeEnum.SUGGESTED;
    }

    @Override
    public String toString() {
        return "EAAddress{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", typeRecent=" + typeRecent +
                ", category=" + category +
                ", confirmedByUser=" + confirmedByUser +
                ", needConfirmButton=" + needConfirmButton +
                ", location='" + location + '\'' +
                ", locationName='" + locationName + '\'' +
                ", poiName='" + poiName + '\'' +
                ", address='" + address + '\'' +
                ", addressSub='" + addressSub + '\'' +
                ", addressMain='" + addressMain + '\'' +
                ", streetName='" + streetName + '\'' +
                ", streetNumber='" + streetNumber + '\'' +
                ", town='" + town + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", province='" + province + '\'' +
                ", country='" + country + '\'' +
                ", name='" + name + '\'' +
                ", googleId='" + googleId + '\'' +
                ", placeId='" + placeId + '\'' +
                ", maxDistanceKm=" + maxDistanceKm +
                ", distanceFromLatLang=" + distanceFromLatLang +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", agreementCodes=" + agreementCodes +
                ", toDraw=" + toDraw +
                ", iconPin='" + iconPin + '\'' +
                ", addressForRequest='" + addressForRequest + '\'' +
                ", visibleDeparture=" + visibleDeparture +
                ", visibleDestination=" + visibleDestination +
                ", toCheck=" + toCheck +
                ", lastElement=" + lastElement +
                ", original=" + original +
                ", instructions='" + instructions + '\'' +
                '}';
    }
}
