/*
 * Service-area model built from server JSON, from a stored Realm record, or by copying another
 * instance. JSON fills the id, names, timezone, center coordinates and delivery flag. The Realm
 * path restores only the id and a city-center string, parsed as a [longitude, latitude] array. The
 * highest fleet level of service decides whether a map pin is drawn and which icon it uses. City
 * bounds are derived from the center on first request and then cached.
 */
package it.talvelix.models;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import it.talvelix.R;
import it.talvelix.models.constants.Constants;
import it.talvelix.models.realm_objects.EA_LocationRealm;
import it.talvelix.util.MapsProxy;
import it.talvelix.util.PlacesProxy;
import it.talvelix.utility.Utils;
import it.dralelia.map.LatLng;
import it.dralelia.places.RectangularBounds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EALocation {

    private String id;
    private String name;
    private String country;
    private String province;
    /**
     * These defaults hold until JSON supplies values. The default coordinates mean "no center" to
     * isCenterValid.
     */
    private String timezone = "Europe/Rome";
    private double longitude = Constants.DEFAULT_LONGITUDE;
    private double latitude = Constants.DEFAULT_LATITUDE;
    private LatLng latlng;
    private String cityCenter;
    private RectangularBounds bounds;

    private List<WTTaxiFleet> fleets;
    private List<Parking> parkingList;
    private boolean supportGoodsDelivery = false;
    private List<EAAddress> suggestedAddresses;

    protected EALocation() {
        initMapsAndLists();
    }

    public EALocation(EALocation source) {
        cloneLocation(source);
    }

    public EALocation(EA_LocationRealm realmLocation) {
        initFromRealmLocation(realmLocation);
    }

    public EALocation(JSONObject locationJSONObj) {
        // Running this() first creates the fleet list before the JSON is applied.
        this();
        createOrUpdate(locationJSONObj);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(getId());
    }

    public boolean isCenterValid() {
        // Both coordinates must differ from their defaults. A location that matches either default
        // value exactly is therefore treated as having no center.
        return this.longitude != Constants.DEFAULT_LONGITUDE && this.latitude != Constants.DEFAULT_LATITUDE;
    }

    public void createOrUpdate(JSONObject locJSONObj) {
        if (locJSONObj == null) {
            return;
        }

        try {
            if (locJSONObj.has("id")) {
                id = locJSONObj.getString("id");
            }
            // Unlike the other keys, country and the delivery flag are always reset. They fall
            // back to "it" and false when missing.
            country = locJSONObj.optString("country_code", "it");
            if (locJSONObj.has("province")) {
                province = locJSONObj.getString("province");
                // The province stands in as the name, but a "name" key read just after takes
                // precedence, so these two checks must stay in this order.
                name = province;
            }
            if (locJSONObj.has("name")) {
                name = locJSONObj.getString("name");
            }
            if (locJSONObj.has("timezone")) {
                timezone = locJSONObj.getString("timezone");
            }
            if (locJSONObj.has("latitude")) {
                latitude = locJSONObj.getDouble("latitude");
            }
            if (locJSONObj.has("longitude")) {
                longitude = locJSONObj.getDouble("longitude");
            }

            supportGoodsDelivery = locJSONObj.optBoolean("support_goods_delivery", false);
            // latlng is rebuilt only for a valid center. Otherwise any earlier latlng is kept.
            if (isCenterValid()) {
                latlng = MapsProxy.newLatLng(latitude, longitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isItaly() {
        return country != null && country.equalsIgnoreCase("it");
    }

    private void initMapsAndLists() {
        fleets = new ArrayList<>();
    }

    /**
     * Only the id and, when set, the city-center string go into the Realm record. Name, province,
     * timezone and fleets are not part of it.
     */
    EA_LocationRealm buildRealmLocation() {
        EA_LocationRealm realmLocation = new EA_LocationRealm();
        realmLocation.set_id(id);
        if (Utils.isFieldValid(cityCenter)) {
            realmLocation.setCityCenter(cityCenter);
        }
        return realmLocation;
    }

    void initFromRealmLocation(EA_LocationRealm realmLocation) {
        if (realmLocation == null) {
            return;
        }
        try {
            // The fleet list is replaced by a new empty list, so fleets held before this call are
            // dropped.
            initMapsAndLists();
            id = realmLocation.get_id();
            if (Utils.isFieldValid(realmLocation.getCityCenter())) {
                setCityCenter(realmLocation.getCityCenter());
                // The stored string is parsed as a JSON array. If parsing fails, the catch below
                // leaves cityCenter set while latlng keeps its previous value.
                setCityCenterLatLng(new JSONArray(realmLocation.getCityCenter()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fleets are copied into this instance's own list.
     */
    void cloneLocation(EALocation sourceLocation) {
        if (fleets == null) {
            initMapsAndLists();
        }

        // Scalar fields and the latlng reference come from the source. Bounds, parking list and
        // suggested addresses are not copied and keep this instance's own values.
        id = sourceLocation.getId();
        latitude = sourceLocation.latitude;
        longitude = sourceLocation.longitude;
        latlng = sourceLocation.latlng;
        cityCenter = sourceLocation.cityCenter;
        province = sourceLocation.getProvince();
        country = sourceLocation.country;
        name = sourceLocation.name;
        timezone = sourceLocation.timezone;
        supportGoodsDelivery = sourceLocation.supportGoodsDelivery;

        fleets.clear();
        fleets.addAll(sourceLocation.getFleets());
    }

    // Highest level of service among the fleets, 1 when there are none
    private int getMaxLSW() {
        // Example: fleets at levels 1, 3 and 2 give 3. With no fleets the result is 1, so
        // drawPinOnMap returns false.
        Optional<Integer> result = Stream.of(this.fleets).map(WTTaxiFleet::getLevelOfService).max(ComparatorCompat.naturalOrder());
        return result.isPresent() ? result.get().intValue() : 1;
    }

    public String getId() {
        return id;
    }

    public String getCityCenter() {
        return cityCenter;
    }

    public void setCityCenter(String cityCenter) {
        this.cityCenter = cityCenter;
    }

    public LatLng getCityCenterLatLng() {
        return this.latlng;
    }

    // Array is [longitude, latitude]
    public void setCityCenterLatLng(JSONArray latlngJSONArray) throws JSONException {
        // Arrays of any other length are ignored. Example: [12.5, 41.9] sets longitude 12.5 and
        // latitude 41.9.
        if (latlngJSONArray != null && latlngJSONArray.length() == 2) {
            latitude = latlngJSONArray.getDouble(1);
            longitude = latlngJSONArray.getDouble(0);
            this.latlng = MapsProxy.newLatLng(latitude, longitude);
        }
    }

    public RectangularBounds getCityBounds() {
        // Once computed, the bounds are reused even if the center changes later.
        if (this.bounds != null) {
            return this.bounds;
        }
        LatLng cityLatLng = getCityCenterLatLng();
        if (cityLatLng == null) {
            return null;
        }
        // The two corners lie 10000.0 from the center along opposite diagonals (bearings 45 and
        // 225 degrees), so the box is centred on the city.
        LatLng northeast = MapsProxy.getSphericalUtils().computeOffset(cityLatLng, 10000.0, 45.0);
        LatLng southwest = MapsProxy.getSphericalUtils().computeOffset(cityLatLng, 10000.0, 225.0);
        return this.bounds = PlacesProxy.newRectangularBounds(southwest, northeast);
    }

    boolean isSupportGoodsDelivery() {
        return this.supportGoodsDelivery;
    }

    boolean drawPinOnMap() {
        return this.getMaxLSW() > 1;
    }

    public int getIcon(Context context) {
        // Level 3 or higher gets a dedicated pin. Non-Italian areas use the international pin.
        // Italian areas look up a drawable named from the lowercased province, for example "MI"
        // gives "map_pin_service_area_mi", with the minor pin also passed to the lookup. A null
        // province falls through to the minor pin.
        if (this.getMaxLSW() >= 3) {
            if (!this.isItaly()) {
                return R.drawable.map_pin_service_area_international;
            } else if (this.province != null) {
                return Utils.getIconResIdFromName(context,
                        R.drawable.map_pin_service_area_minor, "map_pin_service_area_" + this.province.toLowerCase());
            }
        }
        return R.drawable.map_pin_service_area_minor;
    }

    public boolean isLSWMoreThan2() {
        return this.getMaxLSW() > 2;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public List<EAAddress> getSuggestedAddresses() {
        return this.suggestedAddresses;
    }

    public void setSuggestedAddresses(List<EAAddress> suggestedAddresses) {
        this.suggestedAddresses = suggestedAddresses;
    }

    public List<Parking> getParkingList() {
        return parkingList;
    }

    public void setParkingList(List<Parking> parkingList) {
        this.parkingList = parkingList;
    }

    public void clearFleets() {
        fleets.clear();
    }

    public List<WTTaxiFleet> getFleets() {
        return fleets;
    }

    public void addFleet(WTTaxiFleet fleet) {
        fleets.add(fleet);
    }

    public String getProvince() {
        return province;
    }

    public String getName() {
        return name;
    }

    public String getUserProperty() {
        // Example: " Milano " becomes "milano". A null or empty name gives null.
        String str = getName();
        return TextUtils.isEmpty(str) ? null : str.trim().toLowerCase();
    }

}
