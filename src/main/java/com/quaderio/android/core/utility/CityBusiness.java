/*
 * Loads City objects from the JSON file named "services" into one static list shared by all
 * instances. getAllCities starts a load only while that list is empty, going through
 * readFileAndPopulateCache, retrieveCityFromServicesFile, retrieveCityListFromServicesJson and
 * retrieveCity, and then returns an array copy of the list. Read and parse errors are logged and
 * produce a null result or a skipped entry instead of an exception.
 */
package com.quaderio.android.core.utility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaderio.android.core.config.City;
import com.quaderio.android.core.network.utility.HelperNetwork;
import com.quaderio.android.model.utility.java.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityBusiness {

    /**
     * Because it is static, every instance shares this list; the copy-on-write list lets readers
     * iterate while the contents are being replaced.
     */
    private static CopyOnWriteArrayList<City> cityListCache = new CopyOnWriteArrayList<City>();
    @Nullable
    public City[] getAllCities(@NonNull Context applicationContext) {
        // After a failed load the list is still empty, so this call returns an empty array and the
        // next call tries the file again.
        if (cityListCache.size() == 0)
            readFileAndPopulateCache(applicationContext);

        return cityListCache.toArray(
                new City[cityListCache.size()]);
    }

    public void readFileAndPopulateCache(@NonNull Context applicationContext) {
        City[] cityList = retrieveCityFromServicesFile(applicationContext);
        // A failed load keeps the previous contents instead of clearing them.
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
            String cityListJson = FileUtil.getFileFromCacheOrRaw(applicationContext, "services", isForceFromRaw());

            // Any exception, such as a JSONException from malformed text, is caught below and
            // turns into a null return.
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
        // Throws JSONException if the text is not a JSON object or has no "cities" array; an
        // element that is not an object also throws, which ends the whole parse.
        JSONArray cityArray = jsonObject.getJSONArray("cities");

        // An entry whose parse fails is skipped, so callers see no null elements.
        List<City> cityList = new ArrayList<City>();
        for (int i = 0; i < cityArray.length(); i++) {
            City retrievedCity = retrieveCity(cityArray.getJSONObject(i));
            if (retrievedCity != null)
                cityList.add(retrievedCity);
        }

        return cityList.toArray(new City[cityList.size()]);
    }

    @Nullable
    public City retrieveCity(JSONObject jsonObject) {
        // Returns null when parse throws partway, so no partly filled object is
        // returned.
        City city = null;
        try {
            city = new City();
            city.parse(jsonObject);
        } catch (Exception e) {
            HelperNetwork.traceE("bs", "Error w/file: " + e.getMessage());
            city = null;
        }
        return city;
    }


    public static CopyOnWriteArrayList<City> getCityListCache() {
        return cityListCache;
    }
}
