/*
 * Extension functions that check a passenger's form data and choose the labels and icons used to
 * show it. Single-field checks on names, loyalty cards and birth dates feed isValid, and
 * isAccountOwnerValid adds contact checks on top of it. Birth dates are checked against an age
 * range for each passenger type, taken from an optional Passengerconf with built-in defaults. The
 * display helpers map the passenger type to string or drawable resources and pick the first text
 * worth showing.
 */
package co.fendetor.android.tripo.util

import android.content.Context
import android.util.Log
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.TripoPassenger.PassengerType
import co.fendetor.android.tripo.models.conf.Passengerconf
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import com.quaderio.android.model.utility.java.HelperJava
import java.util.Calendar
import java.util.Date

/**
 * A missing birth date passes only when isBirthDateMandatory is false; a present one is checked
 * against the age range of the passenger type.
 */
fun TripoPassenger.isBirthDateValid(conf: Passengerconf? = null): Boolean = birthDate?.toCalendar()?.let {
    passengerType.isAgeValid(it, conf)
} ?: !isBirthDateMandatory()

/**
 * Passes only when the birth date is valid, no validation message is stored for birth date, first
 * or last name, each mandatory name is non-empty and the loyalty card rule holds; an optional name
 * may stay empty.
 */
fun TripoPassenger.isValid(conf: Passengerconf? = null): Boolean = isBirthDateValid(conf) && (validationMessage?.birthDateValidationMessage.isNullOrEmpty())
        && !(isFirstNameNotValid() && isFirstNameMandatory()) && (validationMessage?.firstNameValidationMessages.isNullOrEmpty()) && !(isLastNameNotValid() && isLastNameMandatory()) &&
        (validationMessage?.lastNameValidationMessages.isNullOrEmpty())
        && isLoyaltyCardValid()

/**
 * When the provider does not require names this is always true; otherwise both first and last name
 * must be non-empty.
 */
fun TripoPassenger.isValidByPassengerForm(provider: ProviderForTripoProvider) : Boolean = (!provider.areNameAndSurnameMandatory() || !(firstNameIsEmpty() || lastNameIsEmpty()))

/**
 * With areBookingContactsMandatory false every check after isValid is skipped, so the result
 * equals isValid(conf); with it true, both names, a well-formed email and a non-empty mobile
 * number are also required.
 */
fun TripoPassenger.isAccountOwnerValid(
    email: String?,
    mobileNum: String?,
    areBookingContactsMandatory: Boolean,
    conf: Passengerconf? = null
): Boolean {
    if (!isValid(conf)) {
        return false
    }

    if (!isFirstNameValid() && areBookingContactsMandatory) {
        return false
    }

    if (!isLastNameValid() && areBookingContactsMandatory) {
        return false
    }

    if ((email.isNullOrEmpty() || !email.isValidateEmail()) && areBookingContactsMandatory) {
        return false
    }

    return mobileNum.isNullOrEmpty().not() || !areBookingContactsMandatory
}

/**
 * Each branch moves today's year back by a bound age and compares the birth date with that shifted
 * date through HelperJava, accepting only non-negative differences; INFANT reaches the final
 * return and is rejected.
 */
fun TripoPassenger.PassengerType.isAgeValid(birthDate: Calendar, conf: Passengerconf? = null): Boolean {
    val minCal = Calendar.getInstance()
    val maxCal = Calendar.getInstance()
    val thisYear = minCal[Calendar.YEAR]

    when (this) {

        PassengerType.CHILD -> {
            // The configured maximum is inclusive, so one is added to get the first excluded age;
            // without a config a child must be under 13, meeting the default adult minimum.
            val maxAge = conf?.child?.maxAgeInclusive?.let { it + 1 } ?: 13
            val minAge = conf?.child?.minAgeInclusive ?: 0

            minCal[Calendar.YEAR] = thisYear - minAge
            val minAgeDiffYears = HelperJava.getDiffYears(Date(birthDate.timeInMillis), Date(minCal.timeInMillis))

            // Example: a configured maxAgeInclusive of 11 gives maxAge 12, so the birth date is
            // compared with today's date 12 years back.
            maxCal[Calendar.YEAR] = thisYear - maxAge
            val maxAgeDiffYears =
                HelperJava.getDiffYearsSameDay(Date(maxCal.timeInMillis), Date(birthDate.timeInMillis))

            return maxAgeDiffYears >= 0 && minAgeDiffYears >= 0
        }

        PassengerType.ADULT -> {
            val minAge = conf?.adult?.minAgeInclusive ?: 13
            minCal[Calendar.YEAR] = thisYear - minAge
            val minAgeDiffYears = HelperJava.getDiffYears(Date(birthDate.timeInMillis), Date(minCal.timeInMillis))

            val maxAge = conf?.adult?.maxAgeInclusive

            // A configured maximum of 0 counts as no maximum, leaving only the minimum age check.
            if (maxAge == null || maxAge == 0) {
                return minAgeDiffYears >= 0
            } else {
                // One is added to keep the maximum inclusive: maxAge 64 compares against the date
                // 65 years back.
                maxCal[Calendar.YEAR] = thisYear - (maxAge + 1)
                val maxAgeDiffYears = HelperJava.getDiffYears(Date(maxCal.timeInMillis), Date(birthDate.timeInMillis))

                Log.e("DIFFFF ", "${minAgeDiffYears} ${maxAgeDiffYears}")
                return maxAgeDiffYears >= 0 && minAgeDiffYears >= 0
            }
        }

        PassengerType.SENIOR -> {
            // The senior minimum falls back first to the year after the adult maximum, then to 60,
            // so an adult maxAgeInclusive of 64 gives 65.
            val minAge = conf?.senior?.minAgeInclusive ?: conf?.adult?.maxAgeInclusive?.let { it + 1 } ?: 60
            minCal[Calendar.YEAR] = thisYear - minAge
            val minAgeDiffYears = HelperJava.getDiffYears(Date(birthDate.timeInMillis), Date(minCal.timeInMillis))
            if (minAgeDiffYears >= 0)
                return true
        }

        else -> {}
    }
    return false
}

