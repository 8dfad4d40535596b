/*
 * Models one service area: an id, a name and province, a country, a timezone, center coordinates
 * and the taxi fleets that operate there. An instance is built from server JSON via
 * createOrUpdate, restored from a Realm record that keeps only the id and the city-center string,
 * or copied from another instance. The largest LSW value among the fleets decides whether a pin is
 * drawn and which icon it gets. The center also feeds a 10 km search box that is cached after it
 * is first built.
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
import it.dralelia.map.SphericalUtil;
import it.dralelia.places.RectangularBounds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EA_Location {

    private LatLng latlng;
    private List<WT_TaxiFleet> fleets;
    private String country;
    private String province;
    private String cityCenter;
    private String name;
    private String id;
    /**
     * Both coordinates start at the default constants, and isCenterValid compares against them, so
     * a location whose JSON has no coordinates gets no LatLng.
     */
    private double longitude = Constants.DEFAULT_LONGITUDE;
    private double latitude = Constants.DEFAULT_LATITUDE;
    private String timezone = "Europe/Rome";
    private List<EA_Address> suggestedAddresses;
    private List<Parking> parkings;
    private RectangularBounds bounds;
    private boolean supportGoodsDelivery = false;

    protected EA_Location() {
        initMapsAndLists();
    }

    public EA_Location(JSONObject response) {
        initMapsAndLists();
        createOrUpdate(response);
    }

    /**
     * initFromRealmLocation creates the fleet list only for a non-null record.
     */
    public EA_Location(EA_LocationRealm realm_location) {
        initFromRealmLocation(realm_location);
    }

    /**
     * The copy gets its own fleet list but shares the source's LatLng object and fleet elements.
     * Suggested addresses, parkings and bounds are not copied.
     */
    public EA_Location(EA_Location o) {
        cloneLocation(o);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(getId());
    }

    public boolean isCenterValid() {
        return longitude != Constants.DEFAULT_LONGITUDE &&
                latitude != Constants.DEFAULT_LATITUDE;
    }

    public void createOrUpdate(JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        try {
            if (jsonObject.has("id")) id = jsonObject.getString("id");
            // Country and supportGoodsDelivery fall back to their defaults on every call, unlike
            // the other fields, which keep their values when their keys are absent.
            country = jsonObject.optString("country_code", "it"); // default is "it"
            // "province" also sets name, but "name" is read afterwards and overrides it, so name
            // equals the province only when there is no "name" key.
            if (jsonObject.has("province")) name = province = jsonObject.getString("province");
            if (jsonObject.has("name")) name = jsonObject.getString("name");
            if (jsonObject.has("timezone")) timezone = jsonObject.getString("timezone");
            if (jsonObject.has("latitude")) latitude = jsonObject.getDouble("latitude");
            if (jsonObject.has("longitude")) longitude = jsonObject.getDouble("longitude");
            supportGoodsDelivery = jsonObject.optBoolean("support_goods_delivery", false);
            // latlng is rebuilt only when the center differs from the defaults; otherwise the
            // previous value, possibly null, is kept.
            if (isCenterValid())
                latlng = MapsProxy.newLatLng(latitude, longitude);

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
     * Only the id and the raw city-center string are stored, so a location restored by
     * initFromRealmLocation has no name, province or fleets, and keeps the default timezone.
     */
    EA_LocationRealm buildRealmLocation() {

        EA_LocationRealm realm_location = new EA_LocationRealm();

        realm_location.set_id(id);
        if (Utils.isFieldValid(cityCenter))
            realm_location.setCityCenter(cityCenter);

        return realm_location;
    }

    /**
     * initMapsAndLists replaces fleets with a new empty list, which drops any fleets already
     * added. The stored center is parsed as a JSON array in [longitude, latitude] order. A
     * malformed string throws after cityCenter has been set, and the exception is only logged.
     */
    void initFromRealmLocation(EA_LocationRealm realm_location) {

        if (realm_location != null) {
            try {

                initMapsAndLists();
                id = realm_location.get_id();

                if (Utils.isFieldValid(realm_location.getCityCenter())) {
                    setCityCenter(realm_location.getCityCenter());
                    setCityCenterLatLng(new JSONArray(realm_location.getCityCenter()));
                }

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * fleets is null only when this is called from the copy constructor. The source's fleet list
     * must be non-null, because addAll reads it.
     */
    void cloneLocation(EA_Location o) {
        if (fleets == null) {
            initMapsAndLists();
        }
        id = o.getId();
        latitude = o.latitude;
        longitude = o.longitude;
        cityCenter = o.cityCenter;
        province = o.getProvince();
        country = o.country;
        name = o.getName();
        timezone = o.getTimezone();
        latlng = o.latlng;
        supportGoodsDelivery = o.supportGoodsDelivery;
        fleets.clear();
        fleets.addAll(o.getFleets());
    }

    /**
     * With no fleets the max is empty and 1 is returned. For example, fleets with LSW 2 and 4 give
     * 4.
     */
    private int getMaxLSW() {
        Optional<Integer> maxLSW = Stream.of(fleets)
                .map(WT_TaxiFleet::getLSW)
                .max(ComparatorCompat.naturalOrder());

        return maxLSW.isPresent() ? maxLSW.get() : 1;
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
        return latlng;
    }

    /**
     * Once built, the box is cached, so later center changes do not recompute it. When there is no
     * center, null is returned and nothing is cached. Offsets of 10 km at headings 45° and 225°
     * put each corner about 7.07 km north-and-east or south-and-west of the center, which gives a
     * box about 14.1 km on each side.
     */
    public RectangularBounds getCityBounds() {

        if (bounds != null)
            return bounds;

        final LatLng cityCenter = getCityCenterLatLng();

        if (cityCenter == null)
            return null;

        // corners 10 km from the city center, north-east and south-west
        LatLng northEast = MapsProxy.getSphericalUtils()
                .computeOffset(cityCenter, 10000, 45);

        LatLng southWest = MapsProxy.getSphericalUtils()
                .computeOffset(cityCenter, 10000, 225);

        return  bounds = PlacesProxy.newRectangularBounds(southWest, northEast);
    }

    /**
     * The array order is [longitude, latitude], so [12.49, 41.90] sets latitude 41.90 and
     * longitude 12.49. Arrays of any other length are ignored.
     */
    public void setCityCenterLatLng(JSONArray cityCenter) throws JSONException {
        if (cityCenter != null && cityCenter.length() == 2) {
            latitude = cityCenter.getDouble(1);
            longitude = cityCenter.getDouble(0);
            latlng = MapsProxy.newLatLng(latitude, longitude);
        }
    }

    boolean isSupportGoodsDelivery() {
        return supportGoodsDelivery;
    }

    /**
     * True only when some fleet has LSW of 2 or more. An area with no fleets counts as 1 and gets
     * no pin.
     */
    boolean drawPinOnMap() {
        return (getMaxLSW() > 1);
    }

    /**
     * With LSW of 3 or more, a country that is not "it" (including a null one) gets the
     * international pin. Inside Italy, a drawable named map_pin_service_area_ plus the lowercased
     * province is looked up, with the minor pin passed as the fallback. Every other case gets the
     * minor pin.
     */
    public int getIcon(Context context) {
        if (getMaxLSW() >= 3) {
            if (!isItaly()) {
                return R.drawable.map_pin_service_area_international;
            }
            else if (province != null) { // ITALY :)
                return Utils.getIconResIdFromName(
                        context,
                        R.drawable.map_pin_service_area_minor,
                        "map_pin_service_area_" + province.toLowerCase()
                );
            }
        }
        return R.drawable.map_pin_service_area_minor;
    }

    public boolean isLSWMoreThan2() {
        return getMaxLSW() > 2;
    }

    public String getTimezone() {
        return timezone;
    }

    public List<EA_Address> getSuggestedAddresses() {
        return suggestedAddresses;
    }

    public void setSuggestedAddresses(List<EA_Address> suggestedAddresses) {
        this.suggestedAddresses = suggestedAddresses;
    }

    public List<Parking> getParkings() {
        return parkings;
    }

    public void setParkings(List<Parking> parkings) {
        this.parkings = parkings;
    }

    public void clearFleets() {
        this.fleets.clear();
    }

    public List<WT_TaxiFleet> getFleets() {
        return fleets;
    }

    public void addFleet(WT_TaxiFleet fleet) {
        this.fleets.add(fleet);
    }

    public String getProvince() {
        return province;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for an empty name; otherwise the name is trimmed and lowercased, so " Roma "
     * gives "roma".
     */
    public String getUserProperty() {
        String locationName = getName();
        if (TextUtils.isEmpty(locationName))
            return null;

        return locationName.trim().toLowerCase();
    }
}
