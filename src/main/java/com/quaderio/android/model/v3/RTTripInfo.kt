/*
 * Holds live status for one trip; tripId is required and non-null, while notes, platforms, delay,
 * last station, update time and the start and finish flags may each be null.
 */
package com.quaderio.android.model.v3

data class RTTripInfo (val tripId:String,
                       val arrivalNote:String?,
                       val arrivalPlatform: String?,
                       val departureNote: String?,
                       val departurePlatform: String?,
                       val lastDelaySeconds: Int?,
                       val lastStation: String?,
                       val lastUpdated: Long?,
                       val tripFinished:Boolean?,
                       val tripStarted: Boolean?) {

}
