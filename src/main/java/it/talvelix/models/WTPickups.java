/*
 * Process-wide registry of pickup points keyed by id. It also holds a separate list of current
 * candidates, a selected current id, a list of area coordinates and an optional meter threshold.
 * setPickup merges valid pickups into the map and updates an existing entry in place, so
 * references held elsewhere see the new data. The current list is filled on its own through
 * cleanCurrents and addCurrent and is what getCurrentNearest searches, while getCurrent resolves
 * currentId against the map. reset clears all of this without replacing the instance.
 */
package it.talvelix.models;

import android.text.TextUtils;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import it.talvelix.data.model.Coordinate;
import it.talvelix.ui.ext.JsonExtKt;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.MapUtils;
import it.dralelia.map.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class WTPickups {
    private static WTPickups instance = null;

    private String currentId;

    private HashMap<String, WTPickup> pickups;

    private List<WTPickup> currentList;

    private List<LatLng> pickupArea;

    private Integer meterThreshold = null;

    protected WTPickups() {
        init();
    }

    public static WTPickups getInstance() {

        if (instance == null)
            instance = new WTPickups();

        return instance;
    }

    public void reset() {
        currentId = null;
        pickups.clear();
        currentList.clear();
        pickupArea.clear();
        meterThreshold = null;
    }

    private void init() {
        pickups = new HashMap<>();
        currentList = new ArrayList<>();
        pickupArea = new ArrayList<>();
    }

    public int size() {
        return pickups.size();
    }

    public void setPickup(WTPickup pickup) {

        if (pickup == null) return;

        // A pickup with an empty id or default coordinates is ignored without notice.
        if (pickup.isValid()) {

            String pickupId = pickup.getId();

            if (pickups.containsKey(pickupId)) {
                // Copies into the stored object rather than replacing it, which also drops that
                // object's cached confirmed address.
                pickups.get(pickupId).clone(pickup);

            } else {
                pickups.put(pickupId, pickup);

            }

        }

    }

    public List<LatLng> getPickupArea() {
        return pickupArea;
    }

    public void setPickupArea(JSONArray array) {
        // Builds a new list and swaps it in at the end, so a list returned earlier by
        // getPickupArea keeps the old points. A null array gives an empty area.
        final List<LatLng> pickupArea = new ArrayList<>();
        final JSONArray arrayNotNull = array == null
                ? new JSONArray()
                : array;

        CollectionsKt.forEach(
                JsonExtKt.mapObject(
                        arrayNotNull,
                        Coordinate::fromJson
                ),
                coordinate -> {
                    pickupArea.add(
                            MapsProxy.newLatLng(
                                    coordinate.getLatitude(),
                                    coordinate.getLongitude()
                            )
                    );
                    // The Kotlin lambda must return Unit, so the Java side returns Unit.INSTANCE.
                    return Unit.INSTANCE;
                });

        this.pickupArea = pickupArea;
    }

    public Integer getMeterThreshold() {
        return meterThreshold;
    }

    public void setMeterThreshold(JSONObject meterThreshold) {
        if(meterThreshold != null && meterThreshold.has("SELECT")){
            // optInt yields 0 when SELECT cannot be read as a number; a missing key or a null
            // object sets null instead.
            this.meterThreshold = meterThreshold.optInt("SELECT");
        } else {
            this.meterThreshold = null;
        }
    }

    public void cleanCurrents() {
        currentList.clear();
    }

    public void addCurrent(WTPickup pickup) {
        currentList.add(pickup);
    }

    public WTPickup getCurrent() {
        // Returns null when no id is set, and get returns null when the id is not in the map.
        if (TextUtils.isEmpty(currentId))
            return null;

        return get(currentId);
    }

    public void setCurrent(String pickupId) {
        currentId = pickupId;
    }

    public void setCurrent(WTPickup pickup) {
        if (pickup != null)
            currentId = pickup.getId();
    }

    public WTPickup get(String pickupId) {

        if (pickups.containsKey(pickupId))
            return pickups.get(pickupId);

        return null;
    }

    public Collection<WTPickup> get() {
        return pickups.values();
    }

    public List<WTPickup> getCurrentList() {
        return currentList;
    }

    public WTPickup getCurrentNearest(double fromLatitude, double fromLongitude) {

        final LatLng coordinate = MapsProxy.newLatLng(fromLatitude, fromLongitude);
        final List<Double> distList = Stream
                .of(getCurrentList())
                .map(pickup -> MapUtils.distanceCalculation(coordinate, pickup.getCoordinate()))
                .toList();

        final Optional<Double> minOpt = Stream.of(distList).min(ComparatorCompat.naturalOrder());

        if (minOpt.isPresent()) {

            final double min = minOpt.get();
            // indexOf returns the first match, so distances of 120.0, 40.0 and 40.0 select the
            // pickup at index 1. An empty current list has no minimum, so the method returns null.
            final int index = distList.indexOf(min);

            return getCurrentList().get(index);

        }

        return null;
    }

}
