/*
 * Turns a server JSON payload into model objects, with one helper per top-level member of the root
 * object. Each helper reads its member, builds a fresh Gson with the Date adapter (plus the Base64
 * ByteArray adapter for trip options), parses it and traces the raw JSON. Any exception is caught
 * and logged, so callers get the starting value (null, or an empty list for passengers) and never
 * a throw. The helpers share no state and can be called in any order.
 */
package co.fendetor.android.tripo.util

import android.util.Log
import co.fendetor.android.tripo.network.Base64TypeAdapter
import co.fendetor.android.tripo.network.DateLongFormatTypeAdapter
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.BookingResponse
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripPassenger
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Date

/**
 * A null originalData or a missing tripOption key leaves data null, and Gson returns null for a
 * null element, so the result is null without any error.
 */
fun deserializeTripOption(originalData: JsonElement?): TripOption? {
    var tripOption: TripOption? = null
    try {
        // asJsonObject throws IllegalStateException when the root is not a JSON object; the catch
        // below turns that into a null result.
        val data = originalData?.asJsonObject?.get("tripOption")
        // Date and ByteArray fields of TripOption are read through the registered adapters instead
        // of Gson's defaults.
        tripOption = GsonBuilder().registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .registerTypeAdapter(ByteArray::class.java, Base64TypeAdapter()).create()
            .fromJson<TripOption>(data, object : TypeToken<TripOption>() {

            }.type)
        Helper.traceD("deserializeTripOption", "-------------------------------", true)
        Helper.traceD("deserializeTripOption", data.toString(), true)
    } catch (ei: Exception) {
        // On failure the stack trace is traced and, only when Helper.crashReport is set, the
        // exception is reported; tripOption keeps its null start value.
        val exString = Log.getStackTraceString(ei)
        Helper.traceE("deserializeTripOption", exString, true)
        Helper.crashReport?.invoke("Tripo deserializeTripOption", ei, null)
    }
    return tripOption
}

/**
 * The list starts empty and is replaced only by a successful parse, so a failure returns an empty
 * list rather than null.
 */
fun deserializePassengers(originalData: JsonElement?): ArrayList<TripPassenger> {
    var passengers: ArrayList<TripPassenger> = ArrayList<TripPassenger>()
    try {
        val data = originalData?.asJsonObject?.get("passengers")
        // A JSON null entry in the array is kept as a null element, since Gson does not drop nulls
        // from lists.
        passengers = GsonBuilder().registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .create().fromJson(data, object : TypeToken<ArrayList<TripPassenger?>?>() {}.type)
        Helper.traceD("deserializeTripPassenger", "-------------------------------", true)
        Helper.traceD("deserializeTripPassenger", data.toString(), true)
    } catch (ei: Exception) {
        val exString = Log.getStackTraceString(ei)
        Helper.traceE("deserializeTripPassenger", exString, true)
        Helper.crashReport?.invoke("Tripo deserializePassengers", ei, null)
    }
    return passengers
}

/**
 * Same flow as deserializeTripOption but reads the tripOptions array into a list; its trace tags
 * are the same as deserializeTripOption's, so their log lines look alike.
 */
fun deserializeTripOptions(originalData: JsonElement?): List<TripOption>? {
    var tripOptions: List<TripOption>? = null
    try {
        val data = originalData?.asJsonObject?.get("tripOptions")
        tripOptions = GsonBuilder().registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .registerTypeAdapter(ByteArray::class.java, Base64TypeAdapter()).create()
            .fromJson(data, object : TypeToken<List<TripOption?>?>() {}.type)
        Helper.traceD("deserializeTripOption", "-------------------------------", true)
        Helper.traceD("deserializeTripOption", data.toString(), true)
    } catch (ei: Exception) {
        val exString = Log.getStackTraceString(ei)
        Helper.traceE("deserializeTripOption", exString, true)
        Helper.crashReport?.invoke("Tripo deserializeTripOptions", ei, null)
    }
    return tripOptions
}

/**
 * Uses the same adapters as deserializeTripOption; a payload without returnTripOption yields null.
 */
fun deserializeReturnTripOption(originalData: JsonElement?): TripOption? {
    var tripOption: TripOption? = null
    try {
        val data = originalData?.asJsonObject?.get("returnTripOption")
        tripOption = GsonBuilder().registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .registerTypeAdapter(ByteArray::class.java, Base64TypeAdapter()).create()
            .fromJson(data, object : TypeToken<TripOption>() {}.type)
        Helper.traceD("deserializeReturnTripOption", "-------------------------------", true)
        Helper.traceD("deserializeReturnTripOption", data.toString(), true)
    } catch (ei: Exception) {
        val exString = Log.getStackTraceString(ei)
        Helper.traceE("deserializeReturnTripOption", exString, true)
        Helper.crashReport?.invoke("Tripo deserializeReturnTripOption", ei, null)
    }
    return tripOption
}

/**
 * Parses confirmOptionResponse; failures are only traced, not passed to Helper.crashReport, and
 * leave the result null.
 */
fun deserializeBookingResponse(originalData: JsonElement?): BookingResponse? {
    var bookingResponse: BookingResponse? = null
    try {
        val data = originalData?.asJsonObject?.get("confirmOptionResponse")
        bookingResponse = GsonBuilder().registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .create()
            .fromJson(data, object : TypeToken<BookingResponse?>() {}.type)
        Helper.traceD("BookingResponse", "-------------------------------", true)
        // The full payload is traced as well as the extracted member, so the whole response shows
        // up in the debug log.
        Helper.traceD("BookingResponse", originalData.toString(), true)
        Helper.traceD("BookingResponse", data.toString(), true)
    } catch (ei: Exception) {
        val exString = Log.getStackTraceString(ei)
        Helper.traceE("BookingResponse", exString, true)
    }
    return bookingResponse
}

/**
 * Uses a plain Gson: a missing key gives null, and a value Gson cannot read as an Int throws
 * inside the try and also gives null.
 */
fun deserializeTravelId(originalData: JsonElement?): Int? {
    var travelId: Int? = null
    try {
        val data = originalData?.asJsonObject?.get("travelId")
        travelId = GsonBuilder().create().fromJson(data, object : TypeToken<Int?>() {}.type)
    } catch (ei: Exception) {
        val exString = Log.getStackTraceString(ei)
        Helper.traceE("error", exString, true)
    }
    return travelId
}
