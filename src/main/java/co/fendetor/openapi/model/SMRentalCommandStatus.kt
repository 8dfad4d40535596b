/*
 * Lists the states a rental command can be in. In JSON each state is written as the same
 * upper-case string, and encode and decode convert it by hand.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

/**
 * Values: COMPLETED,WAITING,ERROR
 */

enum class SMRentalCommandStatus(val value: String) {

    @SerializedName("COMPLETED") COMPLETED("COMPLETED"),
    @SerializedName("WAITING") WAITING("WAITING"),
    @SerializedName("ERROR") ERROR("ERROR");

    override fun toString(): String = value

        companion object {
        fun encode(data: Any?): String? {
            // Returns "WAITING" for WAITING, but returns null for any other object, including the
            // string "WAITING".
            return if  (data is SMRentalCommandStatus) data.toString() else null
        }

        // Matches the same constant or its name, case-insensitively
        fun decode(data: Any?): SMRentalCommandStatus? {
            if (data != null) {
                val input = data.toString().lowercase()
                // A non-string input is compared through its toString, so the number 1 becomes "1"
                // and matches nothing.
                return values().find { value -> (data == value || 
                    input == value.toString().lowercase())
                }
            }
            return null
        }
    }
}
