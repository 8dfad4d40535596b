/*
 * Holds an app-side passenger model with its nested enums and value types, and converts it to and
 * from the v3 TripPassenger, LoyaltyCard and BookingContact models. Incoming data goes through
 * TripPassenger.toTripoPassenger, which derives a type and a position id per index and copies
 * contact details from one main traveler. Outgoing data goes through toTripPassenger, which sends
 * names, birth date, id, type and loyalty cards but no validation messages or mandatory flags.
 * Passenger types map one-to-one between the two enums, and loyalty cards map through the
 * provider's enum name.
 */
package co.fendetor.android.tripo.models

import co.fendetor.android.tripo.util.getExhaustive
import co.fendetor.android.tripo.models.TripoPassenger.PassengerType as InternalPassengerType
import com.quaderio.android.model.v3.BookingContact
import com.quaderio.android.model.v3.LoyaltyCard
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.model.v3.TripPassenger.PassengerType

/**
 * Serializable, so every nested value type used as a field is Serializable too. loyaltyCards and
 * positionId are var and can be replaced after construction, while all other fields are fixed.
 */
data class TripoPassenger(
    val passengerType: PassengerType,
    val passengerTypes: List<PassengerType>?,
    val birthDate: List<Int>?,
    val firstName: String?,
    val lastName: String?,
    var loyaltyCards: List<LoyaltyCard>,
    val email: String?,
    val phone: String?,
    val isMainTraveler: Boolean = false,
    val id: String?,
    var positionId: String?,
    val mandatoryFields: MandatoryFields,
    val validationMessage: ValidationMessages?
) : java.io.Serializable {
    /**
     * Only children are asked for their age.
     */
    fun isAgeMandatory(): Boolean {
        return passengerType == PassengerType.CHILD
    }

    enum class PassengerType {
        ADULT,
        CHILD,
        SENIOR,
        INFANT,
    }

    enum class ProviderType {
        TRENITALIA,
        ITALO,
    }

    /**
     * validationMessage is filled only by toTripoLoyaltyCards, from the first incoming message,
     * and is never sent back by toLoyaltyCard.
     */
    data class LoyaltyCard(
        val provider: ProviderType,
        val number: String?,
        val validationMessage: String? = null
    ) : java.io.Serializable

    /**
     * Each field holds at most the first server message for that field; toTripoPassenger always
     * leaves email and phone null here.
     */
    data class ValidationMessages(
        val birthDateValidationMessage: String?,
        val firstNameValidationMessages: String?,
        val lastNameValidationMessages: String?,
        val emailValidationMessages: String?,
        val phoneValidationMessages: String?,
    ) :  java.io.Serializable

    /**
     * In toTripoPassenger the email and phone flags follow the main traveler's isMainTraveler, and
     * the other four come from the server flags, defaulting to false when absent.
     */
    data class MandatoryFields(
        val birthDate: Boolean,
        val firstName: Boolean,
        val lastName: Boolean,
        val loyaltyCard: Boolean,
        val email: Boolean,
        val phone: Boolean
    ) : java.io.Serializable

    companion object {
        val INVALID_POSITION = "INVALID_POSITION"
    }
}
/**
 * The match ignores case, so "italo" gives ITALO. Any other name gives null, which makes
 * toTripoLoyaltyCards drop that card.
 */
fun String.getProviderByName(): TripoPassenger.ProviderType? {
    return when {
        equals("ITALO", true) -> TripoPassenger.ProviderType.ITALO
        equals("TRENITALIA", true) -> TripoPassenger.ProviderType.TRENITALIA
        else -> null
    }
}

/**
 * Unlike getProviderByName, this match is case-sensitive and never returns null: "child" or any
 * unknown text falls back to ADULT.
 */
fun String.getTypeFromName(): TripoPassenger.PassengerType {
    return when(this) {
        "INFANT" -> TripoPassenger.PassengerType.INFANT
        "SENIOR" -> TripoPassenger.PassengerType.SENIOR
        "ADULT"-> TripoPassenger.PassengerType.ADULT
        "CHILD" -> TripoPassenger.PassengerType.CHILD
        else -> { TripoPassenger.PassengerType.ADULT }
    }
}

