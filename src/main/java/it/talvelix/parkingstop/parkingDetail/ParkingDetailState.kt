/*
 * Immutable snapshot of the parking detail screen, where each change means copying the whole
 * state; defaults describe an idle screen with nothing loaded.
 */
package it.talvelix.parkingstop.parkingDetail

import it.talvelix.parkingstop.commons.ParkingDurationInHoursAndMinutes
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingDto

data class ParkingDetailState(
    val endDate: String = "",
    val endTime: String = "",
    val isLoading: Boolean = false,
    val isEndingParking: Boolean = false,
    val parking: ParkingDto? = null,
    val parkingDuration: ParkingDurationInHoursAndMinutes? = null,
    val stickerRequired: Boolean = true,
    val stallCodeRequired: Boolean = false,
    val isError: Boolean = false
)
