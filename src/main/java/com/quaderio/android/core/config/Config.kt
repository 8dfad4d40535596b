/*
 * Looks up cities and reads or writes app preferences. Every city lookup gets its list from
 * getAllCities, which asks CityBusiness and throws through its two !! operators when the context
 * or the result is null. Callers then pick a city in one of three ways: the shortest straight-line
 * distance, the first city whose bounds contain a point, or a case-insensitive match on name or id
 * that falls back to the first city. The preference helpers use the default SharedPreferences,
 * except the app version, which has its own "appVersion" file. Recent searches are stored there as
 * a Gson JSON string and read back with the same Gson.
 */
package com.quaderio.android.core.config

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import androidx.preference.PreferenceManager
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.utility.CityBusiness
import com.quaderio.android.model.entity.Location
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.latLng
import com.google.gson.reflect.TypeToken
import java.util.ArrayDeque

object Config {

    private val TAG = Config::class.java.name

    @JvmStatic
    fun getSelectedCity(context: Context?, defaultCityId: String? = null): City? {
        // The !! throws NullPointerException for a null context. The stored "city" value, or
        // defaultCityId when nothing is stored, goes to getCityWithName. So an unknown name still
        // yields the first city, and the result is null only when the list is empty or the lookup
        // throws.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        val cityName = sharedPref.getString("city", defaultCityId)
        return getCityWithName(cityName, context)
    }

    fun getCityNearLocation(location: Location, context: Context?, userLocation: android.location.Location?): City? {
        // Only the coordinates are copied, so that the platform's distanceTo can be used on the
        // model location.
        val androidLocation = android.location.Location("")
        androidLocation.latitude = location.latitude
        androidLocation.longitude = location.longitude
        return getCityNearLocation(androidLocation, context, userLocation)
    }

    fun getCityNearLocation(location: android.location.Location, context: Context?, userLocation: android.location.Location?): City? {
        // An exception from getAllCities, such as one caused by a null context, is not caught here
        // and reaches the caller.
        val arrCity = getAllCities(context)
        return getCityNearLocation(arrCity, location, userLocation)
    }

    /**
     * Never returns null: an empty array makes nearestCity!! throw, so callers must pass at least
     * one city.
     */
    fun getCityNearLocation(arrCity: Array<City>, location: android.location.Location, userLocation: android.location.Location?): City {
        var nearestCity: City? = null
        for (city in arrCity) {
            // The constructor argument only labels the Location; distanceTo depends only on the
            // latitude and longitude set below.
            val locationCity = android.location.Location(city.id)
            locationCity.latitude = city.lat
            locationCity.longitude = city.lon

            try {
                // The distance is written onto the City object itself. If one city throws, the
                // error is logged and the loop goes on. Because the test uses a strict >, ties
                // keep the earlier city: distances 500, 300 and 300 pick the second city.
                city.distance = location.distanceTo(locationCity).toDouble()
                if (nearestCity == null || nearestCity.distance > city.distance) {
                    nearestCity = city
                }
            } catch (e: Exception) {
                HelperNetwork.traceE(TAG, Log.getStackTraceString(e))
            }

        }
        // The city is chosen by its distance from location. When userLocation is given and is not
        // equal to location, the winner's stored distance is then replaced by its distance from
        // the user.
        if (nearestCity!=null && userLocation !=null && userLocation != location) {
            val locationCity = android.location.Location(nearestCity.name)
            locationCity.latitude = nearestCity.lat
            locationCity.longitude = nearestCity.lon
            nearestCity.distance = userLocation.distanceTo((locationCity)).toDouble()
        }
        return nearestCity!!
    }

    /**
     * Any exception, including a NullPointerException from a null context, is traced and becomes
     * null.
     */
    fun getCityThisLocation(location: Location, context: Context?): City? {
        return try {
            getCityThisLocation(getAllCities(context), location)
        } catch (e: Exception) {
            HelperNetwork.traceE(HelperNetwork::class.java.canonicalName, Log.getStackTraceString(e))
            null
        }
    }

    fun getCityThisLocation(location: com.quaderio.android.model.v3.Location, context: Context?): City? {
        return try {
            // The v3 location is converted to the older Location type, so the bounds check runs in
            // the overload that takes that type.
            getCityThisLocation(getAllCities(context), location.toOldLocation())
        } catch (e: Exception) {
            HelperNetwork.traceE(HelperNetwork::class.java.canonicalName, Log.getStackTraceString(e))
            null
        }
    }

    fun getCityThisLocation(arrCity: Array<City>, location: com.quaderio.android.model.v3.Location): City? {
        try {
            // Cities are tested in array order, so where bounds overlap, the first listed city
            // wins. An exception stops the search, is logged, and the method returns null.
            for (city in arrCity) {
                // A city without bounds is skipped and the remaining cities are still checked.
                if (city.bounds?.latLngBounds?.contains(location.latLng()) == true) {
                    return city
                }
            }
        } catch (e: Exception) {
            HelperNetwork.traceE(HelperNetwork::class.java.canonicalName, Log.getStackTraceString(e))
        }

        return null
    }

    fun getCityThisLocation(arrCity: Array<City>, location: Location): City? {
        try {
            for (city in arrCity) {
                // As above, a city without bounds is skipped.
                if (city.bounds?.latLngBounds?.contains(location.latLng) == true) {
                    return city
                }
            }
        } catch (e: Exception) {
            HelperNetwork.traceE(HelperNetwork::class.java.canonicalName, Log.getStackTraceString(e))
        }

        return null
    }

