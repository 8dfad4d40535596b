/*
 * Stores and reads the app's local state in SharedPreferences as JSON, using a Gson instance
 * obtained lazily from the app entry point. The state covers the invoice profile, user id, main
 * traveler, travelers list, the last searched locations per provider, provider configuration,
 * bought trips and recent stations. Each save writes under a key constant that its matching getter
 * reads back, and writes go through apply(). Most functions accept a null receiver and then do
 * nothing or return an empty, null or Error result. Many of them also degrade the same way when
 * Gson is unavailable.
 */
package co.fendetor.android.tripo.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import co.fendetor.android.tripo.models.Locations
import co.fendetor.android.tripo.models.TicketAndVoyageRecap
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.conf.Multiprovider
import co.fendetor.android.tripo.models.conf.Provider
import co.fendetor.android.tripo.repository.TripoResultWrapper
import co.fendetor.android.tripo.usecases.PassengersResponseData
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.utility.java.config.KeySupportImpl
import com.quaderio.android.model.utility.java.extensions.remove
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.InvoiceProfile
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shared preferences settings name
 */
const val TRIPO_PREF_NAME = "TRIPO_PREFERENCES"
const val TRIPO_ENCRYPTED_PREF_NAME = "TRIPO_ENCRYPTED_PREFERENCES"
const val MAINTRAV_FORM_SHOWN = "main_trav_form_shown"
const val LAST_SEARCH = "_last_search"
const val CARTAFRECCIA_SHOWN = "cartafreccia_shown"
const val SENIOR_MODAL_SHOWN = "SENIOR_MODAL_SHOWN"

const val PREFS_LOCATION = "tripo_locations"

const val PREFS_BOUGHT_TRIPS = "tripbooking_bought_trips"
const val TRIPO_CONF = "tripo_conf"
const val TRIPO_CONF_PREF_NAME = "TRIPO_CONF_PREFERENCES"


const val INVOICEPROFILE = "INVOICEPROFILE"

private const val MAINTRAVEL = "MAINTRAVEL"
private const val TRAVELERSLIST = "TRAVELERSLIST"
const val CAN_DELETE_STATIONS = "CAN_DELETE_STATIONS"
const val USER_TRIPO = "USER"

/**
 * Resolved on first access and cached by lazy for the process, so a null entry point at that
 * moment leaves every later serialization with a null parser.
 */
private val gson: Gson? by lazy { UrbiAppWrapper.entryPoint()?.gson() }

/**
 * Encrypted api shared preferences
 */
fun Context.createEncryptedSharedPreferences(): SharedPreferences =
    KeySupportImpl.createEncryptedSharedPref(this, TRIPO_ENCRYPTED_PREF_NAME)


/**
 * Default api shared preferences
 */
fun Context.createSharedPref(prefName: String = TRIPO_PREF_NAME): SharedPreferences {
    // Callers can pass another file name such as TRIPO_CONF_PREF_NAME; MODE_PRIVATE keeps the file
    // readable only by this app.
    return this.getSharedPreferences(prefName, Context.MODE_PRIVATE)
}

/**
 * Save invoice profile
 * @param tripBookingInvoice
 */
fun SharedPreferences?.saveInvoiceProfile(tripBookingInvoice: InvoiceProfile) {
    this?.let {
        // With no Gson, s is null, and putString with a null value removes INVOICEPROFILE instead
        // of storing text.
        val s = gson?.toJson(tripBookingInvoice)
        edit().putString(INVOICEPROFILE, s).apply()
    }
}

/**
 * A null userId leaves any previously stored id in place rather than clearing it.
 */
fun SharedPreferences?.saveUserId(userId: String?) {
    this?.let {
        if (userId != null) {
            edit().putString(USER_TRIPO, userId).apply()
        }
    }
}

/**
 * Get a [TripoPassenger] with information collected from the [ProfileInterface]
 * @receiver [ProfileInterface]
 * @return [TripoPassenger]
 */
private fun ProfileInterface?.getMainTravInfoFromProfile(): TripoPassenger =
    TripoPassenger(
        TripoPassenger.PassengerType.ADULT,
        listOf(TripoPassenger.PassengerType.ADULT),
        (this?.birthDate ?: 0L).convertToArray(),
        this?.name,
        this?.surname,
        emptyList(),
        this?.email,
        this?.mobileNum,
        true,
        this?.userId,
        "ADULT1",
        TripoPassenger.MandatoryFields(false, false, false, false, false, false),
        null
    )


