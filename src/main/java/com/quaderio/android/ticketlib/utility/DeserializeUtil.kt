/*
 * Turns members of one JSON object into trip, passenger and booking models, and builds a display
 * Ticket from a trip option. Each deserialize function reads one named member of originalData,
 * parses it with a Gson built for that call, and logs that member's raw JSON. Dates go through
 * DateLongFormatTypeAdapter, and the trip option readers also decode byte arrays with
 * Base64TypeAdapter. Any exception, including the one asJsonObject throws when the input is not an
 * object, is caught and logged, and the function returns its starting value. The functions share
 * no state and can be called in any order.
 */
package com.quaderio.android.ticketlib.utility

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.quaderio.android.model.utility.java.Helper
import co.fendetor.android.tripo.network.Base64TypeAdapter
import com.quaderio.android.model.v3.BookingInfo
import com.quaderio.android.model.v3.BookingResponse
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.ticketlib.R
import com.quaderio.android.ticketlib.model.Ticket
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.Locale

/**
 * Reads "tripOption" and returns null when the member is absent, because Gson gives null for a
 * null element, or when parsing fails.
 */
fun deserializeTripOption(originalData: JsonElement?): TripOption? {
    var deserialized: TripOption? = null
    try {
        val data = originalData?.asJsonObject?.get("tripOption")
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .registerTypeAdapter(ByteArray::class.java, Base64TypeAdapter())
            .create()
        deserialized =
            gson.fromJson(data, object : TypeToken<TripOption>() {}.type)
        Helper.traceD(
            "deserializeTripOption",
            "-------------------------------",
            true
        )
        // Logging runs only after a successful parse, and an absent member is logged as the text
        // null.
        Helper.traceD("deserializeTripOption", data.toString(), true)
    } catch (ex: Exception) {
        Helper.traceE("deserializeTripOption", Log.getStackTraceString(ex), true)
    }
    return deserialized
}

/**
 * Reads the "passengers" array and registers only the date adapter, so any ByteArray fields get
 * Gson's default handling.
 */
fun deserializePassengers(originalData: JsonElement?): ArrayList<TripPassenger> {
    var deserialized: ArrayList<TripPassenger> = ArrayList()
    try {
        val data = originalData?.asJsonObject?.get("passengers")
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .create()
        // If "passengers" is absent Gson returns null here, so an empty list is used instead;
        // the catch keeps the empty list only when an exception is thrown.
        deserialized = gson.fromJson<ArrayList<TripPassenger>?>(data, object : TypeToken<ArrayList<TripPassenger>>() {}.type) ?: ArrayList()
        Helper.traceD(
            "deserializeTripPassenger",
            "-------------------------------",
            true
        )
        Helper.traceD("deserializeTripPassenger", data.toString(), true)
    } catch (ex: Exception) {
        Helper.traceE("deserializeTripPassenger", Log.getStackTraceString(ex), true)
    }
    return deserialized
}

/**
 * Reads the "tripOptions" array and returns null, not an empty list, when the member is absent or
 * parsing fails.
 */
fun deserializeTripOptions(originalData: JsonElement?): List<TripOption>? {
    var deserialized: List<TripOption>? = null
    try {
        val data: JsonElement? = originalData?.asJsonObject?.get("tripOptions")
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .registerTypeAdapter(ByteArray::class.java, Base64TypeAdapter())
            .create()
        deserialized =
            gson.fromJson(data, object : TypeToken<List<TripOption>>() {}.type)
        Helper.traceD(
            "deserializeTripOption",
            "-------------------------------",
            true
        )
        Helper.traceD("deserializeTripOption", data.toString(), true)
    } catch (ex: Exception) {
        Helper.traceE("deserializeTripOption", Log.getStackTraceString(ex), true)
    }
    return deserialized
}

/**
 * Works the same way as deserializeTripOption, but reads "returnTripOption" and uses its own log
 * tag.
 */
fun deserializeReturnTripOption(originalData: JsonElement?): TripOption? {
    var deserialized: TripOption? = null
    try {
        val data = originalData?.asJsonObject?.get("returnTripOption")
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .registerTypeAdapter(ByteArray::class.java, Base64TypeAdapter())
            .create()
        deserialized =
            gson.fromJson(data, object : TypeToken<TripOption>() {}.type)
        Helper.traceD(
            "deserializeReturnTripOption",
            "-------------------------------",
            true
        )
        Helper.traceD(
            "deserializeReturnTripOption",
            data.toString(),
            true
        )
    } catch (ex: Exception) {
        Helper.traceE("deserializeReturnTripOption", Log.getStackTraceString(ex), true)
    }
    return deserialized
}