/**
 * An empty id becomes null here, while the single-passenger version below passes the id unchanged.
 * The birth date is copied into a new ArrayList, and all validation, mandatory and loyaltyCard
 * fields are sent as null.
 */
fun List<TripoPassenger>.toTripPassenger(): ArrayList<TripPassenger> {
    return ArrayList(this.map {

        val internalType: PassengerType = it.passengerType.toTripPassengerType()

        TripPassenger(
            passengerType = internalType,
            birthDate = it.birthDate?.let{date -> ArrayList(date)},
            birthDateValidationMessages = null,
            bookingLoyaltyPoints = null,
            firstName = it.firstName,
            firstNameValidationMessages = null,
            id = it.id?.takeIf { id -> id.isNotEmpty() },
            lastName = it.lastName,
            lastNameValidationMessages = null,
            loyaltyCard = null,
            loyaltyCardValidationMessages = null,
            loyaltyCards = it.loyaltyCards.toLoyaltyCard(),
            mandatoryFields = null)
    })
}

/**
 * provider.name yields "TRENITALIA" or "ITALO", which getProviderByName accepts again, so cards
 * survive a round trip; the validation message is not sent.
 */
private fun List<TripoPassenger.LoyaltyCard>.toLoyaltyCard(): List<LoyaltyCard> {
    return this.map {
        LoyaltyCard(it.provider.name, it.number, null)
    }
}

fun TripoPassenger.toTripPassenger(): TripPassenger {

    val internalType: PassengerType = this.passengerType.toTripPassengerType()

    return TripPassenger(
        passengerType = internalType,
        birthDate = this.birthDate?.let{date -> ArrayList(date)},
        birthDateValidationMessages = null,
        bookingLoyaltyPoints = null,
        firstName = this.firstName,
        firstNameValidationMessages = null,
        id = this.id,
        lastName = this.lastName,
        lastNameValidationMessages = null,
        loyaltyCard = null,
        loyaltyCardValidationMessages = null,
        loyaltyCards = this.loyaltyCards.toLoyaltyCard(),
        mandatoryFields = null)
}

/**
 * Used as an expression, the when must cover every constant, so adding a type to the nested enum
 * requires a new branch here.
 */
fun TripoPassenger.PassengerType.toTripPassengerType(): PassengerType = when (this) {
    InternalPassengerType.ADULT -> PassengerType.ADULT
    InternalPassengerType.CHILD -> PassengerType.CHILD
    InternalPassengerType.INFANT -> PassengerType.INFANT
    InternalPassengerType.SENIOR -> PassengerType.SENIOR
}.getExhaustive()

/**
 * The inverse of toTripPassengerType. A new constant in the v3 enum needs a branch here before
 * this compiles.
 */
fun TripPassenger.PassengerType.toTripoPassengerType(): TripoPassenger.PassengerType =
    when (this) {
        PassengerType.ADULT -> InternalPassengerType.ADULT
        PassengerType.CHILD -> InternalPassengerType.CHILD
        PassengerType.INFANT -> InternalPassengerType.INFANT
        PassengerType.SENIOR -> InternalPassengerType.SENIOR
    }.getExhaustive()

/**
 * index should be the passenger's position in the whole list. With index 2 and type CHILD,
 * positionId becomes "CHILD3". isMainTraveler is true only when the main traveler has a non-null
 * id equal to this id. Every passenger receives the main traveler's email and phone.
 */
