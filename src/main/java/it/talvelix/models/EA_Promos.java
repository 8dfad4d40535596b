/*
 * Keeps a process-wide cache of promotions keyed by their "_id", fed from server JSON through
 * setPromo and queried by id or location. setPromo either refreshes an existing entry in place or
 * builds a new one, and it reloads the pin bitmap in both cases. A new promo is stored only if it
 * passes isValid. Location queries feed getAddressesToDraw, which collects the single addresses
 * that should appear on a map.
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

public class EA_Promos {

    private static EA_Promos instance;
    private HashMap<String, EA_Promo> promos;

    protected EA_Promos() {
        init();
    }

    /**
     * The singleton is created lazily on the first call.
     */
    public static EA_Promos getInstance() {
        if (instance == null) instance = new EA_Promos();
        return instance;
    }

    public void reset() {
        // Only the static reference is replaced. Callers still holding the old instance keep its
        // old map.
        instance = new EA_Promos();
    }

    private void init() {
        promos = new HashMap<>();
    }

    public int size() {
        return promos.size();
    }

    public EA_Promo setPromo(Context context, JSONObject json) throws JSONException {

        EA_Promo promo;

        if (json == null) {
            return null;
        }

        if (json.has("_id")) {
            final String id = json.getString("_id");
            // An existing entry is refreshed in place and stays cached even if the new JSON makes
            // it invalid.
            if (promos.containsKey(id)) {
                promo = promos.get(id);
                promo.createOrUpdate(context, json);
                promo.setPinIconBitmap(context);
                return promo;
            }

            promo = new EA_Promo(context, json);
            promo.setPinIconBitmap(context);

            // An invalid new promo is still returned to the caller, but it is not cached, so
            // getPromo(id) later returns null for it.
            if (promo.isValid())
                promos.put(id, promo);

            return promo;
        } else {
            return null;
        }
    }

    public Collection<EA_Promo> getPromos() {
        return promos.values();
    }

    public List<EA_Promo> getPromosByLocation(String location) {
        // A null or empty location returns every cached promo.
        if (TextUtils.isEmpty(location)) {
            return Stream.of(promos.values()).toList();
        } else {
            return Stream.of(promos.values())
                    .filter(promo -> Objects.equals(promo.getLocation(), location))
                    .collect(Collectors.toList());
        }
    }

    public EA_Promo getPromo(String id) {
        return  promos.get(id);
    }

    public List<EA_Address> getAddressesToDraw(String locationId){
        if(getPromos() != null){
            List<EA_Address> addressesToDraw = new ArrayList<>();
            // Only promos with a single address flagged for drawing contribute, and only while the
            // user is logged in; the multiple-address list is not used here.
            List<EA_Promo> promos = getPromosByLocation(locationId);
            for (EA_Promo promo : promos) {
                if(promo != null && promo.shouldSingleAddressBeDrawn()){
                    addressesToDraw.add(promo.getAddress());
                }
            }
            return addressesToDraw;
        }else {
            return Collections.emptyList();
        }
    }
}
