/*
 * Lists the status values used by CommSCAData, each holding its exact wire string. Gson maps JSON
 * through the SerializedName annotations, while encode and decode turn arbitrary values into the
 * enum and back without Gson.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

/**
 *
 * Values: SCA_REQUIRED,INVALID_PIN,INVALID_PIN_LAST_ATTEMPT,INVALID_PIN_NO_MORE_ATTEMPTS,TOKEN_EXPIRED
 */

enum class CommSCADataStatus(val value: String) {

    @SerializedName(value = "SCA_REQUIRED")
    SCA_REQUIRED("SCA_REQUIRED"),

    @SerializedName(value = "INVALID_PIN")
    INVALID_PIN("INVALID_PIN"),

    @SerializedName(value = "INVALID_PIN_LAST_ATTEMPT")
    INVALID_PIN_LAST_ATTEMPT("INVALID_PIN_LAST_ATTEMPT"),

    @SerializedName(value = "INVALID_PIN_NO_MORE_ATTEMPTS")
    INVALID_PIN_NO_MORE_ATTEMPTS("INVALID_PIN_NO_MORE_ATTEMPTS"),

    @SerializedName(value = "TOKEN_EXPIRED")
    TOKEN_EXPIRED("TOKEN_EXPIRED");

    /**
     * Returns the wire string rather than the constant name, so string templates in encode and the
     * comparison in decode both use it.
     */
    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Returns the wire string only for enum instances; any other input, null included, gives
         * null.
         */
        fun encode(data: kotlin.Any?): kotlin.String? {
            return if (data is CommSCADataStatus) "$data" else null
        }

        /**
         * Accepts the same instance or any value whose string form matches case-insensitively, so
         * "invalid_pin" gives INVALID_PIN; unknown text or null gives null.
         */
        fun decode(data: kotlin.Any?): CommSCADataStatus? {
            data?.let {
                val dataSt = it.toString().lowercase()
                values().forEach { value ->
                    if (it == value || value.toString().lowercase() == dataSt) {
                        return value
                    }
                }
            }
            return null
        }
    }
}
