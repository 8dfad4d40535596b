/*
 * Keeps the loaded promotions in one process-wide map keyed by their server id. setPromo merges
 * incoming JSON into an existing entry or builds a new one, and restarts the pin bitmap load on
 * each call. Lookups filter the map by location and collect the single addresses that should be
 * drawn.
 */
package it.talvelix.models;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EAPromos {

    private static EAPromos instance;
    private HashMap<String, EAPromo> promos;

    protected EAPromos() {

        this.init();
    }

    public static EAPromos getInstance() {

        if (instance == null) {
            instance = new EAPromos();
        }

        return instance;
    }

    /**
     * Swaps in a new empty registry. References taken earlier from getInstance still point to the
     * old map.
     */
    public void reset() {

        instance = new EAPromos();
    }

    private void init() {

        this.promos = new HashMap<>();
    }

    public int size() {
        return this.promos.size();
    }

    /**
     * An existing entry is updated in place and stays stored even if the update leaves it invalid.
     * A new promo is stored only when isValid, yet it is returned either way. JSON without _id
     * returns null.
     */
    public EAPromo setPromo(Context context, JSONObject json) throws JSONException {

        if (json == null) {
            return null;
        }

        if (json.has("_id")) {

            String id = json.getString("_id");
            if (promos.containsKey(id)) {

                EAPromo promo = promos.get(id);

                promo.createOrUpdate(context, json);
                promo.setPinIconBitmap(context);

                return promo;

            } else {

                EAPromo promo = new EAPromo(context, json);

                promo.setPinIconBitmap(context);

                if (promo.isValid()) {

                    promos.put(id, promo);
                }

                return promo;
            }
        }

        return null;
    }

    /**
     * A live view of the map values, so later setPromo calls show through; HashMap gives no order.
     */
    public Collection<EAPromo> getPromos() {

        return promos.values();
    }

    public List<EAPromo> getPromosByLocation(String location) {

        // A null or empty location returns every promo.
        if (TextUtils.isEmpty(location)) {
            return Stream.of(promos.values())
                    .toList();
        }

        return Stream.of(promos.values())
                .filter(p -> Objects.equals(p.getLocation(), location))
                .collect(Collectors.toList());
    }

    public EAPromo getPromo(String id) {

        return promos.get(id);
    }

    /**
     * Each promo passing shouldSingleAddressBeDrawn adds its one address; the multiple-address
     * lists are not included.
     */
    public List<EAAddress> getAddressesToDraw(String location) {

        if (getPromos() != null) {

            List<EAAddress> addresses = new ArrayList<>();

            for (EAPromo promo : getPromosByLocation(location)) {
                if (promo != null && promo.shouldSingleAddressBeDrawn()) {

                    addresses.add(promo.getAddress());
                }
            }

            return addresses;
        }

        return Collections.emptyList();
    }
}
