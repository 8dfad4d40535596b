/*
 * Singleton registry of service areas keyed by id, created on first use. Creating it resets the
 * session's last location-fetch time and preloads every location stored in Realm. Server JSON then
 * updates existing entries or adds new valid ones, and each change is written back to Realm. The
 * registry also tracks the current location id, mirrors it into the session, and answers map
 * queries such as which areas to draw or their order by distance.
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

public class EALocations {
    private static EALocations instance = null;
    private static final String TAG = "EALocations";


    private String currentLocationId;
    private HashMap<String, EALocation> locations;

    protected EALocations () {
        init();
        loadLocations();
    }

    public static EALocations getInstance() {
        if (instance == null) {
            // The first call builds the instance, which reads Realm inside the constructor.
            instance = new EALocations();
        }
        return instance;
    }

    public void reset() {
        // Only the shared instance is replaced. The object this is called on keeps its old map, so
        // callers must call getInstance() again to see the reload.
        instance = new EALocations();
    }

    private void init() {
        // Each new registry clears the session's record of the last location API call.
        EASession.getInstance().resetLastCallGetLocationAPIms();
        this.locations = new HashMap<>();
    }

    public int size() {
        return locations.size();
    }

    public EALocation setLocation(JSONObject locJSONObj) throws JSONException {
        EALocation location;
        // Without an "id" key nothing is stored and the method returns null.
        if (locJSONObj == null || !locJSONObj.has("id")) {
            return null;
        }
        String locationId = locJSONObj.getString("id");
        // An existing entry is updated and persisted without rechecking isValid.
        if (locations.containsKey(locationId)) {
            location = locations.get(locationId);
            location.createOrUpdate(locJSONObj);
            updateLocation(location);
            return  location;
        } else {
            location = new EALocation(locJSONObj);
            // A new entry is kept only when its id is non-empty, so an "id" of "" returns null and
            // nothing is stored.
            if (location.isValid()) {
                locations.put(locationId, location);
                saveLocation(location);
                return location;
            }
            return null;
        }
    }

    private void setLocation(EA_LocationRealm realmLocation) {
        String locationId;
        // Realm records without a valid id are skipped. A repeated id refreshes the existing entry
        // instead of replacing it.
        if (realmLocation == null || !Utils.isFieldValid(locationId = realmLocation.get_id())) {
            return;
        }
        if (locations.containsKey(locationId)) {
            locations.get(locationId).initFromRealmLocation(realmLocation);
        } else {
            locations.put(locationId, new EALocation(realmLocation));
        }
    }

    private void addParkingsToLocations() {
        if (locations == null || locations.isEmpty()) return;
        // Each location gets parkings from a bundled asset named after its province. A parse error
        // in one file is printed and the loop moves on to the next location.
        for (EALocation location : locations.values()) {
            String parkingFileName = getRightParkingsFile(location);
            try {
                location.setParkingList(getParkingsList(parkingFileName));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private String getRightParkingsFile(EALocation location) {
        if (location == null || TextUtils.isEmpty(location.getProvince())) return null;
        // Example: province "MI" gives "db/parkings_MI.json".
        return "db/parkings_" + location.getProvince() + ".json";
    }

    /**
     * Returns null when there is no file name, the asset cannot be read, or the "parkings" array
     * is missing or empty. Otherwise returns the parkings in file order.
     */
    private ArrayList<Parking> getParkingsList(String fileName) throws JSONException {
        if (!Utils.isFieldValid(fileName)) {
            return null;
        }
        String file = FileAssetReader.loadJSONFromAsset(fileName);
        if (file == null) {
            return null;
        }
        ArrayList<Parking> parkingList = null;
        JSONObject parkingFile = new JSONObject(file);
        JSONArray parkingArray = parkingFile.optJSONArray("parkings");
        if (parkingArray != null && parkingArray.length() != 0) {
            parkingList = new ArrayList<>();
            for (int i = 0; i < parkingArray.length(); i++) {
                parkingList.add(new Parking(parkingArray.getJSONObject(i)));
            }
        }
        return parkingList;
    }

    public List<Parking> getParkingsForCurrentLocation() {
        return getCurrentLocation() != null ? getCurrentLocation().getParkingList() : null;
    }

    public EALocation getCurrentLocation() {
        if (!TextUtils.isEmpty(this.currentLocationId)) {
            return getLocationFromId(this.currentLocationId);
        }
        return null;
    }

    public void setCurrentLocation(String locId) {
        // The id is stored here and in the session without checking that it exists. An unknown id
        // makes getCurrentLocation return null.
        this.currentLocationId = locId;
        EASession.getInstance().setCurrentLocationId(locId);
    }

    private void saveLocation(EALocation location) {
        // Only the id and city center reach Realm, through buildRealmLocation.
        if (location == null || location.getId() == null) return;
        Utils.checkRealm();
        Utils.commitUpdateRealm(location.buildRealmLocation());
    }

    private void updateLocation(EALocation location) {
        if (location == null || location.getId() == null) return;
        Utils.checkRealm();
        Utils.commitUpdateRealm(location.buildRealmLocation());
    }

    private void loadLocations() {
        Utils.checkRealm();
        // If Realm is still unavailable after the check, nothing is loaded and the registry starts
        // empty.
        if (DraleLia.realm != null) {
            RealmResults<EA_LocationRealm> realmLocations = DraleLia.realm.where(EA_LocationRealm.class)
                    .findAll();
            if (realmLocations.size() > 0) {
                for (EA_LocationRealm realmLocation : realmLocations) {
                    setLocation(realmLocation);
                }
            }
        }
    }

    public EALocation getLocationFromId(String locationId) {
        if (locationId != null && locations.containsKey(locationId)) {
            return locations.get(locationId);
        }
        return null;
    }

    public Collection<EALocation> getLocations() {
        return this.locations.values();
    }

    public Collection<EALocation> getLocationsToDraw() {
        // Keeps only areas whose highest fleet level of service is above 1.
        return Stream.of(this.locations.values()).filter(EALocation::drawPinOnMap).toList();
    }

    public List<EALocation> getLocationsByDistance(LatLng destLatLng) {
        // A null destination returns the areas unsorted, in map iteration order. Otherwise they
        // are sorted by ascending distance from the destination to each city center.
        if (destLatLng == null) {
            return Stream.of(this.locations.values()).toList();
        }
        return Stream.of(this.locations.values())
                .sortBy(l -> MapUtils.distanceCalculation(destLatLng, l.getCityCenterLatLng()))
                .toList();
    }

    public LatLng getCityCenterLatLng() {
        EALocation location = getCurrentLocation();
        if (location != null) {
            return location.getCityCenterLatLng();
        }
        return null;
    }

    public LatLngBounds getCurrentLocationBound() {
        return null;
    }
}
