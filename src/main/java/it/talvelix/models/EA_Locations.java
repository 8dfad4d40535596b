/*
 * Keeps a single shared registry of EA_Location objects keyed by id, plus the id of the current
 * one. On construction it loads every location from Realm and attaches parking lists read from
 * per-province asset files. Later, server JSON is merged in through set_location, which updates an
 * existing entry or adds a valid new one, then writes the persisted part back to Realm.
 */
package it.talvelix.models;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import io.realm.RealmResults;

import it.talvelix.base.DraleLia;
import it.talvelix.models.realm_objects.EA_LocationRealm;
import it.talvelix.utility.MapUtils;
import it.talvelix.utility.Utils;
import it.talvelix.utility.utility_files.FileAssetReader;
import it.dralelia.map.LatLng;
import it.dralelia.map.LatLngBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EA_Locations {
    /**
     * Created on the first getInstance call and replaced by reset.
     */
    private static EA_Locations instance = null;

    private HashMap<String, EA_Location> locations;
    private String currentLocationId;

    /**
     * The order matters: init makes the map, load_locations fills it from Realm, and only then are
     * parkings attached to what was loaded.
     */
    protected EA_Locations() {
        init();
        load_locations();
        addParkingsToLocations();
    }

    public static EA_Locations getInstance() {

        if (instance == null) {
            instance = new EA_Locations();
        }

        return instance;
    }

    /**
     * Replaces the shared instance with a freshly loaded one. This object keeps its old map, so
     * callers still holding it see no change.
     */
    public void reset() {
        instance = new EA_Locations();
    }

    private void init() {
        // Each rebuild also resets the session's last get-location timestamp.
        EA_Session.getInstance().resetLastCallGetLocationAPIms();
        locations = new HashMap<>();
    }

    public int size() {
        return locations.size();
    }

    /**
     * For a known id, the fields are merged into the stored object, which keeps its identity, and
     * its Realm record is rewritten. For a new id, the location is stored only if it is valid
     * (non-empty id); otherwise null is returned. Null JSON or a missing "id" also gives null.
     */
    public EA_Location set_location(JSONObject jsonLocation) throws JSONException {
        if (jsonLocation != null && jsonLocation.has("id")) {

            String location_id = jsonLocation.getString("id");

            if (locations.containsKey(location_id)) {
                EA_Location old_location = locations.get(location_id);
                old_location.createOrUpdate(jsonLocation);
                update_location(old_location);
                return old_location;
            } else {
                EA_Location loc = new EA_Location(jsonLocation);
                if (loc.isValid()) {
                    locations.put(location_id, loc);
                    save_location(loc);
                    return loc;
                }
            }
        }

        return null;
    }

    /**
     * Realm records without a valid id are skipped, and an existing entry is re-initialised in
     * place.
     */
    private void set_location(EA_LocationRealm realm_location) {

        if (realm_location != null && Utils.isFieldValid(realm_location.get_id())) {

            String location_id = realm_location.get_id();

            if (locations.containsKey(location_id)) {
                EA_Location old_location = locations.get(location_id);
                old_location.initFromRealmLocation(realm_location);
            } else {
                locations.put(location_id, new EA_Location(realm_location));
            }
        }
    }

    private void addParkingsToLocations() {
        if (locations == null || locations.isEmpty())
            return;

        for (EA_Location loc : locations.values()) {

            String file_to_open = getRightParkingsFile(loc);

            try {
                loc.setParkings(getParkingsList(file_to_open));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For example, province "Roma" gives "db/parkings_Roma.json", with the case kept. With no
     * province the result is null, and getParkingsList then returns null.
     */
    private String getRightParkingsFile(EA_Location loc) {
        if (loc != null && !TextUtils.isEmpty(loc.getProvince()))
            return "db/parkings_" + loc.getProvince() + ".json";

        return null;
    }

    /**
     * Returns null when there is no filename, the asset cannot be read, or the "parkings" array is
     * empty. So a location's parkings may be null rather than an empty list.
     */
    private ArrayList<Parking> getParkingsList(String filename) throws JSONException {

        if (Utils.isFieldValid(filename)) {

            String json = FileAssetReader.loadJSONFromAsset(filename);
            if (json == null)
                return null;

            JSONObject raw_json_parkings = new JSONObject(json);
            JSONArray json_parkings = raw_json_parkings.optJSONArray("parkings");

            if (json_parkings.length() == 0)
                return null;

            ArrayList<Parking> parkings = new ArrayList<>();

            for (int i = 0; i < json_parkings.length(); i++) {
                parkings.add(new Parking(json_parkings.getJSONObject(i)));
            }

            return parkings;
        }

        return null;
    }

    public List<Parking> getParkingsForCurrentLocation() {
        if (getCurrentLocation() != null)
            return getCurrentLocation().getParkings();

        return null;
    }

    /**
     * Returns null when no id is set or the id is not in the map.
     */
    public EA_Location getCurrentLocation() {
        if (!TextUtils.isEmpty(currentLocationId))
            return getLocationFromId(currentLocationId);

        return null;
    }

    /**
     * The id is not checked against the registry before it is stored here and in the session.
     */
    public void setCurrentLocation(String locationId) {
        currentLocationId = locationId;
        EA_Session.getInstance().setCurrentLocationId(locationId);
    }

    private void save_location(EA_Location location) {

        // Only locations with a non-null id are written; the record holds just the id and the city
        // center.
        if (location != null && location.getId() != null) {
            Utils.checkRealm();
            Utils.commitUpdateRealm(location.buildRealmLocation());
        }
    }

    private void update_location(EA_Location location) {

        if (location != null && location.getId() != null) {

            Utils.checkRealm();
            Utils.commitUpdateRealm(location.buildRealmLocation());
        }
    }

    private void load_locations() {

        Utils.checkRealm();

        // When DraleLia.realm is null, nothing is loaded and the registry starts empty.
        if (DraleLia.realm != null) {

            RealmResults<EA_LocationRealm> loaded_locations_realm = DraleLia.realm.where(EA_LocationRealm.class).findAll();

            if (loaded_locations_realm.size() > 0) {

                for (EA_LocationRealm location : loaded_locations_realm) {
                    set_location(location);
                }
            }
        }
    }

    public EA_Location getLocationFromId(String locationId) {
        if (locationId != null && locations.containsKey(locationId)) {
            return locations.get(locationId);
        }

        return null;
    }

    public Collection<EA_Location> getLocations() {
        return locations.values();
    }

    /**
     * Builds a new list on each call, holding only the locations whose fleets reach LSW 2.
     */
    public Collection<EA_Location> getLocationsToDraw() {
        return Stream.of(locations.values())
                .filter(EA_Location::drawPinOnMap)
                .toList();
    }

    public List<EA_Location> getLocationsByDistance(LatLng currentCameraPosition) {

        // Without a camera position, the map's own iteration order is returned. HashMap does not
        // define that order.
        if (currentCameraPosition == null) {
            return Stream.of(locations.values())
                    .toList();
        }

        // Sorts in ascending order of the distance MapUtils.distanceCalculation gives from the
        // camera to each city center.
        return Stream.of(locations.values())
                .sortBy(p -> MapUtils.distanceCalculation(currentCameraPosition, p.getCityCenterLatLng()))
                .toList();
    }

    public LatLng getCityCenterLatLng() {
        final EA_Location location = getCurrentLocation();
        if (location != null)
            return location.getCityCenterLatLng();

        return null;
    }

    public LatLngBounds getCurrentLocationBound(){
        return null;
    }
}
