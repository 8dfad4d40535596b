/*
 * Picks the network client for a provider and passes city configuration into provider-specific
 * setup. It keeps no state of its own and gets the context and clients from the app entry point.
 */
package com.quaderio.android.core.network.service;

import android.content.Context;

import com.quaderio.android.core.config.City;
import com.quaderio.android.core.network.IUrbiNetworkNew;
import com.quaderio.android.core.network.UrbiAppWrapper;
import com.quaderio.android.model.cars.Moby;
import com.quaderio.android.model.service.CarsServiceBase;
import com.quaderio.android.model.v3.Provider;

import javax.inject.Singleton;

@Singleton
public class CarsService extends CarsServiceBase {

    private static final String LOG_TAG = CarsService.class.getName();

    public CarsService() {

    }

    /**
     * Only the name "moby" has an effect: it passes that key of the city's config to Moby. Any
     * exception, such as from a null name or a missing key, is caught and dropped, so the call
     * never throws.
     */
    public static void setCityProvider(City city, String NameProvaider) {
        try {
            if (NameProvaider.equals("moby")) {
                Moby.setCity(city.getConfig().getJSONObject("moby"), UrbiAppWrapper.Companion.entryPoint().context());
            }
        } catch (Exception e) {

        }
    }

    public IUrbiNetworkNew getNetworkNewByProvider(String NameProvaider, Context context) {
        //choose the service to use
        Provider p = Provider.getProviderByName(NameProvaider);

        // Taxi providers get the ride client. Names the lookup does not resolve (null) fall back
        // to the general client.
        if (p != null && p.isTaxi()) {
            return UrbiAppWrapper.Companion.entryPoint().rideNetworkNew();
        } else {
            return UrbiAppWrapper.Companion.entryPoint().urbiNetworkNew();
        }
    }
}
