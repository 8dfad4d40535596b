/*
 * Converts values between Android and Realm model types: lists of longs to RealmList and back, and
 * Location to RealmLocation and back.
 */
package it.talvelix.utility;

import android.location.Location;

import io.realm.RealmList;

import it.talvelix.models.realm_objects.RealmLocation;
import it.talvelix.models.realm_objects.RealmLong;

import java.util.ArrayList;

public class RealmUtils {

    /**
     * Boxed values are unboxed in the loop, so a null list or a null element throws.
     */
    public static RealmList<RealmLong> getArrayLongForRealm(ArrayList<Long> _ids) {
        RealmList<RealmLong> results = new RealmList<>();

        for (long id : _ids) {
            results.add(new RealmLong(id));
        }

        return results;
    }

    public static void getArrayLongFromRealm(RealmList<RealmLong> ids,
                                             ArrayList<Long> results) {
        // Copies only when ids has at least as many entries as results already holds. For example,
        // results with 3 entries and ids with 2 leaves results untouched.
        if (ids != null && results != null && ids.size() >= results.size()) {
            results.clear();
            for (RealmLong id : ids) {
                results.add(id.getValue());
            }
        }
    }

    /**
     * Returns null for null input. Only latitude, longitude, time, accuracy and provider are
     * carried over.
     */
    public static RealmLocation getLocationForRealm(Location location) {
        RealmLocation realmLocation = null;

        if (location != null) {
            realmLocation = new RealmLocation();
            realmLocation.setLatitude(location.getLatitude());
            realmLocation.setLongitude(location.getLongitude());
            realmLocation.setTime(location.getTime());
            realmLocation.setAccuracy(location.getAccuracy());
            realmLocation.setProvider(location.getProvider());
        }

        return realmLocation;
    }

    public static Location getLocationFromRealm(RealmLocation realmLocation) {
        Location location = null;

        if (realmLocation != null) {
            // The stored provider becomes the constructor argument, and the same five fields are
            // restored.
            location = new Location(realmLocation.getProvider());
            location.setLatitude(realmLocation.getLatitude());
            location.setLongitude(realmLocation.getLongitude());
            location.setTime(realmLocation.getTime());
            location.setAccuracy(realmLocation.getAccuracy());
        }

        return location;
    }
}
