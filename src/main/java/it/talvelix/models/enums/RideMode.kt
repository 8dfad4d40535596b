/*
 * Two ride modes. fromString returns null for null or for any name that doesn't match exactly,
 * such as "taximeter".
 */
package it.talvelix.models.enums

enum class RideMode {
    TAXIMETER,
    MAX_FARE
    ;

    companion object {
        @JvmStatic
        fun fromString(value: String?): RideMode? {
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
