/*
 * Wraps each endpoint call in apiRequestFlow, so callers collect a Flow of ApiResponse instead of
 * handling Response directly. For estimate and start it also turns the Date end time into a UTC
 * timestamp string with second precision before building the request body.
 */
package it.talvelix.parkingstop.parkingDetail.repositories

import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.commons.api.apiRequestFlow
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingDto
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingEndRequest
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingEstimateRequest
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingResponseDto
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingStartRequest
import kotlinx.coroutines.flow.Flow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ParkingRepository(private val parkingApiDefinition: ParkingApiDefinition) {

    /**
     * No offset is passed, so only the page at offset 0 is fetched.
     */
    suspend fun getParkings(): Flow<ApiResponse<ParkingResponseDto>> = apiRequestFlow {
        parkingApiDefinition.getParkings()
    }

    suspend fun getById(parkingId: String): Flow<ApiResponse<ParkingDto>> = apiRequestFlow {
        parkingApiDefinition.getById(parkingId)
    }

    fun estimate(parkingZoneId: String, vehicleId: String, endTime: Date, stallCode: String?) = apiRequestFlow {
        // The end time is sent to the API as an ISO-8601 UTC timestamp
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // This is needed because 'Z' is only a literal: without the UTC zone the device's local
        // time would be labelled as UTC. For example, 10:30 in a UTC+2 zone must become 08:30:00Z.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val isoDate = dateFormat.format(endTime)
        parkingApiDefinition.parkingEstimate(
            ParkingEstimateRequest(
                parkingZoneId,
                vehicleId,
                isoDate,
                stallCode,
            )
        )
    }

    fun getMaxTime(parkingZoneId: String) = apiRequestFlow {
        parkingApiDefinition.getMaxTime(parkingZoneId)
    }

    fun end(parkingId: String) = apiRequestFlow {
        parkingApiDefinition.end(
            ParkingEndRequest(parkingId = parkingId)
        )
    }

    fun startParking(
        parkingZoneId: String,
        vehicleId: String,
        endTime: Date,
        stallCode: String?,
        paymentSecureToken: String
    ) = apiRequestFlow {
        // Each call creates its own formatter, so SimpleDateFormat, which is not thread-safe, is
        // never shared. Any milliseconds in endTime are dropped.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val isoDate = dateFormat.format(endTime)
        // stallCode may be null, and paymentSecureToken is passed on as given.
        parkingApiDefinition.start(
            ParkingStartRequest(
                parkingZoneId,
                vehicleId,
                isoDate,
                stallCode,
                paymentSecureToken
            )
        )
    }
}
