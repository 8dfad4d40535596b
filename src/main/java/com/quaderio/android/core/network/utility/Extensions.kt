/*
 * Collects top-level extension helpers: stepping a ride's status, lazily created view models with
 * a caller-supplied factory, showing a dialog in place of an earlier one of the same class,
 * converting between older entity types and newer API models, card expiry checks by calendar
 * month, string fallbacks, and a property delegate that caps an ArrayDeque. Each dequeLimiter call
 * creates a delegate that owns its own deque. The JSON-based conversions depend on the Gson
 * instance from UrbiAppWrapper.entryPoint().
 */
package com.quaderio.android.core.network.utility

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.fendetor.openapi.model.CommBoundingBox
import co.fendetor.openapi.model.CommCoordinates
import co.fendetor.openapi.model.SMRental
import co.fendetor.openapi.model.SMRentalStatus
import com.quaderio.android.core.config.City
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.entity.UrbiGeoPoint
import com.quaderio.android.model.service.CarsServiceBase
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperSecurity
import com.quaderio.android.model.v3.GetVehicleRequest
import com.quaderio.android.model.v3.Location
import com.quaderio.android.model.v3.Provider
import com.quaderio.android.model.v3.Ride
import com.quaderio.android.model.v3.Vehicle
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.json.JSONObject

/**
 * Advances a ride one step along requested, dispatching, waiting, way, confirmed, running,
 * finished; finished and any other value are returned unchanged, so calling it at the last stage
 * yields that same status.
 */
fun Ride.getNextStatus(): Ride.Status? {
    return when (status) {
        Ride.Status.requested -> Ride.Status.dispatching
        Ride.Status.dispatching -> Ride.Status.waiting
        Ride.Status.waiting -> Ride.Status.way
        Ride.Status.way -> Ride.Status.confirmed
        Ride.Status.confirmed -> Ride.Status.running
        Ride.Status.running -> Ride.Status.finished
        else -> status
    }
}

/**
 * The provider lambda runs only when the activity's ViewModelStore holds no VM of this class, so
 * after a configuration change the stored instance comes back instead of a new one.
 */
inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION,
    noinline provider: () -> VM
): Lazy<VM> = lazy(mode = mode) {
    val vmProvider = ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory ignores modelClass and returns whatever provider builds; the cast holds
            // only because the lookup below asks for VM::class.java.
            @Suppress("UNCHECKED_CAST")
            return provider() as T
        }
    })
    vmProvider[VM::class.java]
}
/**
 * Same as the activity version but scoped to the fragment's own ViewModelStore, so the instance
 * lives as long as the fragment rather than its host.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelProvider(
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION,
    noinline provider: () -> VM
): Lazy<VM> = lazy(mode = mode) {
    val vmProvider = ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return provider() as T
        }
    })
    vmProvider[VM::class.java]
}

fun FragmentManager.showDialog(dialogFragment: DialogFragment) {
    val transaction: FragmentTransaction = beginTransaction()
    // The canonical class name is the tag both here and in show, so an earlier dialog of the same
    // class is removed in the same transaction that adds the new one.
    val prev = findFragmentByTag(dialogFragment::class.java.canonicalName)
    prev?.let {
        transaction.remove(it)
    }
    // With the transaction on the back stack, popping it reverses both the removal and the add.
    transaction.addToBackStack(null)
    // Create and show the dialog.
    dialogFragment.show(transaction, dialogFragment::class.java.canonicalName)
}

/**
 * Asks CarsServiceBase for the provider-specific geo point, fills it from this vehicle serialized
 * to JSON, then overwrites its location; missing coordinates fall back to the entity's default
 * latitude and longitude.
 */
fun Vehicle.toOldUrbiGeoPoint(): UrbiGeoPoint {
    val urbiGeoPointObjectForProvider =
        CarsServiceBase.getUrbiGeoPointObjectForProvider(this.provider)
    val json = UrbiAppWrapper.entryPoint()?.gson()?.toJson(this) ?: ""
    urbiGeoPointObjectForProvider.parseJsonFromUrbiBE(JSONObject(json))
    urbiGeoPointObjectForProvider.location =
        com.quaderio.android.model.entity.Location(
            this.location?.lat ?: com.quaderio.android.model.entity.Location.DEFAULT_LATITUDE,
            this.location?.lon ?: com.quaderio.android.model.entity.Location.DEFAULT_LONGITUDE,
            this.location?.address
        )
    return urbiGeoPointObjectForProvider
}

/**
 * Converts by a Gson round trip, so fields match by their serialized names; model is cleared on
 * the receiver itself before serializing.
 */
fun com.quaderio.android.model.entity.vehicle.Vehicle.toNewVehicle(): Vehicle {
    this.model = null
    val gson = UrbiAppWrapper.entryPoint()!!.gson()
    val v2json = UrbiAppWrapper.entryPoint()?.gson()?.toJson(this)
    return gson.fromJson<Vehicle>(v2json, Vehicle::class.java)
}

/**
 * Compares year, then month, against HelperSecurity.getDateTime() and ignores the day: a date in
 * March of the current year counts as expired in April but not during March, and a later year
 * never does.
 */
