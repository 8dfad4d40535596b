/*
 * Validates trip passengers and maps them to display labels and drawables. Age limits per
 * passenger type, mandatory-field flags and name and loyalty-card presence feed the isValid
 * checks, which also fail on any non-empty validation message list stored on the passenger.
 * isAccountOwnerValid adds booking-contact rules on top. When mandatoryFields is missing, every
 * flag reads as false.
 */
package co.fendetor.android.tripo.util

import android.content.Context
import co.fendetor.android.tripo.R
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.model.v3.TripPassengerMandatoryFields
import java.util.Calendar
import java.util.Locale

/**
 * Builds limits by moving copies of now back in whole years. ADULT needs a birth strictly before
 * twelve years ago. CHILD needs one strictly between twelve and four years ago. Any other type
 * only needs a date not in the future. Example: someone born eight years ago is a valid CHILD but
 * not an ADULT, and someone born two years ago is neither.
 */
fun TripPassenger.PassengerType.isAgeValid(birthDate: Calendar): Boolean {
    val minDate = Calendar.getInstance()
    val maxDate = Calendar.getInstance()

    // The age limits are obtained by moving the current date back by the given number of years
    when (this@isAgeValid) {
        TripPassenger.PassengerType.ADULT -> {
            maxDate.set(Calendar.YEAR, minDate[Calendar.YEAR] - 12)
            return birthDate.before(maxDate) && !birthDate.after(Calendar.getInstance())
        }
        TripPassenger.PassengerType.CHILD -> {
            minDate.set(Calendar.YEAR, minDate[Calendar.YEAR] - 12)
            maxDate.set(Calendar.YEAR, maxDate[Calendar.YEAR] - 4)

            return birthDate.after(minDate) && birthDate.before(maxDate) &&
                    !birthDate.after(
                        Calendar.getInstance()
                    ) // It's needed to check if the passenger is born in the future
        }
        else -> return !birthDate.after(Calendar.getInstance())
    }

}

/**
 * Only CHILD gets the child label; INFANT, SENIOR and a null type get the adult label.
 */
fun TripPassenger.getRole(context: Context): String {
    return if (this.passengerType == TripPassenger.PassengerType.CHILD) {
        context.getString(R.string.tripo_child)
    } else {
        context.getString(R.string.tripo_adult)
    }
}

/**
 * Fails on the first broken rule, checking age, first name, last name and loyalty card, each
 * followed by its validation message list. A null list counts as no errors, while a non-empty list
 * fails even when the field itself passes.
 */
fun TripPassenger.isValid(): Boolean {
    if (!isBirthDateValid()) {
        return false
    }

    if (birthDateValidationMessages?.isNotEmpty() == true) {
        return false
    }

    if (isFirstNameNotValid() && isFirstNameMandatory()) {
        return false
    }

    if (firstNameValidationMessages?.isNotEmpty() == true) {
        return false
    }

    if (isLastNameNotValid() && isLastNameMandatory()) {
        return false
    }

    if (lastNameValidationMessages?.isNotEmpty() == true) {
        return false
    }

    if (!isLoyaltyCardValid()) {
        return false
    }
    if (loyaltyCardValidationMessages?.isNotEmpty() == true) {
        return false
    }

    return true
}

fun TripPassenger.isAccountOwnerValid(
    email: String?,
    mobileNum: String?,
    areBookingContactsMandatory: Boolean,
): Boolean {

    // Passenger rules come first; the contact checks below only apply when
    // areBookingContactsMandatory is true, so with false the result equals isValid().
    if (!this.isValid()) {
        return false
    }
    if (this.isFirstNameNotValid() && areBookingContactsMandatory) {
        return false
    }
    if (this.isLastNameNotValid() && areBookingContactsMandatory) {
        return false
    }
    if ((email.isNullOrEmpty() || !email.isValidateEmail()) && areBookingContactsMandatory) {
        return false
    }
    if (mobileNum.isNullOrEmpty() && areBookingContactsMandatory) {
        return false
    }

    return true
}


/**
 * Same order as isValid but ignores the stored validation message lists, so only the local field
 * rules decide.
 */
fun TripPassenger.isValidWithMandatoryFields(): Boolean {
    if (!isBirthDateValid()) {
        return false
    }

    if (isFirstNameNotValid() && isFirstNameMandatory()) {
        return false
    }

    if (isLastNameNotValid() && isLastNameMandatory()) {
        return false
    }

    if (!isLoyaltyCardValid()) {
        return false
    }

    return true
}

/**
 * Each flag is false when mandatoryFields or the flag itself is null.
 */