/**
 * Parses "travelId" with a plain Gson and logs only on failure, under an empty tag. A value that
 * is not a whole number makes Gson throw, so the result stays null.
 */
fun deserializeTravelId(originalData: JsonElement?): Int? {
    var deserialized: Int? = null
    try {
        val data = originalData?.asJsonObject?.get("travelId")
        val gson = GsonBuilder().create()
        deserialized =
            gson.fromJson(data, object : TypeToken<Int>() {}.type)
    } catch (ex: Exception) {
        Helper.traceE("", Log.getStackTraceString(ex), true)
    }
    return deserialized
}

/**
 * Reads "confirmOptionResponse" into a BookingResponse and logs both the whole input and that
 * member.
 */
fun deserializeBookingResponse(originalData: JsonElement?): BookingResponse? {
    var deserialized: BookingResponse? = null
    try {
        val data = originalData?.asJsonObject?.get("confirmOptionResponse")
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .create()
        deserialized =
            gson.fromJson(data, object : TypeToken<BookingResponse>() {}.type)
        Helper.traceD(
            "BookingResponse",
            "-------------------------------",
            true
        )
        Helper.traceD("BookingResponse", originalData.toString(), true)
        Helper.traceD("BookingResponse", data.toString(), true)
    } catch (ex: Exception) {
        Helper.traceE("BookingResponse", Log.getStackTraceString(ex), true)
    }
    return deserialized
}

/**
 * Works like deserializeBookingResponse but reads "bookingInfo", and its failure log has an empty
 * tag.
 */
fun deserializeBookingInfo(originalData: JsonElement?): BookingInfo? {
    var deserialized: BookingInfo? = null
    try {
        val data = originalData?.asJsonObject?.get("bookingInfo")
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateLongFormatTypeAdapter())
            .create()
        deserialized =
            gson.fromJson(data, object : TypeToken<BookingInfo>() {}.type)
        Helper.traceD(
            "BookingInfo",
            "-------------------------------",
            true
        )
        Helper.traceD("BookingInfo", originalData.toString(), true)
        Helper.traceD("BookingInfo", data.toString(), true)
    } catch (ex: Exception) {
        Helper.traceE("", Log.getStackTraceString(ex), true)
    }
    return deserialized
}

/**
 * Builds a ticket from only the first trip of the first trip group and the first passenger. It
 * throws unless tripGroups, trips and passengers are non-empty, qrCode and pnr are non-null and
 * the drawable exists. ticketCode, ticketType and validTo are left empty.
 */
fun createTicket(context: Context, option: TripOption, passengers: List<TripPassenger>): Ticket {
    // More than one passenger takes the plural, so 3 gives "3 passeggeri" and 1 gives "1
    // passeggero".
    val passengersSize = if (passengers.size > 1) "${passengers.size} passeggeri" else "${passengers.size} passeggero"
    // Lists the departure short name and description, then a blank line, then the same for
    // arrival, then a blank line, then the disclaimer string.
    val message = "${option.tripGroups[0].trips[0].departureLocation.shortName}:\n" +
            "${option.tripGroups[0].trips[0].departureLocation.description}\n\n" +
            "${option.tripGroups[0].trips[0].arrivalLocation.shortName}:\n" +
            "${option.tripGroups[0].trips[0].arrivalLocation.description}\n\n" +
            context.resources.getString(R.string.terravision_ticket_disclaimer)

    // The title is "departure name > arrival name", the toolbar title is uppercased in the default
    // locale, and validFrom is the first trip's departureTime.
    return Ticket(context.getString(R.string.your_ticket).uppercase(Locale.getDefault()), ContextCompat.getDrawable(context, R.drawable.terravision)!!, "${option.tripGroups[0].trips[0].departureLocation.name} > ${option.tripGroups[0].trips[0].arrivalLocation.name}", passengersSize,
        option.tripGroups[0].trips[0].qrCode!!, option.tripGroups[0].trips[0].pnr!!, "", "", "${passengers[0].firstName} ${passengers[0].lastName}", option.tripGroups[0].trips[0].departureTime, "", message)
}