fun isCalendarExpiredByMonth(date: Date): Boolean {
    val calendar1 = Calendar.getInstance(Locale.getDefault())
    calendar1.timeInMillis = date.time
    val calendar2 = Calendar.getInstance(Locale.getDefault())
    calendar2.timeInMillis = HelperSecurity.getDateTime()
    val year2 = calendar2[Calendar.YEAR]
    val year1 = calendar1[Calendar.YEAR]
    return if (year1 < year2) {
        true
    } else if (year2 == year1) {
        calendar1[Calendar.MONTH] < calendar2[Calendar.MONTH]
    } else {
        false
    }
}

fun UrbiPayPaymentMode.isExpired(): Boolean {
    // Only Stripe cards are checked; a missing month or year falls back to the values below, and
    // every other payment mode returns false.
    return if (isStripeCard()) {
        val date = DateUtils.createDateLocateByMonthYear(
            expirationMonth ?: 0,
            expirationYear ?: 1990
        )
        isCalendarExpiredByMonth(date)
    } else {
        false
    }
}

fun String.isUrbiShopProvider(): Boolean {
    return equals("urbi_shop", ignoreCase = true)
}

/**
 * Null or empty names become the urbi AppName's name; any other string is returned as is.
 */
fun String?.orUrbiProvider() = if (isNullOrEmpty()) {
    AppName.urbi.name
} else {
    this
}

fun String?.orCityUnset() = if (isNullOrEmpty()) {
    "unset"
} else {
    this
}

/**
 * Prefers the server error message carried by an UrbiException, then the exception's own message,
 * then an empty string, so callers always get non-null text.
 */
fun Exception.messageUrbiException(): String {
    return (this as? UrbiException)?.errorServer?.message ?: message ?: ""
}

/**
 * if [isCityUnset] is false then execute [block]
 * @param block function to be executed
 */
fun <R> City.notUnset(block: (City) -> R): R? {
    // A null result can also come from a block that itself returns null.
    return if (isCityUnset) {
        null
    } else {
        block(this)
    }
}

fun Context.getCityNameFromId(id: String?): String {
    // The id is treated as a string resource name in this app's package; getIdentifier returns 0
    // when none exists, so an unknown id comes back as itself and null as an empty string.
    val idRes = if (id != null) resources.getIdentifier(id, "string", packageName) else 0
    return if (idRes != 0) {
        getString(idRes)
    } else {
        id.orEmpty()
    }
}

/**
 * Null when the provider name matches no known Provider.
 */
fun Vehicle.getOpenTitle() = Provider.getProviderByName(provider.orEmpty())?.humanReadableName

/**
 * Limits are applied only on get and set, so items added through the deque stay until the next
 * read: with limit 3 and five addLast calls, the next read drops the first two.
 */
fun <E> dequeLimiter(limit: Int) =
    object : ReadWriteProperty<Any?, ArrayDeque<E>> {
        private var deque = ArrayDeque<E>(limit)
        private fun applyLimit() {
            // removeFirst runs inside the log message argument, so each trace call also removes
            // one head element.
            while (deque.size > limit) Helper.traceD(
                "DEQUE_LIMITER",
                "dequeLimiter removed ${deque.removeFirst()}",
                HelperNetwork.DEV
            )
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): ArrayDeque<E> {
            applyLimit()
            return deque
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: ArrayDeque<E>
        ) {
            // The assigned deque itself is kept, not copied, and trimmed at once.
            deque = value
            applyLimit()
        }
    }

fun com.quaderio.android.model.entity.Location.toCommCoordinates() =
    CommCoordinates(latitude, longitude)

fun City.centerToCommBoundingBox() =
    CommBoundingBox(
        bounds.topLeft.toCommCoordinates(),
        bounds.bottomRight.toCommCoordinates()
    )

/**
 * A missing corner coordinate becomes 0.0.
 */
fun GetVehicleRequest.toCommBoundingBox() =
    CommBoundingBox(
        CommCoordinates(area.topLeft?.lat ?: .0, area.topLeft?.lon ?: .0),
        CommCoordinates(area.bottomRight?.lat ?: .0, area.bottomRight?.lon ?: .0)
    )

fun CommCoordinates.toLocation() = Location(
    lat = lat, lon = lon, alt = alt
)

/**
 * The Location gets an empty provider name, and alt is not copied.
 */
fun CommCoordinates.toAndroidLocation() = android.location.Location("").apply {
    latitude = lat
    longitude = lon
}

/**
 * Builds a new SMRental with the listed fields copied and status, startTime and endReservationTime
 * replaced; a null time argument is stored as null.
 */
fun SMRental.copyWithStateAndTime(statusNew: SMRentalStatus, startTimeNew: Long?, endTimeNew: Long?) = SMRental(
    rentalId = this.rentalId,
    city = this.city,
    status = statusNew,
    vehicle = this.vehicle,
    lastCommand = this.lastCommand,
    startTime = startTimeNew,
    startLocation = this.startLocation,
    endReservationTime = endTimeNew,
    cost = this.cost,
)
