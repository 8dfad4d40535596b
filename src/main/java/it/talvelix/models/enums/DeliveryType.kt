/*
 * Delivery modes with a null-safe parser: fromString returns null for null or for any string that
 * doesn't exactly match a constant name.
 */
package it.talvelix.models.enums

enum class DeliveryType {
    DELIVERY,
    PICKUP,
    EXPRESS
    ;
    companion object {
        @JvmStatic
        fun fromString(value: String?): DeliveryType? {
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
