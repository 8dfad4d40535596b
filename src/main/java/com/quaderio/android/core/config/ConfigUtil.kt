/*
 * Builds provider, vehicle and ride models from shared configuration and caches everything
 * process-wide in one object. Base provider definitions come from a raw "providers" resource read
 * once. Per-city overrides come from maps filled by initCityPoiAndConf or initPoiAndTaxiOnCity,
 * falling back to each City's own data. Service lists use the loaded cities when present,
 * otherwise Config.getAllCities, and are kept once non-empty. It also stores string keys in
 * preferences, either encrypted with HelperSecurity or inside the app's encrypted preferences.
 */
package com.quaderio.android.core.config

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.model.UrbiUserPreference
import com.quaderio.android.model.config.ConfPoiResponse
import com.quaderio.android.model.config.ConfTaxiResponse
import com.quaderio.android.model.entity.Location
import com.quaderio.android.model.utility.java.FileUtil
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperSecurity
import com.quaderio.android.model.utility.java.extensions.remove
import com.quaderio.android.model.v3.Provider
import com.quaderio.android.model.v3.ProviderType
import com.quaderio.android.model.v3.ProviderUrbi
import com.quaderio.android.model.v3.Ride
import com.quaderio.android.model.v3.Type
import com.quaderio.android.model.v3.Vehicle
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object ConfigUtil {

    /**
     * Stays null until a load succeeds, so a call made before the entry point or context exists
     * returns null and a later call tries again.
     */
    private var providersJSONObject: JSONObject? = null

    private fun getProvidersJSONObject(): JSONObject? {
        if (providersJSONObject == null) {
            // If no raw resource is named "providers", getIdentifier yields 0 and openRawResource
            // throws.
            UrbiAppWrapper.entryPoint()?.context()?.let { context ->
                val inputStream = context.resources.openRawResource(context.resources.getIdentifier(
                    "providers", "raw", context.packageName
                ))
                // use closes the reader, and with it the raw stream, even when parsing throws.
                val providersJson = BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    UrbiAppWrapper.entryPoint()?.gson()?.fromJson(reader, JsonObject::class.java)
                }
                // The Gson tree is turned into an org.json object through its string form. If Gson
                // returns nothing, "$providersJson" becomes "null", which org.json cannot parse as an
                // object.
                providersJSONObject = JSONObject("$providersJson")
            }
        }
        return providersJSONObject
    }

    /**
     * Empty until initCityPoiAndConf assigns it; while empty, lookups fall back to
     * Config.getAllCities.
     */
    internal var cities: List<City> = listOf()
    /**
     * Keyed by city id; an entry here takes precedence over the City's own list, and entries are
     * only ever added or replaced.
     */
    internal var cityPoiMap = hashMapOf<String, List<Location>>()
    private var cityConfMap = hashMapOf<String, JSONObject>()
    internal var cityConfRideMap = hashMapOf<String, JSONObject>()
    /**
     * These lists are recomputed on each call while they are empty and kept once they hold
     * anything.
     */
    private var listAvailableService = arrayListOf<String>()
    private var listUrbanBookable = arrayListOf<String>()
    private var fullIntegrationProviders = arrayListOf<String>()

    /**
     * If the source has no ids, the list stays empty and every call reads the file again.
     */
    fun getFullIntegrationProviders(context: Context): ArrayList<String> {
        if (fullIntegrationProviders.isEmpty()) {
            populateFullIntegrationProviders(context)
        }
        return fullIntegrationProviders
    }

    /**
     * The list is cleared only once a "fullIntegrationProviders" array is found, so a missing key,
     * empty content or parse error keeps the previous entries; errors are logged, not thrown.
     */
    fun populateFullIntegrationProviders(context: Context, forceRaw: Boolean = true) {
        try {
            val servicesString = FileUtil.getFileFromCacheOrRaw(context, "services", forceRaw)
            if (servicesString.length > 0) {
                val rawData = JSONObject(servicesString)
                val jsonArray = rawData.optJSONArray("fullIntegrationProviders")
                if (jsonArray != null) {
                    fullIntegrationProviders.clear()
                    val n = jsonArray.length()
                    for (i in 0 until n) {
                        fullIntegrationProviders.add(jsonArray.getString(i))
                    }
                }
            }
        } catch (tr: Exception) {
            Helper.traceE("populateFullIntegrationProviders", Log.getStackTraceString(tr), true)
        }
    }

    /**
     * Gives the urban ride providers of the city that contains the location, or an empty list when
     * no city matches.
     */
    fun getProvidersUrbanRidWithCityOnMapBox(
        startLocation: com.quaderio.android.model.v3.Location,
        context: Context
    ): List<String> {
        getCityByLocationOrNull(startLocation, context)?.let { city ->
            getProvidersUrbanRide(city).let { listProvider ->
                return listProvider
            }
        }
        return emptyList()
    }

    fun getProvidersUrbanRide(city: City): List<String> {
        return city.providersUrbanRide
    }

    /**
     * Unlike getCityByLocationOrNull, this asks Config for the nearest city rather than one
     * containing the point.
     */
    fun getNearestCityByLocation(
        startLocation: Location,
        context: Context?
    ): City? {
        return Config.getCityNearLocation(
            if (cities.isNotEmpty())
                cities.toTypedArray()
            else
                Config.getAllCities(context),
            startLocation.locationAndroid,
            null
        )
    }

    fun getCityByLocationOrNull(
        startLocation: com.quaderio.android.model.v3.Location,
        context: Context
    ): City? {
        return Config.getCityThisLocation(
            if (cities.isNotEmpty()) {
                cities.toTypedArray()
            } else {
                Config.getAllCities(context)
            },
            startLocation
        )
    }

    /**
     * An unknown provider gives a null configuration, which is passed to parseProvider as is.
     */
    @Throws(JSONException::class)
    fun getProviderUrbi(provider: String): ProviderUrbi{
        val providerUrbi = ProviderUrbi(provider)
        providerUrbi.parseProvider(getProviderConfiguration(provider))
        return providerUrbi
    }

    @Throws(JSONException::class)
    fun getProviderUrbiByCity(provider: String, cityId: String, context: Context): ProviderUrbi {
        val providerUrbi = ProviderUrbi(provider)
        providerUrbi.parseProvider(getProviderConfiguration(provider))
        // The city is looked up again by id through Config; if none is found, only the base
        // provider configuration is applied.
        Config.getCityWithName(cityId, context)?.let { city ->

            if (Provider.getProviderByName(provider)?.isTaxi() == true) {
                // Taxi providers read the ride configuration, others the general city
                // configuration.
                providerUrbi.parseServiceConfig(getConfRideCity(city)?.optJSONObject(provider))
            } else {
                providerUrbi.parseServiceConfig(getConfCity(city)?.optJSONObject(provider))
            }
        }
        return providerUrbi
    }

    /**
     * One Vehicle per service id, in service order, with base provider configuration only and no
     * city overrides.
     */
    fun getVehiclesByCity(
        currentCity: City,
    ): List<Vehicle> {
        return currentCity.services.map {
            Vehicle(provider = it).apply {
                parseProvider(getProviderConfiguration(it))
            }
        }
    }

    fun getListPoiLocation(city: City): List<Location> {
        // A city with an entry in cityPoiMap uses that list; otherwise city.poi is used.
        return cityPoiMap[city.id] ?: city.poi
    }

    fun getConfCity(city: City): JSONObject? {
        return cityConfMap[city.id] ?: city.config
    }

    fun getConfRideCity(city: City): JSONObject? {
        // Both configuration getters fall back to the same city.config when their map has no
        // entry.
        return cityConfRideMap[city.id] ?: city.config
    }

    fun initCityPoiAndConf(
        citiesPass: List<City>,
        confPoiResponse: ConfPoiResponse?,
        confTaxiResponse: ConfTaxiResponse?
    ) {
        // Runs on the IO dispatcher and returns before the fields are set, so an immediate read
        // may still see the earlier cities and maps.
        CoroutineScope(Dispatchers.IO).launch {
            cities = citiesPass
            confPoiResponse?.cities?.forEach {
                cityPoiMap[it.id] = it.poi
            }
            confTaxiResponse?.cities?.forEach {
                cityConfRideMap[it.id] = JSONObject(it.config)
            }
        }
    }

    /**
     * Writes the same map entries in the caller's coroutine and leaves cities unchanged.
     */
    suspend fun initPoiAndTaxiOnCity(
        confPoiResponse: ConfPoiResponse?,
        confTaxiResponse: ConfTaxiResponse?
    ) {
        confPoiResponse?.cities?.forEach {
            cityPoiMap[it.id] = it.poi
        }
        confTaxiResponse?.cities?.forEach {
            cityConfRideMap[it.id] = JSONObject(it.config)
        }
    }

    /**
     * The value is encrypted with HelperSecurity and stored in the default preferences; apply
     * writes in the background and failures are only logged.
     */
    fun saveCryptedKey(context: Context, key: String, authKey: String?) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .apply {
                    putString(key, HelperSecurity.encrypt_data(context, authKey))
                    apply()
                }
        } catch (ex: Exception) {
            Helper.traceE("saveAuthKey", Log.getStackTraceString(ex), true)
        }
    }

    /**
     * Returns null when the key is absent or decryption throws.
     */
    fun getCryptedKey(context: Context, key: String): String? {
        try {
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, null)?.let {
                    return HelperSecurity.decrypt_data(context, it)
                }
        } catch (ex: Exception) {
            Helper.traceE("getAuthKey", Log.getStackTraceString(ex), true)
        }
        return null
    }

    /**
     * EncryptedSharedPreferences encrypts values itself, so the value is stored as given there;
     * any other preferences object gets HelperSecurity encryption first. If the entry point is
     * missing, nothing is stored.
     */
    fun saveEnCryptedKey(context: Context, key: String, authKey: String?) {
        try {
            val sharedPreferences =
                UrbiAppWrapper.entryPoint()?.encryptedSharedPreferences()
            sharedPreferences?.edit()?.apply {
                putString(
                    key,
                    if (sharedPreferences is EncryptedSharedPreferences)
                        authKey
                    else
                        HelperSecurity.encrypt_data(context, authKey)
                )?.apply()
            }
        } catch (ex: Exception) {
            Helper.traceE("saveAuthKey", Log.getStackTraceString(ex), true)
        }
    }

    /**
     * Mirrors saveEnCryptedKey: decryption happens only when the preferences are not
     * EncryptedSharedPreferences, and a missing key is passed to decrypt_data as null.
     */
    fun getEnCryptedKey(context: Context, key: String): String? {
        try {
            val sharedPreferences =
                UrbiAppWrapper.entryPoint()?.encryptedSharedPreferences()
            val value = sharedPreferences?.getString(key, null)
            return if (sharedPreferences is EncryptedSharedPreferences)
                value
            else
                HelperSecurity.decrypt_data(context, value)
        } catch (ex: Exception) {
            Helper.traceE("getAuthKey", Log.getStackTraceString(ex), true)
        }
        return null
    }

    fun removeEnCryptedKey(context: Context, key: String) {
        try {
            UrbiAppWrapper.entryPoint()?.encryptedSharedPreferences()?.edit()?.apply {
                remove(key)?.apply()
            }
        } catch (ex: Exception) {
            Helper.traceE("removeAuthKey", Log.getStackTraceString(ex), true)
        }
    }

    fun removeCryptedKey(context: Context, key: String) {
        try {
            // remove here is the imported extension applied to the default preferences.
            PreferenceManager.getDefaultSharedPreferences(context).apply {
                remove(key)
            }
        } catch (ex: Exception) {
            Helper.traceE("removeAuthKey", Log.getStackTraceString(ex), true)
        }
    }

    /**
     * Reads providers.<provider>; the result is null if the resource is not loaded, has no
     * "providers" object, lacks the provider, or provider is null.
     */
    fun getProviderConfiguration(provider: String?): JSONObject? {
        getProvidersJSONObject()?.let {
            it.optJSONObject("providers")?.let {
                return it.optJSONObject(provider)
            }
        }
        return null
    }

    /**
     * Applies base configuration, then city overrides, then the type: _type replaces the parsed
     * type only when given, so a null _type keeps whatever parseProvider set.
     */
    fun getVehicleByProvider(provider: String, city: City?, _type: Type? = null): Vehicle {
        return Vehicle(provider = provider).apply {
            parseProvider(getProviderConfiguration(provider))
            city?.let { currentCity->
                this.parseServiceConfig(getConfCity(currentCity)?.optJSONObject(provider))
            }
            this.type = _type?.name ?: this.type
        }
    }

    /**
     * Changes the passed vehicle in place and returns the same instance.
     */
    fun editVehicleByService(vehicle: Vehicle, city: City?): Vehicle {
        city?.let { currentCity ->
            vehicle.parseServiceConfig(getConfCity(currentCity)?.optJSONObject(vehicle.provider))
        }
        return vehicle
    }

    /**
     * A Ride gets only the city's ride configuration, not the base provider definition.
     */
    fun getRideByProvider(provider: String, city: City?): Ride {
        return Ride(provider = provider).apply {
            city?.let { currentCity ->
                this.parseServiceConfig(getConfRideCity(currentCity)?.optJSONObject(provider))
            }
        }
    }

    /**
     * Service ids across all cities, deduplicated with first-seen order; cities with [a, b] and
     * [b, c] give [a, b, c].
     */
    @JvmStatic
    fun getAllService(context: Context): ArrayList<String> {
        return if (cities.isEmpty()) {
            ArrayList(Config.getAllCities(context).flatMap { it.services }.distinct())
        } else {
            ArrayList(cities.flatMap { it.services }.distinct())
        }
    }

    @JvmStatic
    fun getAllUrban(context: Context): ArrayList<String> {
        return if (cities.isEmpty()) {
            ArrayList(Config.getAllCities(context).flatMap { it.providersUrbanRide }.distinct())
        } else {
            ArrayList(cities.flatMap { it.providersUrbanRide }.distinct())
        }
    }

    /**
     * Once filled, the cached list is returned even if cities changes later.
     */
    fun getListAvailableService(context: Context): ArrayList<String> {
        if (listAvailableService.isEmpty()) {
            listAvailableService = getAllService(context)
        }
        return listAvailableService
    }

    /**
     * Services come first, then urban providers not already listed; [a, b] and [b, c] give [a, b,
     * c].
     */
    fun getListAvailableVehicleAndRideSharingServices(context: Context): ArrayList<String> {
        // Work on a copy so the cached service list is not extended on every call
        return ArrayList(ArrayList(getListAvailableService(context)).apply {
            addAll(getListUrbanBookable(context))
        }.distinct())
    }

    fun getListUrbanBookable(context: Context): ArrayList<String> {
        if (listUrbanBookable.isEmpty()) {
            listUrbanBookable = getAllUrban(context)
        }
        return listUrbanBookable
    }

    /**
     * City.newCityUnset is returned only when no id is saved or there is no context; an unmatched
     * saved id returns whatever Config gives, possibly null.
     */
    fun getSelectedCity(sharedPreferences: SharedPreferences): City? {
        val cityName = sharedPreferences.getString("city", null)
        val context = UrbiAppWrapper.entryPoint()?.context()
        return if (cityName != null && context != null) {
            Config.getCityWithName(cityName, context)
        } else {
            City.newCityUnset()
        }
    }

    /**
     * The "city" key is the one getSelectedCity reads back.
     */
    fun saveCityId(cityId: String, sharedPreferences: SharedPreferences) {
        sharedPreferences.edit().putString("city", cityId).apply()
    }

    fun saveUserCheckForExtras(value: Boolean, sharedPreferences: SharedPreferences) {
        sharedPreferences.edit().putBoolean("key_user_check_for_extras", value).apply()
    }

    /**
     * Defaults to true when nothing has been saved.
     */
    fun getUserCheckForExtras(sharedPreferences: SharedPreferences): Boolean {
        return sharedPreferences.getBoolean("key_user_check_for_extras", true)
    }

    @Throws(JSONException::class)
    fun getListProviderUrbiByCity(city: City, context: Context): List<ProviderUrbi> {
        return city.services.map { provider ->
            ProviderUrbi(provider).apply {
                parseProvider(getProviderConfiguration(provider))
                // The city is resolved again by id, so the configuration used belongs to Config's
                // instance, not the one passed in.
                Config.getCityWithName(city.id, context)?.let { currentCity ->
                    if (Provider.getProviderByName(provider)?.isTaxi() == true) {
                        this.parseServiceConfig(getConfRideCity(currentCity)?.optJSONObject(provider))
                    } else {
                        this.parseServiceConfig(getConfCity(currentCity)?.optJSONObject(provider))
                    }
                }
            }
        }
    }

    /**
     * Unlike the list variant, every provider, taxi included, reads the general city
     * configuration; a duplicated service id keeps its last entry.
     */
    @Throws(JSONException::class)
    fun getMapProviderUrbiByCity(city: City): Map<String, ProviderUrbi> {
        return city.services.associate { provider ->
            provider to ProviderUrbi(provider).apply {
                parseProvider(getProviderConfiguration(provider))
                this.parseServiceConfig(getConfCity(city)?.optJSONObject(provider))
            }
        }
    }

    @Throws(JSONException::class)
    fun City.getAllProviderTypesUrbiByCity(): List<ProviderType> {
        val city = this
        val providerTypes = city.services.map {
            ProviderUrbi(it).apply {
                parseProvider(getProviderConfiguration(it))
            }
        }.toMutableList().apply {
            val providerSuggestion = city.publicTransportProvider
            if (providerSuggestion.isNotEmpty()) {
                add(
                    ProviderUrbi(
                        id = city.publicTransportProvider,
                        types = arrayListOf(ProviderType.public_transport)
                    )
                )
            }
        }.flatMap { it.types?.toList() ?: listOf() }.distinct()
        return ProviderType.getAllRegularProviders().filter {
            providerTypes.contains(it)
        }
    }

    @Throws(JSONException::class)
    fun City.getFilteredProviderTypesUrbiByCity(
        urbiUserPreference: UrbiUserPreference
    ): List<ProviderType> {
        val urbiMap = getAllProviderTypesUrbiByCity()
        return urbiMap.filter {
            urbiUserPreference.providerTypes.contains(it)
        }
    }

    @Throws(JSONException::class)
    fun City.getFilteredMapProviderTypesUrbiByCity(
        urbiUserPreference: UrbiUserPreference
    ): Map<String, Boolean> {
        return getMapProviderUrbiByCity(this)
            .keys.associate { it to (urbiUserPreference.providers.containsKey(it) && urbiUserPreference.providers[it] == true) }
    }

    @Throws(JSONException::class)
    fun getFilteredMapProviderUrbiByCity(
        urbiUserPreference: UrbiUserPreference,
        city: City
    ): Map<String, ProviderUrbi> {
        return getMapProviderUrbiByCity(city).filter { providerUrbiEntry ->
            // Providers without a user preference are always kept
            val isEnabled = urbiUserPreference.providers[providerUrbiEntry.key]
            isEnabled == null || (isEnabled && providerUrbiEntry.value.types?.any { providerType ->
                urbiUserPreference.providerTypes.contains(providerType)
            } == true)
        }
    }
}