/**
 * Save passed [mainTraveler] [TripoPassenger] using shared preferences
 * @receiver [SharedPreferences]
 * @param mainTraveler [TripoPassenger] to be saved
 */
fun SharedPreferences?.saveMainTraveler(mainTraveler: TripoPassenger) {
    this?.let {
        try {
            // Serialization failures are reported to the crash hook, and nothing is written in
            // that case.
            it.edit().putString(MAINTRAVEL, gson?.toJson(mainTraveler)).apply()
        } catch (e: Exception) {
            Helper.crashReport?.invoke("saveMainTraveler from Helper Tripo", e, null)
        }
    }

}

/**
 * Retrieve the main traveler of the trip
 * @receiver [SharedPreferences]
 * @param loggedInUser [ProfileInterface]
 * @return [TripoPassenger]
 */
fun SharedPreferences?.getMainTraveler(loggedInUser: ProfileInterface?): TripoPassenger? =
    this?.let {
        // Any stored JSON is tried first; a missing, empty or unparsable value falls back to a
        // traveler built from the logged-in profile.
        val value = this.getString(MAINTRAVEL, null)
        if (!value.isNullOrEmpty()) {
            try {
                // When Gson is unavailable this yields null, so the function returns null without
                // using the profile fallback.
                gson?.fromJson(value, TripoPassenger::class.java)
            } catch (e: Exception) {
                // The unreadable entry is overwritten with the profile-derived traveler, so the
                // next call parses cleanly.
                val mainTrav = loggedInUser.getMainTravInfoFromProfile()
                saveMainTraveler(mainTrav)
                Helper.crashReport?.invoke("getMainTraveler from Helper Tripo", e, null)
                mainTrav
            }
        } else {
            val mainTrav = loggedInUser.getMainTravInfoFromProfile()
            // Persisting the fallback means later reads return this stored value even if the
            // profile changes afterwards.
            saveMainTraveler(mainTrav)
            mainTrav
        }
    }


/**
 * Always returns a new list, which is empty when the receiver is null, the key is absent or
 * parsing fails. A null Gson also ends here, because gson!! throws inside the try.
 */
fun SharedPreferences?.readTravelersList(): ArrayList<TripoPassenger> {
    val list = ArrayList<TripoPassenger>()
    if (this != null)
        try {
            val gsonTravList = this.getString(TRAVELERSLIST, null)
            if (gsonTravList != null) {
                // The TypeToken keeps the generic element type, so Gson builds TripoPassenger
                // objects rather than untyped maps.
                val listType = object : TypeToken<ArrayList<TripoPassenger>>() {}.type
                list.addAll(gson!!.fromJson<ArrayList<TripoPassenger>>(gsonTravList, listType))
            }
        } catch (e: Exception) {
            Helper.crashReport?.invoke("getMainTraveler from Helper Tripo", e, null)
        }
    return list
}

/**
 * Uses the same parsing as readTravelersList but reports the outcome. An absent key gives Success
 * with an empty list. A null receiver or a parse failure gives Error carrying a bare Exception.
 */
suspend fun SharedPreferences?.retrieveTravelersList(): TripoResultWrapper<PassengersResponseData.Response> {
    if (this != null)
        try {
            val list = ArrayList<TripoPassenger>()
            val gsonTravList = this.getString(TRAVELERSLIST, null)
            if (gsonTravList != null) {
                val listType = object : TypeToken<ArrayList<TripoPassenger>>() {}.type
                list.addAll(gson!!.fromJson<ArrayList<TripoPassenger>>(gsonTravList, listType))
            }
            return TripoResultWrapper.Success(PassengersResponseData.Response(list))
        } catch (e: Exception) {
            Helper.crashReport?.invoke("retrieveTravelersList", e, null)
            return TripoResultWrapper.Error(Exception())
        }
    else return TripoResultWrapper.Error(Exception())
}

/**
 * The write runs on the caller's thread before the dispatcher switch, and withContext only wraps
 * building the result. The result is Success even when the receiver is null and nothing was
 * stored.
 */
suspend fun SharedPreferences?.saveTravelersList(listToSave: List<TripoPassenger>): TripoResultWrapper<PassengersResponseData.Response> {
    this?.edit()?.putString(TRAVELERSLIST, gson?.toJson(listToSave))?.apply()
    return withContext(Dispatchers.IO) {
        TripoResultWrapper.Success(PassengersResponseData.Response(listToSave))
    }
}

