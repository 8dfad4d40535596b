/*
 * Four fixed constants, whose declaration order sets each one's ordinal and its position in the
 * entries.
 */
package com.quaderio.android.model.error

enum class EndBookingError {
    OUTSIDE_PARKING_AREA,
    OUTSIDE_BUSINESS_AREA,
    CHECK_HELMETS,
    CHECK_TOPBOX

}
