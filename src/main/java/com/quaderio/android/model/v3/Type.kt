/*
 * Vehicle types with a lenient string lookup.
 */
package com.quaderio.android.model.v3

enum class Type {
    scooter,
    kickscooter,
    bike,
    car,
    van;

    companion object {
        /**
         * Case is ignored, so "Car" gives car; null or unknown text gives null.
         */
        fun toType(value: String?) = when(value?.lowercase()) {
            "scooter" -> scooter
            "kickscooter" -> kickscooter
            "bike" -> bike
            "car" -> car
            "van" -> van

            else -> null
            }
        }
    }