fun TripPassenger.toTripoPassenger(index: Int, mainTraveler: TripoPassenger?): TripoPassenger {

    val passengerTypes = this.passengerTypes?.map { it.toTripoPassengerType() }

    // The type comes from passengerType, then from the first entry of passengerTypes, then
    // defaults to ADULT when both are null or the list is empty.
    val internalType = this.passengerType?.toTripoPassengerType() ?: run {
        this.passengerTypes?.firstOrNull()?.toTripoPassengerType() ?: run { InternalPassengerType.ADULT }
    }

    return TripoPassenger(
        birthDate = this.birthDate,
        firstName = this.firstName,
        lastName = this.lastName,
        passengerTypes = passengerTypes,
        email = mainTraveler?.email,
        phone = mainTraveler?.phone,
        isMainTraveler = mainTraveler?.id?.equals(this.id) ?: false,
        id = this.id,
        positionId = "${internalType.name}${index + 1}",
        mandatoryFields = TripoPassenger.MandatoryFields(
            birthDate = this.mandatoryFields?.birthDateMandatory ?: false,
            firstName = this.mandatoryFields?.firstNameMandatory ?: false,
            lastName = this.mandatoryFields?.lastNameMandatory ?: false,
            loyaltyCard = this.mandatoryFields?.loyaltyCardMandatory ?: false,
            email = mainTraveler?.isMainTraveler ?: false,
            phone = mainTraveler?.isMainTraveler ?: false
        ),
        passengerType = internalType,
        loyaltyCards = this.loyaltyCards?.toTripoLoyaltyCards() ?: listOf(),
        validationMessage = TripoPassenger.ValidationMessages(
            birthDateValidationMessage = this.birthDateValidationMessages?.firstOrNull()?.message,
            firstNameValidationMessages = this.firstNameValidationMessages?.firstOrNull()?.message,
            lastNameValidationMessages = this.lastNameValidationMessages?.firstOrNull()?.message,
            emailValidationMessages = null,
            phoneValidationMessages = null
        )
    )

}

/**
 * mapNotNull drops cards whose provider name is not ITALO or TRENITALIA in any case; only the
 * first validation message is kept.
 */
private fun List<LoyaltyCard>.toTripoLoyaltyCards(): List<TripoPassenger.LoyaltyCard> {
    return this.mapNotNull {
        val providerType = it.provider.getProviderByName()
        providerType?.let { myProvider ->
            TripoPassenger.LoyaltyCard(
                number = it.number,
                provider = myProvider,
                validationMessage = it.validationMessages?.firstOrNull()?.message
            )
        }
    }
}

/**
 * The numbering runs over all types, so an adult then a child gives "ADULT1" and "CHILD2", and
 * every passenger shares the same mainTraveler.
 */
fun List<TripPassenger>.toTripoPassenger(mainTraveler: TripoPassenger?) =
    this.mapIndexed { index, it -> it.toTripoPassenger(index, mainTraveler) }

/**
 * Only contact fields are copied; culture is always null.
 */
fun TripoPassenger.toBookingContact() = BookingContact(
    email = email,
    culture = null,
    firstName = firstName,
    lastName = lastName,
    phone = phone
)

/**
 * positionId is kept as given; all mandatory flags start false and passengerTypes holds only this type.
 */
fun createEmptyTripoPassenger(passengerType: TripoPassenger.PassengerType, positionId: String? = null) = TripoPassenger(
    passengerType = passengerType,
    passengerTypes = listOf(passengerType),
    birthDate = null,
    firstName = null,
    lastName = null,
    loyaltyCards = listOf(),
    email = null,
    phone = null,
    isMainTraveler = false,
    id = null,
    positionId = positionId,
    mandatoryFields = TripoPassenger.MandatoryFields(
        birthDate = false,
        firstName = false,
        lastName = false,
        loyaltyCard = false,
        email = false,
        phone = false
    ),
    validationMessage = null,
)

/**
 * A passenger with a non-empty id never counts as dirty. Without one, any non-empty first name,
 * last name, phone or email, or the main-traveler flag, makes it dirty. For example, id "" with
 * firstName "A" returns true. birthDate and loyaltyCards are not checked.
 */
fun TripoPassenger.isDirtyPassenger(): Boolean {
    if (this.id.isNullOrEmpty()) {
        if (!this.firstName.isNullOrEmpty())
            return true
        if (!this.lastName.isNullOrEmpty())
            return true
        if (!this.phone.isNullOrEmpty())
            return true
        if (!this.email.isNullOrEmpty())
            return true
        if (this.isMainTraveler)
            return true
        if (this.isMainTraveler)
            return true
    }
    return false
}
