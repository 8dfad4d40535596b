package com.quaderio.android.core.utility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaderio.android.core.config.City;
import com.quaderio.android.core.network.utility.HelperNetwork;
import com.quaderio.android.model.utility.java.FileUtil;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads and caches the list of cities read from the "services" file.
 */
public class CityBusiness {

    /**
     * Static, so the cache is shared by every CityBusiness instance; the copy-on-write list lets
     * readers iterate while a reload replaces it.
     */
    private static CopyOnWriteArrayList<City> cityListCache = new CopyOnWriteArrayList<City>();
    @Nullable
    public City[] getAllCities(@NonNull Context applicationContext) {
        // An empty cache triggers a file read; if that read fails the cache stays empty and the
        // next call retries.
        if (cityListCache.size() == 0)
            readFileAndPopulateCache(applicationContext);

        // Returns a snapshot array, so callers cannot change the cache through it; it is empty
        // rather than null when loading failed.
        return cityListCache.toArray(
                new City[cityListCache.size()]);
    }

    public void readFileAndPopulateCache(@NonNull Context applicationContext) {
        // The cache is cleared only after a non-null parse, so a failed read keeps the previous
        // cities.
        City[] cityList = retrieveCityFromServicesFile(applicationContext);
        if (cityList != null) {
            cityListCache.clear();
            Collections.addAll(cityListCache, cityList);
        }
    }

    /**
     * retrieves the list of Cities from the "services" file, taken from the cache or the raw resources
     *
     * @param applicationContext the context
     * @return City[] array cities object, or null on error
     */
    @Nullable
    City[] retrieveCityFromServicesFile(@NonNull Context applicationContext) {
        City[] cityList = null;
        try {
            // The file is taken from the cache first unless isForceFromRaw() is true, which it
            // never is here.
            String cityListJson = FileUtil.getFileFromCacheOrRaw(applicationContext, "services", isForceFromRaw());

            cityList = retrieveCityListFromServicesJson(cityListJson);
        } catch (Exception e) {
            HelperNetwork.traceE("bs", "Error w/file: " + e.getMessage());
        }
        return cityList;
    }

    public static boolean isForceFromRaw() {
        return false;
    }

    public City[] retrieveCityListFromServicesJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        JSONArray cityArray = jsonObject.getJSONArray("cities");

        // The array has one slot per JSON entry; an entry whose parse fails leaves a null slot, so
        // callers may see null elements.
        City[] cityList = new City[cityArray.length()];
        for (int i = 0; i < cityArray.length(); i++) {
            City retrievedCity = retrieveCity(cityArray.getJSONObject(i));
            if (retrievedCity != null)
                cityList[i] = retrievedCity;
        }

        return cityList;
    }

    @Nullable
    public City retrieveCity(JSONObject jsonObject) {
        // Returns a City even when parse throws partway, so a partly filled object can be
        // returned.
        City city = null;
        try {
            city = new City();
            city.parse(jsonObject);
        } catch (Exception e) {
            HelperNetwork.traceE("bs", "Error w/file: " + e.getMessage());
        }
        return city;
    }


    /**
     * Exposes the live shared cache itself, not a copy.
     */
    public static CopyOnWriteArrayList<City> getCityListCache() {
        return cityListCache;
    }
}