    fun getCityWithName(name: String?, context: Context?): City? {
        try {
            val arrCity = getAllCities(context)
            if (arrCity.size != 0) {
                // falls back to the first city when no name or id matches
                var defaultCity = arrCity[0]
                for (city in arrCity) {
                    // The match ignores case and is tried against both name and id, so "MILANO"
                    // matches a city whose name or id is "milano".
                    if (name.equals(city.name, ignoreCase = true) || name.equals(city.id, ignoreCase = true)) {
                        defaultCity = city
                        break
                    }
                }
                return defaultCity
            }
        } catch (e: Exception) {
            val error = Log.getStackTraceString(e)
            Helper.traceE("getCityWithName", error, true)
        }
        // This is reached only when the list is empty or an exception was logged.
        return null
    }

    fun getAllCities(context: Context?) : Array<City> {
        // Each caller that wraps this call in try/catch turns a null context or a null result from
        // CityBusiness into null or false.
        return CityBusiness().getAllCities(context!!)!!
    }

    fun isLocationInsideBoundingBox(context: Context?, location: Location): Boolean {
        try {
            // This returns true as soon as any city's bounds contain the location. It returns
            // false when none do, and also when the lookup throws.
            for (city in getAllCities(context)) {
                // A city without bounds is skipped and the remaining cities are still checked.
                if (city.bounds?.latLngBounds?.contains(location.latLng) == true) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            HelperNetwork.traceE(HelperNetwork::class.java.canonicalName, Log.getStackTraceString(e))
        }

        return false

    }

    fun getIntPref(context: Context?, key: String?, def: Int): Int {
        // The getters and setters below all fail on a null context because of the !!. The setters
        // use apply, which writes to disk in the background.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        return sharedPref.getInt(key, def)
    }

    fun setIntPref(context: Context?, key: String?, value: Int) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        val editor = sharedPref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun setStringPref(context: Context?, key: String?, value: String?) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        val editor = sharedPref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getStringPref(context: Context?, key: String?): String? {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        // A missing key yields "" rather than null.
        return sharedPref.getString(key, "")
    }

    fun getStringPref(context: Context?, key: String?, defaultValue: String?): String? {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        return sharedPref.getString(key, defaultValue)
    }

    fun getBooleanPref(context: Context?, key: String?, defValue: Boolean): Boolean {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        return sharedPref.getBoolean(key, defValue)
    }

    fun setBooleanPref(context: Context?, key: String?, value: Boolean) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        val editor = sharedPref.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun setLatestSearchesPref(context: Context?, key: String?, value: ArrayList<Location>?) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        val editor = sharedPref.edit()
        // The whole list becomes a single JSON string under key.
        val json = com.quaderio.android.model.utility.Helper.getGson().toJson(value)
        editor.putString(key, json)
        editor.apply()
    }

    fun setLatestSearchesPref(context: Context?, key: String?, value: ArrayDeque<Location>) {
        // The target array holds MAX_LATEST_SEARCHES slots. With 3 entries it stays at 10 slots,
        // and the 7 trailing slots stay null and are serialized as JSON nulls. With more than 10
        // entries, toArray allocates a new array of the exact size instead.
        val array = value.toArray(Array<Location?>(Constant.MAX_LATEST_SEARCHES, {null}))as Array<Location>
        val list = ArrayList(array.toList())
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)

        val editor = sharedPref.edit()
        val json = com.quaderio.android.model.utility.Helper.getGson().toJson(list)
        editor.putString(key, json)
        editor.apply()
    }

    fun getLatestSearchesFrom(context: Context?, key: String?): ArrayList<Location> {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        val json = sharedPref.getString(key, "")
        // A missing or empty key gives an empty list.
        if (TextUtils.isEmpty(json))
            return arrayListOf()
        // The TypeToken keeps the generic element type, so Gson builds Location objects rather
        // than maps.
        val list : ArrayList<Location> = com.quaderio.android.model.utility.Helper.getGson().fromJson<ArrayList<Location>>(json, object : TypeToken<ArrayList<Location>>() {}.type)
        // This drops the null padding written by the ArrayDeque overload of setLatestSearchesPref.
        list.removeAll(setOf<Location?>(null))
        return list
    }

    fun removePref(context: Context?, key: String?) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        val editor = sharedPref.edit()
        editor.remove(key)
        // Unlike the setters, this uses commit, which writes synchronously.
        editor.commit()
    }

    fun getVoucherShownTimes(context: Context?): Int {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        // Returns 0 when the count has never been stored.
        return sharedPref.getInt("prefs_voucher_shown_times_key", 0)
    }

    ///////////////////// APP VERSION HANDLING ///////////////////////
    fun storeAppVersion(mContext: Context) {
        // This is a separate preferences file, not the default one used by the other helpers, and
        // commit writes it synchronously.
        val prefs = mContext.getSharedPreferences("appVersion", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("appVersion", getAppVersion(mContext))

        editor.commit()
    }

    fun getAppVersion(mContext: Context): Int {
        // Integer.MIN_VALUE is returned, and therefore stored by storeAppVersion, when the package
        // name cannot be resolved.
        var versionCode = Integer.MIN_VALUE
        try {
            versionCode = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {}

        return versionCode
    }
}