fun TripPassenger.isBirthDateMandatory() = mandatoryFields?.birthDateMandatory ?: false
fun TripPassenger.isFirstNameMandatory() = mandatoryFields?.firstNameMandatory ?: false
fun TripPassenger.isLastNameMandatory() = mandatoryFields?.lastNameMandatory ?: false
fun TripPassenger.isLoyaltyCardMandatory() = mandatoryFields?.loyaltyCardMandatory ?: false

/**
 * With both a birth date and a passenger type the age rule decides; if either is missing, it is
 * valid only when not mandatory.
 */
fun TripPassenger.isBirthDateValid() =
    birthDate?.toCalendar()?.let {
        passengerType?.isAgeValid(it)
    } ?: !isBirthDateMandatory()

fun TripPassenger.isFirstNameValid() = !firstName.isNullOrEmpty()

fun TripPassenger.isFirstNameNotValid() = firstName.isNullOrEmpty()

fun TripPassenger.isLastNameValid() = !lastName.isNullOrEmpty()

fun TripPassenger.isLastNameNotValid() = lastName.isNullOrEmpty()

/**
 * Fails only when the card is mandatory and blank.
 */
fun TripPassenger.isLoyaltyCardValid() =
    !isLoyaltyCardMandatory() || !loyaltyCard.isNullOrEmpty()

/**
 * Each returns the first entry's message, or null for a null list; a non-null list must not be
 * empty, because first() throws on an empty list.
 */
fun TripPassenger.birthDateErrorMessage() = birthDateValidationMessages?.first()?.message
fun TripPassenger.firstNameErrorMessage() = firstNameValidationMessages?.first()?.message
fun TripPassenger.lastNameErrorMessage() = lastNameValidationMessages?.first()?.message
fun TripPassenger.loyaltyCardErrorMessage() = loyaltyCardValidationMessages?.first()?.message

fun TripPassenger.firstNameIsEmpty(): Boolean = firstName.isNullOrEmpty()
fun TripPassenger.lastNameIsEmpty(): Boolean = lastName.isNullOrEmpty()


/**
 * CHILD and INFANT get their own drawables; ADULT, SENIOR and a null type fall back to the generic
 * passenger icon.
 */
fun TripPassenger.getPassengerImageId(): Int {
    return when (passengerType) {
        TripPassenger.PassengerType.CHILD -> R.drawable.ic_passenger_kid
        TripPassenger.PassengerType.INFANT -> R.drawable.ic_stroller
        else -> R.drawable.ic_passenger
    }
}

/**
 * All four types map to the same drawable; as an exhaustive when, it stops compiling if a type is
 * added.
 */
fun TripPassenger.PassengerType.getPaxIcon(): Int {
    return when (this) {
        TripPassenger.PassengerType.ADULT -> R.drawable.ic_passenger
        TripPassenger.PassengerType.CHILD -> R.drawable.ic_passenger
        TripPassenger.PassengerType.SENIOR -> R.drawable.ic_passenger
        TripPassenger.PassengerType.INFANT -> R.drawable.ic_passenger
    }
}

/**
 * Locale.ROOT keeps uppercasing independent of the device language, for example Turkish dotted i.
 */
fun TripPassenger.PassengerType.getPaxTypeString(context: Context): String {
    return when (this) {
        TripPassenger.PassengerType.ADULT -> context.getString(R.string.tripo_adult).uppercase(Locale.ROOT)
        TripPassenger.PassengerType.CHILD -> context.getString(R.string.tripo_child).uppercase(Locale.ROOT)
        TripPassenger.PassengerType.SENIOR -> context.getString(R.string.tripo_senior).uppercase(Locale.ROOT)
        TripPassenger.PassengerType.INFANT -> context.getString(R.string.tripo_infant).uppercase(Locale.ROOT)
    }
}

/**
 * The booking contact fields are mandatory if: the first name and the last name of the passenger are mandatory
 * or if all the contact details should be mandatory ("areBookingContactsMandatory").
 **/
fun TripPassengerMandatoryFields?.checkIfAllFieldsAreMandatory(areBookingContactsMandatory: Boolean?): Boolean {

    // A null receiver makes this false, so only an explicit true flag then makes the contacts
    // mandatory.
    val areAllBookingContactFieldsMandatory: Boolean =
        this?.firstNameMandatory == true && this.lastNameMandatory == true

    return when (areBookingContactsMandatory) {
        // The contact details used for the booking should be filled
        true -> true
        // The contact details used for the booking might be filled, check if the passenger details are mandatory
        false -> areAllBookingContactFieldsMandatory
        // If not set, fall back to the passenger's mandatory fields
        else -> areAllBookingContactFieldsMandatory
    }
}