private fun mainTravAndUserAreSame(
    mainTraveler: TripoPassenger?,
    loggedInUser: ProfileInterface?
): Boolean {
    val nameMainTrav = mainTraveler?.firstName
    val surnameMainTrav = mainTraveler?.lastName
    val nameLoggedUser = loggedInUser?.name
    val surnameLoggedUser = loggedInUser?.surname
    // An exact, case-sensitive comparison of name and surname. Two nulls are equal, so a null
    // traveler and a null user count as the same.
    return (surnameMainTrav == surnameLoggedUser && nameMainTrav == nameLoggedUser)
}

/**
 * Save station effettuate per ogni provider, per reinserirle all'
 * apertura della pagina
 */
fun SharedPreferences?.saveStationForFutureSearch(locations: Locations) {
    val gsonLocation = gson?.toJson(locations)
    // One entry is kept per provider and overwritten on each save. For example, provider "A" is
    // stored under key "A", and a null provider is stored under LAST_SEARCH.
    this?.edit()?.putString(locations.provider ?: LAST_SEARCH, gsonLocation)?.apply()
}

fun SharedPreferences?.getStationsForPrefilledSearch(key: String?): Locations? {
    // A null or empty key maps to LAST_SEARCH, which matches saves made for locations without a
    // provider.
    val uKey = if (key.isNullOrEmpty()) LAST_SEARCH else key
    var locations: Locations? = null
    // contains() lets an absent key return null without touching Gson.
    if (this?.contains(uKey) == true) {
        val gsonLocation = this.getString(uKey, null)
        gsonLocation?.let {
            val gsonTypeLocation = object : TypeToken<Locations>() {}.type
            locations = gson?.fromJson(gsonLocation, gsonTypeLocation)
        }
    }
    return locations
}


/**
 * Get required hashmap of providers configurations
 * @return [HashMap] of providers configurations
 */
fun SharedPreferences.getProvidersConfMap(): HashMap<String, Provider> {
    // TRIPO_CONF holds the whole configuration JSON, and only tripoConfiguration.providers is
    // deserialized into the map. If that path is missing, providersJson is null, Gson returns
    // null, and the map stays empty.
    val strConf = getString(TRIPO_CONF, null)
    val confMap: HashMap<String, Provider> = hashMapOf()
    strConf?.let {
        Helper.traceD("TRIPOSTART-RESPONSECONF", "confMapBefore: $confMap", false)
        val listType = object : TypeToken<HashMap<String, Provider>>() {}.type

        // Malformed JSON in TRIPO_CONF throws from here, because nothing in this function catches
        // it.
        val asJsonObject = gson?.fromJson<JsonObject>(strConf, object : TypeToken<JsonObject>() {}.type)

        val providersJson: JsonElement? =
            asJsonObject?.get("tripoConfiguration")?.asJsonObject?.get("providers")

        gson?.let { parser ->
            val map: HashMap<String, Provider>? = parser.fromJson(providersJson, listType)
            Helper.traceD("TRIPOSTART-RESPONSECONF", "map: $map", false)
            map?.let { confMap.putAll(it) }

            Helper.traceD("TRIPOSTART-RESPONSECONF", "confMapAfter: $confMap", false)
        }

    }
    return confMap
}

fun SharedPreferences.getMultiProviderConfMap(): Multiprovider? {
    val strConf = getString(TRIPO_CONF, null)
    var multiProvider: Multiprovider? = null
    strConf?.let {
        Helper.traceD("TRIPOSTART-RESPONSECONF", "multiproviderconfMapBefore: $multiProvider", false)
        gson?.let { parser ->
            val listType = object : TypeToken<Multiprovider>() {}.type

            // Unlike getProvidersConfMap, these calls are not null-safe. A missing
            // tripoConfiguration node, or one that is not an object, throws to the caller instead
            // of returning null.
            val asJsonObject: JsonObject = parser.fromJson(strConf, object : TypeToken<JsonObject>() {}.type)

            val multiproviderJson: JsonElement? =
                asJsonObject.get("tripoConfiguration").asJsonObject.get("multiprovider")

            // A missing multiprovider node deserializes to null, so the function returns null.
            val parsedProvider: Multiprovider? = parser.fromJson(multiproviderJson, listType)
            multiProvider = parsedProvider
            Helper.traceD("TRIPOSTART-RESPONSECONF", "map: $multiProvider", false)


            Helper.traceD("TRIPOSTART-RESPONSECONF", "multiproviderconfMapAfter: $multiProvider", false)
        }

    }
    return multiProvider
}


