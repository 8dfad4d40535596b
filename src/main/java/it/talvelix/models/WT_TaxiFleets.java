/*
 * Keeps a single shared registry of fleets keyed by id, with a current id and a current list, but
 * here the two are linked: cleanCurrents clears both, and addCurrent makes the first fleet added
 * after a clear the current one. getCurrentLocation uses the current fleet's location if that
 * fleet is in the map, and otherwise the first non-null location in the list.
 */
package it.talvelix.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class WT_TaxiFleets {
    private static WT_TaxiFleets instance;

    private String currentId;
    private HashMap<String, WT_TaxiFleet> fleets; // <id,fleet>
    private ArrayList<WT_TaxiFleet> currentList;

    private WT_TaxiFleets() {
        init();
    }

    public static WT_TaxiFleets getInstance() {
        if (instance == null) {
            instance = new WT_TaxiFleets();
        }

        return instance;
    }

    public void reset() {
        this.currentId = null;
        this.currentList.clear();
        this.fleets.clear();
    }

    private void init() {
        fleets = new HashMap<>();
        currentList = new ArrayList<>();
    }

    public int size() {
        return fleets.size();
    }

    public void setFleet(WT_TaxiFleet fleet) {
        if (fleet == null) {
            return;
        }

        if (fleet.isValid()) {
            String id = fleet.getId();
            if (fleets.containsKey(id)) {
                // An existing id is merged in place through clone, so references to the stored
                // fleet stay live and see the update.
                fleets.get(id).clone(fleet);
            } else {
                fleets.put(id, fleet);
            }
        }
    }

    public void cleanCurrents() {
        this.currentId = null;
        this.currentList.clear();
    }

    public void addCurrent(WT_TaxiFleet fleet) {
        // Only the first add after a clear or reset sets the id: adding A then B makes A current
        // until setCurrent changes it.
        if (this.currentId == null) {
            this.currentId = fleet.getId();
        }
        this.currentList.add(fleet);
    }

    public WT_TaxiFleet getCurrent() {
        if (TextUtils.isEmpty(currentId)) {
            return null;
        }

        return get(currentId);
    }

    public void setCurrent(String fleetId) {
        this.currentId = fleetId;
    }

    public void setCurrent(WT_TaxiFleet fleet) {
        // The fleet must be non-null here.
        this.currentId = fleet.getId();
    }

    public WT_TaxiFleet get(String fleetId) {
        if (fleets.containsKey(fleetId)) {
            return fleets.get(fleetId);
        }

        return null;
    }

    public Collection<WT_TaxiFleet> get() {
        return fleets.values();
    }

    public List<WT_TaxiFleet> getCurrentList() {
        return currentList;
    }

    public String getCurrentLocation() {
        // Se si ha la flotta corrente non nulla, si ritorna la sua location
        WT_TaxiFleet currentFleet = getCurrent();
        if (currentFleet != null) {
            // A found current fleet's location is returned even when it is null; the list is
            // searched only when no current fleet is found.
            return currentFleet.getLocation();
        }

        // Altrimenti si cerca nella lista la prima location diversa da null
        for (WT_TaxiFleet w : currentList) {
            String location = w.getLocation();
            if (location != null)
                return location;
        }

        // Altrimenti si ritorna null
        return null;
    }
}
