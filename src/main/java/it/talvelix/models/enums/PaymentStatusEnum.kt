/*
 * Payment statuses whose status string equals the constant's own name. isConfirmed is true for
 * every state except INCOMPLETE and NONE.
 */
package it.talvelix.models.enums

enum class PaymentStatusEnum(val status:String) {
    STATUS_REQUIRE_CAPTURE("STATUS_REQUIRE_CAPTURE"),
    STATUS_SUCCEDEED("STATUS_SUCCEDEED"),
    AUTHORIZED("AUTHORIZED"),
    COMPLETED("COMPLETED"),
    INCOMPLETE("INCOMPLETE"),

    NONE("NONE");

    fun isConfirmed(): Boolean {
        return when (this) {
            STATUS_REQUIRE_CAPTURE,
            STATUS_SUCCEDEED,
            AUTHORIZED,
            COMPLETED -> true

            INCOMPLETE,
            NONE -> false
        }
    }

    companion object {
        /**
         * Matches the constant name exactly through valueOf, so "completed" or an unknown string
         * returns null.
         */
        @JvmStatic
        fun fromString(value: String?): PaymentStatusEnum? {
            value?.let {
                try {
                    return valueOf(it)
                } catch (e: Exception) {
                    return null
                }
            }
            return null
        }
    }
}
