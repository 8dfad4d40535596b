/*
 * Drives a parking detail screen through three LiveData streams: the loaded parking, a per-second
 * countdown, and the id of a parking that has ended. getParkingDetail fetches the parking from the
 * engine's repository, polls again every five seconds while payment needs SCA, and on a
 * preauthorized payment fills the detail state and starts the countdown. The countdown updates
 * text and angle each second and publishes the terminated id when it reaches zero. endParking and
 * the countdown read the parking id from the detail state, so they act only after a successful
 * load.
 */
package it.talvelix.parkingstop.parkingDetail.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.talvelix.parkingstop.ParkingStopEngine
import it.talvelix.parkingstop.commons.secondsToDurationFormattedHHmmss
import it.talvelix.parkingstop.commons.secondsToParkingDurationInHoursAndMinutes
import it.talvelix.parkingstop.commons.toDate
import it.talvelix.parkingstop.commons.toFormattedDate
import it.talvelix.parkingstop.commons.toFormattedTime
import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.commons.viewmodels.SdkViewModel
import it.talvelix.parkingstop.parkingDetail.ParkingCountdownState
import it.talvelix.parkingstop.parkingDetail.ParkingDetailState
import it.talvelix.parkingstop.parkingDetail.dtos.PaymentStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ParkingDetailViewModel(engine: ParkingStopEngine) : SdkViewModel(engine) {

    /**
     * Both states start from a default instance, so their values are non-null from the start and
     * the later value?.copy calls take effect.
     */
    private val _parkingDetailState by lazy { MutableLiveData(ParkingDetailState()) }
    private val _parkingCountdownState by lazy { MutableLiveData(ParkingCountdownState()) }

    val parkingDetailState: LiveData<ParkingDetailState> get() = _parkingDetailState
    val parkingCountdownState: LiveData<ParkingCountdownState> get() = _parkingCountdownState

    /** Id of the parking that has been terminated, either by the countdown or by [endParking]. */
    private val _terminatedParkingId by lazy { MutableLiveData<String?>(null) }
    /**
     * Set either by the countdown reaching zero or by a successful end request.
     */
    val terminatedParkingId: LiveData<String?> get() = _terminatedParkingId

    fun endParking() {
        viewModelScope.launch {
            // If no parking has been loaded yet, the id is null and the coroutine finishes without
            // calling the repository.
            val id = _parkingDetailState.value?.parking?.id
            id?.let {
                engine.parkingRepository.end(it).collect { response ->
                    when (response) {
                        is ApiResponse.Loading -> _parkingDetailState.value = _parkingDetailState.value?.copy(isEndingParking = true)
                        is ApiResponse.Success -> {
                            _parkingDetailState.value = _parkingDetailState.value?.copy(isEndingParking = false)
                            // Published only after the ending flag is cleared, so observers see
                            // the final detail state first.
                            _terminatedParkingId.value = id
                        }
                        is ApiResponse.Failure -> _parkingDetailState.value = _parkingDetailState.value?.copy(isEndingParking = false, isError = true)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Loads the parking detail and populates the state.
     */
    fun getParkingDetail(parkingStopId: String) {
        // Set before launching so the loading state shows even before the repository emits.
        _parkingDetailState.value = _parkingDetailState.value?.copy(isLoading = true)
        viewModelScope.launch {
            engine.parkingRepository.getById(parkingStopId).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        val parking = response.data
                        val end = parking.parkingEndTime.toDate()
                        val start = parking.parkingStartTime.toDate()
                        // Missing or unparseable timestamps are reported as an error rather than
                        // shown.
                        if (end == null || start == null) {
                            _parkingDetailState.value = _parkingDetailState.value?.copy(isLoading = false, isError = true)
                            return@collect
                        }
                        val formattedDate = end.toFormattedDate()
                        val formattedTime = end.toFormattedTime()
                        // Example: start 10:00 and end 12:00 give 7200 seconds in total; at 11:30
                        // the remaining time is 1800 seconds, and any time after 12:00 is clamped
                        // to 0.
                        val fullDurationInMs = end.time - start.time
                        val fullParkingDuration = fullDurationInMs / 1000L
                        val durationInMs = end.time - System.currentTimeMillis()
                        val durationInSeconds = (durationInMs / 1000L).coerceAtLeast(0)

                        // Payment status arrives as a string and is compared with the enum
                        // constant names.
                        if (parking.paymentStatus == PaymentStatus.SCA_REQUIRED.name) {
                            // Delay and retry as long as payment status is SCA required
                            delay(5000)
                            // The nested call sets loading again and launches a new fetch in its
                            // own coroutine; this branch leaves the detail state untouched.
                            getParkingDetail(parkingStopId)
                        } else if (parking.paymentStatus == PaymentStatus.PREAUTHORIZED.name) {
                            val stallCodeRequired = parking.parkingZone?.stallCodeRequired ?: false
                            _parkingDetailState.value = _parkingDetailState.value?.copy(
                                endDate = formattedDate,
                                endTime = formattedTime,
                                isLoading = false,
                                parking = parking,
                                parkingDuration = fullParkingDuration.secondsToParkingDurationInHoursAndMinutes(),
                                stallCodeRequired = stallCodeRequired
                            )
                            // With no time left no countdown runs, so the countdown never sets the
                            // terminated id for a parking that has already expired.
                            if (durationInSeconds > 0) startCountdown(
                                fullParkingDuration,
                                durationInSeconds
                            )
                        } else {
                            _parkingDetailState.value = _parkingDetailState.value?.copy(isLoading = false, isError = true)
                        }
                    }
                    is ApiResponse.Failure -> _parkingDetailState.value = _parkingDetailState.value?.copy(isLoading = false, isError = true)
                    ApiResponse.Loading -> _parkingDetailState.value = _parkingDetailState.value?.copy(isLoading = true, isError = false)
                }
            }
        }
    }

    /**
     * Starts and manages the countdown calibrated to [fullParkingDurationInSeconds]
     * @param fullParkingDurationInSeconds the total duration of a parking stop
     * @param remainingSeconds duration in seconds before capping the parking stop
     */
    private fun startCountdown(fullParkingDurationInSeconds: Long, remainingSeconds: Long) {
        // Shows the starting value at once; the flow then emits one value lower each second.
        // Example: with 3 remaining, 3 shows now, then 2, 1 and 0 at one-second steps, and 0
        // triggers termination.
        updateCountDown(fullParkingDurationInSeconds, remainingSeconds)
        viewModelScope.launch {
            (remainingSeconds - 1).downTo(0).asFlow().onEach { delay(1000) }
                .collect { sec ->
                    updateCountDown(fullParkingDurationInSeconds, sec)
                }
        }
    }

    private fun updateCountDown(fullParkingDurationInSeconds: Long, remainingSeconds: Long) {
        if (remainingSeconds == 0L) {
            // Countdown reached zero - parking expired.
            val id = _parkingDetailState.value?.parking?.id
            if (id != null) _terminatedParkingId.value = id
        } else {
            // Time left as an angle out of 360
            val timeLeftInPercentage = (360 * remainingSeconds) / fullParkingDurationInSeconds
            // Formatted as hours, minutes and seconds from the remaining count.
            val timeLeftFormatted = remainingSeconds.toInt().secondsToDurationFormattedHHmmss()
            _parkingCountdownState.value = ParkingCountdownState(
                countdownText = timeLeftFormatted,
                countdownAngle = timeLeftInPercentage.toFloat()
            )
        }
    }
}