/**
 * Save list used to get the information of user's active trips in the [SharedPreferences] file
 * @receiver [SharedPreferences]
 */
fun SharedPreferences?.saveShopItemsforUser(listToSave: List<TicketAndVoyageRecap>) {
    // Serialization happens before the receiver check, so a null Gson stores null, which removes
    // PREFS_BOUGHT_TRIPS.
    val gsonBought = gson?.toJson(listToSave)
    this?.let {
        it.edit().putString(PREFS_BOUGHT_TRIPS, gsonBought).apply()
    }

}

/**
 * Get the list of user's active trips stored in the [SharedPreferences] file
 * @receiver [SharedPreferences]
 * @return [List[TicketAndVoyageRecap]
 */
fun SharedPreferences?.getLocalActiveTicketForUser(): List<TicketAndVoyageRecap> {
    // An absent key, a null Gson or a stored JSON null all fall through to the empty list.
    // Malformed JSON throws, because nothing here catches it.
    this?.getString(PREFS_BOUGHT_TRIPS, null)?.let { boughtJson ->
        val gsonTypeLocation = object : TypeToken<List<TicketAndVoyageRecap>>() {}.type
        gson?.fromJson<List<TicketAndVoyageRecap>>(boughtJson, gsonTypeLocation)?.let { return it }
    }
    return emptyList()
}

/**
 * Any exception while reading or filtering is reported, and the result is then an empty list.
 */
fun SharedPreferences?.getSavedStations(): List<BookingLocation> {
    val savedStations = mutableListOf<BookingLocation>()
    try {
        val newSavedStations = arrayListOf<BookingLocation>()
        val locList = this?.getString(PREFS_LOCATION, null)
        if (locList != null) {
            val gsonTypeLocation = object : TypeToken<List<BookingLocation>>() {}.type
            val list: List<BookingLocation> =
                gson?.fromJson<List<BookingLocation>>(locList, gsonTypeLocation) ?: listOf()
            // Stored entries are filtered again on read, so invalid stations saved earlier never
            // reach callers.
            newSavedStations.addAll(list.stationLocationsValidList())
        }
        savedStations.addAll(newSavedStations)
    } catch (e: Exception) {
        Helper.crashReport?.invoke("stationLocationsValidList", e, null)
    }

    return savedStations
}

/**
 * Save the list of the most recent stations used by the user to search the trips to the [SharedPreferences] file
 * @receiver [SharedPreferences]
 */
fun SharedPreferences?.saveStations(listToSave: List<BookingLocation>) {
    val gsonLoc = gson?.toJson(listToSave)
    this?.let {
        it.edit().putString(PREFS_LOCATION, gsonLoc).apply()
    }
}

/**
 * Remove the list of stations from the [SharedPreferences] file
 * @receiver [SharedPreferences]
 */
fun SharedPreferences?.resetSaveStations() {
    this?.remove(PREFS_LOCATION)
}

/**
 * Check and delete the list of the most recent stations used by the user to search the trips
 * @receiver [SharedPreferences]
 */
fun SharedPreferences?.checkResetSations() {
    // The flag defaults to true, so the first call on fresh preferences clears the stations and
    // then stores false. Later calls do nothing while the flag stays false.
    if (this?.getBoolean(CAN_DELETE_STATIONS, true) == true) {
        resetSaveStations()
        this.edit().putBoolean(CAN_DELETE_STATIONS, false).apply()
    }

}


fun List<BookingLocation>.stationLocationsValidList(): List<BookingLocation> {
    return try {
        // An element is kept if any clause holds, so in effect it is dropped only when id, name
        // and shortName are all empty. For example, id "", name "Ro" is kept, and id "", name "",
        // shortName "" is dropped. A null id, name or shortName throws inside the filter, and the
        // catch then discards the whole list.
        this.filter {
            (!it.name.isNullOrEmpty() && it.name.length > 2) ||
                    it.id.isNotEmpty() || it.id.isNotBlank() ||
                    it.name.isNotEmpty() || it.name.isNotBlank() ||
                    it.shortName.isNotEmpty() || it.shortName.isNotBlank()
        }
    } catch (e: Exception) {
        Helper.crashReport?.invoke("stationLocationsValidList", e, null)
        Helper.traceE("stationLocationsValidList", Log.getStackTraceString(e), true)
        emptyList()
    }
}
