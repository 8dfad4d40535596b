/*
 * Holds optional booking settings as one mutable, serializable record in which null means "not
 * chosen". isOptionSet reports whether anything counts as chosen, and resetOption puts every field
 * back to null.
 */
package com.quaderio.android.model.utility

import com.quaderio.android.model.utility.java.extensions.isBookingTimeValid
import com.quaderio.android.model.utility.java.extensions.isBookingTimeValidAtLeastOneMinute
import com.quaderio.android.model.v3enum.WheelChair

import java.io.Serializable

data class OptionsModel(
        var passenger: Int? = null,
        var lowCar: Boolean? = null,
        var baggages: Int? = null,
        var wheelChair: WheelChair? = null,
        var leaveTime: Long? = null,
        var allowWheelchair: Boolean? = null
) : Serializable {

    /**
     * Returns true as soon as any field is non-null, except leaveTime, which counts only if it
     * passes the booking-time check. useMinOneMinute switches that check to
     * isBookingTimeValidAtLeastOneMinute. For example, if only leaveTime is set and the check
     * fails, the result is false.
     */
    fun isOptionSet(useMinOneMinute: Boolean = false) =
            !(passenger == null && lowCar == null && baggages == null && wheelChair == null &&
                    (leaveTime?.let { if (useMinOneMinute) it.isBookingTimeValidAtLeastOneMinute() else it.isBookingTimeValid() } != true) && allowWheelchair == null)

    fun resetOption() {
        passenger = null
        lowCar = null
        baggages = null
        wheelChair = null
        leaveTime = null
        allowWheelchair = null
    }
}
