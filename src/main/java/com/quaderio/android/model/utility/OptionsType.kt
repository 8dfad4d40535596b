/*
 * Enumerates six option kinds, from leave time to wheelchair permission, as plain constants.
 */
package com.quaderio.android.model.utility

enum class OptionsType {
    LEAVE,
    PASSENGERS,
    LUGGAGES,
    HIGH_CAR,
    WHEELCHAIR,
    ALLOW_WHEELCHAIR
}
