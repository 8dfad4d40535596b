/*
 * Models a ride reservation as a serializable data class whose fields are nullable and mostly
 * default to null, covering booking, pricing, payment, driver and vehicle details. Its status
 * predicates read the mutable status property, so their answers change as soon as status is
 * reassigned, and several build on one another (isReserved relies on isToHide, which relies on the
 * single-status checks). The two parse methods fill name, company and features from JSON objects.
 * The display helpers derive a taxi label and a drawable id from the ui, vehicle and provider
 * fields.
 */
package com.quaderio.android.model.v3

import android.content.Context
import android.text.TextUtils
import com.quaderio.android.model.R
import com.quaderio.android.model.utility.ImageUtil
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.quaderio.android.model.v3enum.WheelChair
import java.io.Serializable
import org.json.JSONObject

/**
 * Every constructor parameter has a default, so a Ride can be built from any subset of fields. id,
 * provider and vehicle implement the ReservationRide contract. As a data class, equals, hashCode
 * and copy cover all of these properties.
 */
data class Ride(
        val availablePaymentModes: ArrayList<AvailablePaymentModes>? = null,
        val availablePricingTypes: ArrayList<AvailablePricingTypes>? = null,
        var bookingTime: Long? = null,
        val cancellable: Boolean? = null,
        val cancellableBefore: Long? = null,
        val cancellation: Cost? = null,
        val category: Category? = null,
        val closestVehicles: ArrayList<RideLocation>? = null,
        var company: String? = null,
        val companyId: Int? = null,
        val confirmationCode: String? = null,
        val confirmationCodeLabel: String? = null,
        val cost: Cost? = null,
        var costEstimate: Cost? = null,
        val created: Long? = null,
        var customer: RegistrationInfo? = null,
        val delay: Long? = null,
        var destination: Location? = null,
        val deviceId: String? = null,
        val distance: Int? = null,
        val doorNumber: String? = null,
        val driver: Driver? = null,
        val duration: Long? = null,
        val endTime: Long? = null,
        val extraFields: HashMap<Any, Any>? = null,
        var features: FeatureEnablingConfig? = null,
        override var id: String? = null,
        val imageUrl: String? = null,
        val licensePlate: String? = null,
        val liveTicketId: String? = null,
        val location: Location? = null,
        val messageForDriver: String? = null,
        var name: String? = null,
        var origin: Location? = null,
        var passengers: Int? = null,
        var paymentMode: String? = null,
        var paymentTokens: ArrayList<com.quaderio.android.model.v3.PaymentMode>? = null,
        val paymentProviders: ArrayList<PaymentModeProvider>? = null,
        var paymentType: String? = null,
        val pickupPoints: ArrayList<PickupPoint>? = null,
        val pickupTime: Long? = null,
        val pnr: String? = null,
        val pricingType: PricingType? = null,
        val preferredPaymentMode: PaymentMode? = null,
        override var provider: String? = null,
        val requiredFields: ArrayList<String>? = null,
        val rideExtras: ArrayList<RideExtra>? = null,
        val rideRecordId: Int? = null,
        val seats: Int? = null,
        var status: Status? = null,
        val supplier: String? = null,
        val supplierId: String? = null,
        val supplierPhone: String? = null,
        var supportsOnTheFly: Boolean? = null,
        val taxiNumber: String? = null,
        val ticketUrl: String? = null,
        val ui: RideUIProps? = null,
        override var vehicle: Vehicle? = null,
        val vehicleName: String? = null,
        val vehicleType: VehicleType? = null,
        var voucher: String? = null,
        var lowCar: Boolean? = null,
        var highCar: Boolean? = null,
        var baggages: Int? = null,
        var wheelChair: WheelChair? = null,
        var tripPlanId: String? = null
) : Serializable, ReservationRide {

    // Statuses that no predicate below names, such as not_set, unknown or user_cancelled, are not
    // hidden, so isReserved returns true for them.
    enum class Status {
        cancelled,
        cancelling,
        confirmed,
        dispatching,
        drivernoshow,
        fetch_receipt,
        finished,
        handled_externally,
        pay_cash,
        passengernoshow,
        requested,
        scheduled,
        running,
        unavailable,
        unknown,
        user_cancelled,
        waiting,
        waiting_price_confirmation,
        price_rejected,
        payment_failed,
        way,
        not_set
    }

    enum class VehicleType {
        any_car,
        car_with_space,
        minibus,
        no_minibus;
    }

    enum class PricingType {
        fixedRate,
        maxPrice,
        meter,
        range;
    }

    // The constants match PaymentMode, but the paymentType property is a String compared by text
    // in showPaidButton, not this enum.
    enum class PaymentType {
        app,
        card,
        cash,
        manual,
        automatic;
    }

    enum class PaymentMode {
        app,
        card,
        cash,
        manual,
        automatic;
    }


    enum class Category {
        standard,
        van,
        limo,
        suv,
        bus,
        boat;
    }

    enum class AvailablePricingTypes {
        fixedRate, maxPrice, meter, range;
    }

    enum class AvailablePaymentModes {
        app, card, cash, manual, automatic;
    }

    // A null status passes both checks, so a ride whose status was never set counts as reserved.
    fun isReserved(): Boolean {
        return !isToHide() && !isFinished()
    }

    // Hides cancelled, cancelling, unavailable, drivernoshow and finished rides; price_rejected
    // and payment_failed rides stay visible.
    fun isToHide(): Boolean {
        return isCancelled() || isUnavailable() || isNoDriver() || isFinished()
    }

    fun isToShowNoRide(): Boolean {
        return isUnavailable() || isNoDriver()
    }

    // True for waiting and waiting_price_confirmation; a null status falls to else and gives
    // false.
    fun isWaiting(): Boolean {
        return when (status) {
            Status.waiting, Status.waiting_price_confirmation, Status.waiting -> true
            else -> false
        }
    }

    fun isSearch(): Boolean {
        return when (status) {
            Status.dispatching, Status.requested -> true
            else -> false
        }
    }

    fun isScheduled(): Boolean {
        return when (status) {
            Status.scheduled -> true
            else -> false
        }
    }

    // Covers both the final and the in-progress cancellation; user_cancelled is reported
    // separately by isUserCancelled and is not included here.
    fun isCancelled(): Boolean {
        return status === Status.cancelled || status == Status.cancelling
    }

    fun isUserCancelled(): Boolean {
        return status == Status.user_cancelled
    }

    // A null cancellable counts as not cancelable.
    fun isCancelable(): Boolean {
        return cancellable == true
    }

    fun isPassengerNoShow(): Boolean {
        return status == Status.passengernoshow
    }

    // Any non-empty voucher counts, including one made only of spaces.
    fun isTaxiFly(): Boolean {
        return !voucher.isNullOrEmpty()
    }

    fun isConfirmed(): Boolean {
        return status == Status.confirmed
    }

    fun isArriving(): Boolean {
        return status == Status.way
    }

    fun isArrived(): Boolean {
        return status == Status.waiting
    }

    fun isNoDriver(): Boolean {
        return status == Status.drivernoshow
    }

    fun isFinished(): Boolean {
        return status === Status.finished
    }

    fun isUnavailable(): Boolean {
        return status == Status.unavailable
    }

    // Example: paymentType "Manual" with status running gives true because the comparison ignores
    // case. A null paymentType gives false whatever the status.
    fun showPaidButton(): Boolean {
        return paymentType?.equals("manual", ignoreCase = true) == true && (status == Status.running || status == Status.waiting_price_confirmation || status == Status.finished)
    }

    fun isPriceReject(): Boolean {
        return status == Status.price_rejected
    }

    // Falls back through the vehicle identifiers, then the provider's display name, then "-"
    fun taxiNumberName(): String? {
        // Only a non-empty infoSecondary wins the first branch. The later steps fall through on
        // null alone, so an empty licensePlate is returned as it is. vehicleName is preferred over
        // taxiNumber. Example: with infoSecondary "", licensePlate, ui.taxiNumber and vehicleName
        // all null, and taxiNumber "T1", the result is "T1".
        return if ((ui?.infoSecondary != null) && !TextUtils.isEmpty(ui?.infoSecondary)) {
            ui?.infoSecondary
        } else licensePlate ?: (ui?.taxiNumber ?: (if (vehicleName == null) taxiNumber else vehicleName)
                ?: provider?.let { Provider.getProviderByName(it)?.humanReadableName } ?: "-")
    }

    fun parseProvider(providerJson: JSONObject?) {
        providerJson?.let {
            // optString yields an empty string when "name" is absent, so name is then overwritten
            // with "". A null providerJson leaves name untouched.
            name = it.optString("name")
        }
    }

    fun getIconResource(context: Context): Int {
        // With a null provider, string interpolation produces the name "ic_null".
        val identifier = ImageUtil.getIdentifierDrawableByName("ic_$provider", context)
        // A result of zero or below is treated as not found. The lookup then retries with the
        // "_logo" suffix and passes ic_default_logo as the fallback.
        return if (identifier <= 0) {
            ImageUtil.getIdentifierDrawableByName("ic_${provider}_logo", context, R.drawable.ic_default_logo)
        } else identifier

    }

    fun parseServiceConfig(serviceConf: JSONObject?) {
        serviceConf?.let {
            // Only an onboardPayment of "voucher", in any case, changes features. It turns on
            // supportsOnTheFly in the existing config, or creates a new config when features is
            // null. Other values never switch the flag off, and the Ride's own supportsOnTheFly
            // property is not touched.
            if (it.optString("onboardPayment").equals("voucher", ignoreCase = true)) {
                if (features != null)
                    features?.let {
                        it.supportsOnTheFly = true
                    }
                else {
                    features = FeatureEnablingConfig(supportsOnTheFly = true)
                }
            }

            // Runs on every non-null serviceConf, so company becomes "" when the JSON has no
            // "name".
            company = it.optString("name")

        }


    }
}
