package co.fendetor.android.tripo.models

/**
 * Serializable so it can travel in Bundles or Intents; every nested type it holds must stay
 * Serializable too, or serialization fails at runtime.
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
        // Checks only passengerType and ignores passengerTypes, so a SENIOR or INFANT is never
        // asked for an age here.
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

    data class LoyaltyCard(
        val provider: ProviderType,
        val number: String?,
        val validationMessage: String? = null
    ) : java.io.Serializable

    data class ValidationMessages(
        val birthDateValidationMessage: String?,
        val firstNameValidationMessages: String?,
        val lastNameValidationMessages: String?,
        val emailValidationMessages: String?,
        val phoneValidationMessages: String?,
    ) :  java.io.Serializable

    data class MandatoryFields(
        val birthDate: Boolean,
        val firstName: Boolean,
        val lastName: Boolean,
        val loyaltyCard: Boolean,
        val email: Boolean,
        val phone: Boolean
    ) : java.io.Serializable

    companion object {
        /**
         * Sentinel string for positionId; because it is a plain val rather than const, Kotlin
         * callers read it through the companion's getter.
         */
        val INVALID_POSITION = "INVALID_POSITION"
    }
}
