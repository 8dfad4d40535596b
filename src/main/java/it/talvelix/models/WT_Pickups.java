/*
 * Keeps a single shared registry of pickups keyed by id, plus a current id and a current list that
 * are managed separately. setPickup stores only valid pickups and updates an id already present in
 * place through clone, so objects held elsewhere see the new data. getCurrent looks the current id
 * up in the map, while getCurrentNearest searches only the current list, which addCurrent fills
 * without checking the map.
 */
package it.talvelix.models;

import android.text.TextUtils;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import it.talvelix.util.MapsProxy;
import it.talvelix.utility.MapUtils;
import it.dralelia.map.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class WT_Pickups {
    private static WT_Pickups instance;

    private String currentId;
    private HashMap<String, WT_Pickup> pickups;
    private List<WT_Pickup> currentList;

    protected WT_Pickups() {
        init();
    }

    public static WT_Pickups getInstance() {
        if (instance == null) {
            instance = new WT_Pickups();
        }

        return instance;
    }

    public void reset() {
        this.currentId = null;
        this.pickups.clear();
        this.currentList.clear();
    }

    private void init() {
        pickups = new HashMap<>();
        currentList = new ArrayList<>();
    }

    public int size() {
        return pickups.size();
    }

    public void setPickup(WT_Pickup pickup) {
        if (pickup == null) {
            return;
        }

        if (pickup.isValid()) {
            String id = pickup.getId();
            if (pickups.containsKey(id)) {
                pickups.get(id).clone(pickup);
            } else {
                // A new id stores the given object itself, so later changes to that object show in
                // the registry.
                pickups.put(id, pickup);
            }
        }
    }

    public void cleanCurrents() {
        this.currentList.clear();
    }

    public void addCurrent(WT_Pickup pickup) {
        this.currentList.add(pickup);
    }

    public WT_Pickup getCurrent() {
        if (TextUtils.isEmpty(currentId)) {
            return null;
        }

        return get(currentId);
    }

    public void setCurrent(String pickupId) {
        this.currentId = pickupId;
    }

    public void setCurrent(WT_Pickup pickup) {
        if (pickup != null) {
            this.currentId = pickup.getId();
        }
    }

    public WT_Pickup get(String fleetId) {
        if (pickups.containsKey(fleetId)) {
            return pickups.get(fleetId);
        }

        return null;
    }

    public Collection<WT_Pickup> get() {
        return pickups.values();
    }

    public List<WT_Pickup> getCurrentList() {
        // The internal list itself is returned, so changes made by callers alter the registry.
        return currentList;
    }

    public WT_Pickup getCurrentNearest(double latitude, double longitude) {
        LatLng latLng = MapsProxy.newLatLng(latitude, longitude);
        // Distances follow list order, and indexOf returns the first match, so ties go to the
        // earlier pickup: distances 3.2, 1.5, 1.5 give index 1. An empty list gives no minimum and
        // returns null.
        List<Double> distances = Stream.of(getCurrentList())
                .map(pickup -> MapUtils.distanceCalculation(latLng, pickup.getCoordinate()))
                .toList();
        Optional<Double> opt = Stream.of(distances)
                .min(ComparatorCompat.naturalOrder());
        if (opt.isPresent()) {
            int index = distances.indexOf(opt.get());
            return getCurrentList().get(index);
        }

        return null;
    }
}
