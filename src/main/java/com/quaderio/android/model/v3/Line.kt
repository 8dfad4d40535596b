/*
 * Models a transit line with optional direction, icon, name and vehicle type, and turns type
 * strings into that type.
 */
package com.quaderio.android.model.v3

data class Line(val direction: String?, val icon: String?, val name: String?, val type: Type?) {
    enum class Type {
        tram,
        subway,
        train,
        bus,
        ferry,
        cable,
        gondola,
        funicular,
        airplane,
        transit,
        rail,
        default;

        companion object {

            /**
             * Matching ignores case; "rail" becomes train, and other unmatched strings, even names
             * like cable or airplane, fall back to default.
             */
            fun getTypeByString(type: String): Type {
                return when (type.lowercase()) {
                    "transit" -> transit
                    "tram" -> tram
                    "subway" -> subway
                    "rail" -> train
                    "train" -> train
                    "bus" -> bus
                    "ferry" -> ferry
                    else -> Type.default
                }
            }
        }
    }
}
