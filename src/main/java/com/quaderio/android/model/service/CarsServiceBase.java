/*
 * Picks the geo-point object for a provider name. The string "moby", in any letter case, yields a
 * Moby instance. Any other name yields a generic UrbiGeoPoint that carries that name and the CAR
 * device type.
 */
package com.quaderio.android.model.service;

import android.content.Context;

import com.quaderio.android.model.cars.Moby;
import com.quaderio.android.model.entity.UrbiGeoPoint;
import com.quaderio.android.model.entity.vehicle.TypeDevice;

import org.json.JSONObject;

public class CarsServiceBase {

    private static final String LOG_TAG = CarsServiceBase.class.getName();


    /**
     * A null provider throws NullPointerException at the equalsIgnoreCase call. For example,
     * "MOBY" or "Moby" both take the first branch.
     */
    public static UrbiGeoPoint getUrbiGeoPointObjectForProvider(String provider) {
        UrbiGeoPoint geoObject = null;
        if (provider.equalsIgnoreCase("moby")) {
            geoObject = new Moby();
        } else {
            geoObject = new UrbiGeoPoint(provider, TypeDevice.CAR);
        }

        return geoObject;
    }

    /**
     * Makes the same choice as the one-argument overload. For "moby" it first passes the JSON and
     * context to the static Moby.setCity, so that call always runs before the Moby instance is
     * built.
     */
    public static UrbiGeoPoint getUrbiGeoPointObjectForProvider(String provider, JSONObject jsonObject, Context context) {
        UrbiGeoPoint geoObject = null;

        if (provider.equalsIgnoreCase("moby")) {
            Moby.setCity(jsonObject, context);
            geoObject = new Moby();
        } else {
            geoObject = new UrbiGeoPoint(provider, TypeDevice.CAR);
        }

        return geoObject;
    }
}
