/*
 * Names the kinds of command a rental can receive, from INITIALIZE through PAYMENT. Each command
 * is written to and read from JSON as its own upper-case name, through Gson or the encode and
 * decode helpers.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

/**
 * Values: INITIALIZE,PREAUTH,OPEN,UPDATE,RESERVE,OPEN_RESERVE,END,PAYMENT
 */

enum class SMRentalCommandType(val value: String) {

    @SerializedName("INITIALIZE") INITIALIZE("INITIALIZE"),
    @SerializedName("PREAUTH") PREAUTH("PREAUTH"),
    @SerializedName("OPEN") OPEN("OPEN"),
    @SerializedName("UPDATE") UPDATE("UPDATE"),
    @SerializedName("RESERVE") RESERVE("RESERVE"),
    /**
     * The underscore is part of the string, so decode needs "open_reserve" in some letter case.
     * "open reserve" or "openreserve" return null.
     */
    @SerializedName("OPEN_RESERVE") OPEN_RESERVE("OPEN_RESERVE"),
    @SerializedName("END") END("END"),
    @SerializedName("PAYMENT") PAYMENT("PAYMENT");

    override fun toString(): String = value

        companion object {
        fun encode(data: Any?): String? {
            // encode returns the same text Gson writes for the constant, because each value equals
            // its SerializedName.
            return if  (data is SMRentalCommandType) data.toString() else null
        }

        // Matches the same constant or its name, case-insensitively
        fun decode(data: Any?): SMRentalCommandType? {
            if (data != null) {
                val input = data.toString().lowercase()
                return values().find { value -> (data == value || 
                    input == value.toString().lowercase())
                }
            }
            return null
        }
    }
}
