/*
 * Keeps a single shared registry of taxi fleets keyed by id, plus a separate current list and a
 * current id. setFleet stores valid fleets or merges them into an existing entry. addCurrent fills
 * the current list, and the first fleet added fixes the current id. getCurrent resolves that id
 * through the registry, so a current id yields a fleet only after setFleet has stored that fleet.
 * The static helpers read the current fleet or list through the shared instance.
 */
package it.talvelix.models

import android.text.TextUtils

import java.util.stream.Collectors

class WTTaxiFleets protected constructor() {
    private val fleets = HashMap<String, WTTaxiFleet>()
    private val currentList = ArrayList<WTTaxiFleet>()
    private var currentId: String? = null

    fun reset() {
        currentId = null
        currentList.clear()
        fleets.clear()
    }

    fun size(): Int {
        return fleets.size
    }

    fun setFleet(fleet: WTTaxiFleet?) {
        fleet ?: return
        if (fleet.isValid) {
            val id = fleet.id
            // An existing entry is updated through clone with the new fleet rather than replaced,
            // so references to the stored object still see the change.
            if (fleets.containsKey(id)) {
                fleets[id]?.clone(fleet)
            } else {
                fleets[id] = fleet
            }
        }
    }

    fun cleanCurrents() {
        currentId = null
        currentList.clear()
    }

    fun addCurrent(fleet: WTTaxiFleet) {
        // Only the first fleet added after reset or cleanCurrents sets the current id; later ones
        // only join the list.
        if (currentId == null) {
            currentId = fleet.id
        }
        currentList.add(fleet)
    }

    fun getCurrent(): WTTaxiFleet? {
        // A null or empty id gives null, and an id missing from the registry also gives null.
        return if (TextUtils.isEmpty(currentId)) null else get(currentId!!)
    }

    fun setCurrent(fleetId: String?) {
        currentId = fleetId
    }

    fun setCurrent(fleet: WTTaxiFleet) {
        currentId = fleet.id
    }

    operator fun get(fleetId: String): WTTaxiFleet? {
        return if (fleets.containsKey(fleetId)) fleets[fleetId] else null
    }

    fun get(): Collection<WTTaxiFleet> {
        // This is the map's live values view, so later setFleet or reset calls show through it.
        return fleets.values
    }

    fun getCurrentList(): List<WTTaxiFleet> {
        return currentList
    }

    /**
     * Uses the current fleet's location when it is non-null. Otherwise it returns the first
     * non-null location in the current list.
     */
    fun getCurrentLocation(): String? {
        getCurrent()?.let {
            return it.location
        }

        for (fleet in currentList) {
            fleet.location?.let {
                return it
            }
        }

        return null
    }

    companion object {
        private var sharedInstance: WTTaxiFleets? = null

        @JvmStatic
        val instance: WTTaxiFleets?
            get() {
                if (null == sharedInstance) {
                    sharedInstance = WTTaxiFleets()
                }
                return sharedInstance
            }

        @JvmStatic
        fun isCurrentNcc(): Boolean {
            return instance?.getCurrent()?.type == WTTaxiFleet.Type.FLEET_TYPE_NCC
        }

        @JvmStatic
        fun isCurrentImmediate(): Boolean {
            // Gives false when there is no current fleet or it has no extras.
            return instance?.getCurrent()?.extras?.isImmediate ?: false
        }

        @JvmStatic
        val taxiFleetList: List<WTTaxiFleet>
            get() = instance?.currentList?.stream()
                ?.filter { it.type != WTTaxiFleet.Type.FLEET_TYPE_NCC }
                ?.collect(Collectors.toList())
                ?: emptyList()
    }

}