fun TripoPassenger.firstNameErrorMessage(): String? = validationMessage?.firstNameValidationMessages

fun TripoPassenger.lastNameErrorMessage(): String? = validationMessage?.lastNameValidationMessages

fun TripoPassenger.birthDateErrorMessage(): String? = validationMessage?.birthDateValidationMessage

fun TripoPassenger.isBirthDateMandatory(): Boolean = isAgeMandatory() || mandatoryFields.birthDate

fun TripoPassenger.isFirstNameMandatory(): Boolean = mandatoryFields.firstName

fun TripoPassenger.isLastNameMandatory(): Boolean = mandatoryFields.lastName

fun TripoPassenger.isLoyaltyCardMandatory(): Boolean = mandatoryFields.loyaltyCard

/**
 * When the card is mandatory, at least one card must carry a non-empty number; a null card list
 * fails.
 */
fun TripoPassenger.isLoyaltyCardValid(): Boolean = if (!isLoyaltyCardMandatory()) {
    true
} else {
    loyaltyCards?.any {
        !it.number.isNullOrEmpty()
    } ?: false
}

fun TripoPassenger.isFirstNameValid(): Boolean {
    return firstName.isNullOrEmpty().not()
}

fun TripoPassenger.isFirstNameNotValid(): Boolean {
    return firstName.isNullOrEmpty()
}

fun TripoPassenger.firstNameIsEmpty(): Boolean = firstName.isNullOrEmpty()

fun TripoPassenger.lastNameIsEmpty(): Boolean = lastName.isNullOrEmpty()

fun TripoPassenger.isLastNameValid(): Boolean {
    return lastName.isNullOrEmpty().not()
}

fun TripoPassenger.isLastNameNotValid(): Boolean {
    return lastName.isNullOrEmpty()
}

/**
 * Only CHILD gets the child label; every other type, including INFANT and SENIOR, gets the adult
 * label.
 */
fun TripoPassenger.getRole(context: Context) = if (passengerType == TripoPassenger.PassengerType.CHILD)
    context.getString(R.string.tripo_child)
else
    context.getString(R.string.tripo_adult)

//GETTER
fun TripoPassenger.getPassengerImageId(): Int = when (passengerType) {
    TripoPassenger.PassengerType.ADULT, TripoPassenger.PassengerType.SENIOR -> R.drawable.ic_passenger
    TripoPassenger.PassengerType.CHILD -> R.drawable.ic_passenger_kid
    TripoPassenger.PassengerType.INFANT -> R.drawable.ic_stroller
}

fun TripoPassenger.PassengerType.getPaxIcon() = when (this) {
    TripoPassenger.PassengerType.ADULT, TripoPassenger.PassengerType.SENIOR -> R.drawable.ic_passenger
    TripoPassenger.PassengerType.CHILD -> R.drawable.ic_passenger
    TripoPassenger.PassengerType.INFANT -> R.drawable.ic_passenger
}

fun TripoPassenger.PassengerType.getPaxTypeString(context: Context): String = when (this) {
    TripoPassenger.PassengerType.ADULT -> context.getString(R.string.tripo_adult)
    TripoPassenger.PassengerType.SENIOR -> context.getString(R.string.tripo_senior)
    TripoPassenger.PassengerType.CHILD -> context.getString(R.string.tripo_child)
    TripoPassenger.PassengerType.INFANT -> context.getString(R.string.tripo_infant)
}

/**
 * The first available text wins: the full name when both names are non-blank, then the phone only
 * for a main traveler (a null flag counts as false), then a fallback where isSelect takes
 * precedence over isDiscountCheck.
 */
fun TripoPassenger.getFirstShowableField(
    context: Context,
    isSelect: Boolean,
    isDiscountCheck: Boolean = false
): String {


    //NOME E COGNOME
    firstName.let {
        if (!it.isNullOrBlank())
            lastName.let { last ->
                if (!last.isNullOrBlank())
                    return "$it $last"
            }
    }

    //MOBILE
    phone.let {
        if (!it.isNullOrBlank() && (isMainTraveler?:false)) {
            return it
        }
    }

    //PAX NUMERO
    return when {
        isSelect -> {
            return "${passengerType?.getPaxTypeString(context)} ${positionId?.last()}"
        }
        isDiscountCheck -> {
            "${context.getString(R.string.tripo_passenger_label)}"
        }
        else -> {
            context.getString(R.string.tripo_insert_data)
        }
    }
}
