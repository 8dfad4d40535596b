/*
 * Drives a parking purchase screen: it loads the user's vehicles and the zone's maximum parking
 * time, validates the picked end time, asks for a price estimate and starts the parking, turning
 * the returned payment status into a ParkingData result. Every step reads and rewrites the single
 * BuyParkingState held in _state through copy, so the zone detail must be set with
 * setParkingZoneDtoAndStickerRequired before preLoad or an estimate can use it. A successful
 * estimate is kept aside and is what getDataForPaymentView needs. A per-second timer re-derives
 * the picked end time from its stored angle whenever the clock minute changes, and emits a tick so
 * observers can recheck the data.
 */
package it.talvelix.parkingstop.buyParking.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.talvelix.parkingstop.BuyParkingDialogState
import it.talvelix.parkingstop.ParkingStopEngine
import it.talvelix.parkingstop.buyParking.BuyParkingState
import it.talvelix.parkingstop.buyParking.dtos.ParkingZoneDetailDto
import it.talvelix.parkingstop.buyParking.dtos.toMaxParkingTimeUIModel
import it.talvelix.parkingstop.commons.Preferences
import it.talvelix.parkingstop.commons.addMinutes
import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.commons.extractMinutes
import it.talvelix.parkingstop.commons.viewmodels.SdkViewModel
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingStatus
import it.talvelix.parkingstop.parkingDetail.dtos.PaymentStatus
import it.talvelix.parkingstop.payment.ParkingEstimateUiModel
import it.talvelix.parkingstop.payment.ParkingTicket
import it.talvelix.parkingstop.payment.ParkingUiModel
import it.talvelix.parkingstop.payment.ParkingZoneUiModel
import it.talvelix.parkingstop.payment.ScaDataUiModel
import it.talvelix.parkingstop.vehicles.uimodels.VehicleUiModel
import it.talvelix.parkingstop.widgets.PickedTime
import it.talvelix.parkingstop.widgets.toPickedTime
import java.util.Currency
import java.util.Date
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.launch

/**
 * The ticker starts as soon as an instance is constructed and runs until onCleared cancels it.
 */
internal class BuyParkingViewModel(engine: ParkingStopEngine) : SdkViewModel(engine) {
    /**
     * Set only by a successful estimate and cleared on estimate failure or when inputs are
     * incomplete; while it is null getDataForPaymentView returns null.
     */
    private var parkEstimateUiModel: ParkingEstimateUiModel? = null

    /**
     * Starts non-null, and every update goes through ?.copy, so all writes depend on this value
     * never being set to null.
     */
    internal val _state = MutableLiveData(BuyParkingState())
    val state: LiveData<BuyParkingState> get() = _state

    private val _dialogState = MutableLiveData(BuyParkingDialogState())
    val dialogState: LiveData<BuyParkingDialogState> get() = _dialogState

    internal val _parking = MutableLiveData<ParkingData?>(null)
    val parking: LiveData<ParkingData?> get() = _parking

    internal val _performingParking = MutableLiveData(false)
    val performingParking: LiveData<Boolean> get() = _performingParking

    private val _isSelectingFromWheel = MutableLiveData(true)
    val isSelectingFromWheel: LiveData<Boolean> get() = _isSelectingFromWheel

    private val _isPreLoading = MutableLiveData<PreLoadingStatus>(PreLoadingStatus.PreLoading)
    val isPreLoading: LiveData<PreLoadingStatus> get() = _isPreLoading

    /**
     * Starts at minute 0 with a default state; each later value pairs the new clock minute with
     * the state written in the same step.
     */
    private val _tickForCheckingParkingData = MutableLiveData<Pair<Int, BuyParkingState?>>(
        Pair(
            0, BuyParkingState()
        )
    )
    val tickerForCheckingParkingData: LiveData<Pair<Int, BuyParkingState?>> get() = _tickForCheckingParkingData

    fun setIsSelectingFromWheel(value: Boolean) {
        _isSelectingFromWheel.value = value
    }

    fun setParkingZoneDtoAndStickerRequired(
        detailDto: ParkingZoneDetailDto,
        parkingCouponRequired: Boolean
    ) {
        // The zone has at most one notice, wrapped in a list; a null notice gives an empty list
        // rather than null.
        val notices = detailDto.notices?.let { listOf(it) } ?: emptyList()
        _state.value = _state.value?.copy(
            parkingZoneDetailDto = detailDto,
            estimationNotices = notices,
            parkingCouponRequired = parkingCouponRequired
        )
    }

    fun setParkingDateTime(pickedTime: PickedTime){
        // With no max time known the limit is pushed far into the future, so exceededMaxTime
        // stays false in practice.
        val maxParkingTime = _state.value?.maxParkingTimeInMinutes ?: 999_999_999
        // The limit is counted from the current time, not from any parking start: with a max of
        // 120 minutes at 10:00, a picked end of 12:30 exceeds 12:00 and sets exceededMaxTime to
        // true.
        val maxParkingTimeToDate = Date().addMinutes(maxParkingTime)

        _state.value =
            _state.value?.copy(userPickedEndDate = pickedTime, exceededMaxTime =  pickedTime.endParkingDateTime > maxParkingTimeToDate)
    }

    /**
     * Runs fetchVehicles and then fetchMaxTime one after the other in the same coroutine; the
     * max-time fetch still runs when the vehicle fetch failed.
     */
    fun preLoad() {
        _isPreLoading.value = PreLoadingStatus.PreLoading
        viewModelScope.launch {
            fetchVehicles()
            fetchMaxTime()

            // Moves to PreLoadingEnded only if neither fetch switched the status to
            // PreLoadingFailed; a failure stays visible until dismissPreloadError is called.
            if (_isPreLoading.value == PreLoadingStatus.PreLoading) {
                _isPreLoading.value = PreLoadingStatus.PreLoadingEnded
            }
        }
    }

    /**
     * Clears a preload failure by treating preloading as finished, without retrying either fetch.
     */
    fun dismissPreloadError() {
        _isPreLoading.value = PreLoadingStatus.PreLoadingEnded
    }

    private suspend fun fetchVehicles() {
        // Asks for at most 50 vehicles and handles every emission of the flow, so isLoading goes
        // true on Loading and false on either outcome.
        engine.vehicleRepository.getAll(limit = 50).collect {

            when (it) {
                is ApiResponse.Loading -> _state.value = _state.value?.copy(isLoading = true)
                is ApiResponse.Failure -> {
                    Log.d("ApiError", it.errorMessage)
                    _state.value = _state.value?.copy(isLoading = false)
                    _isPreLoading.value = PreLoadingStatus.PreLoadingFailed
                }

                is ApiResponse.Success -> {
                    val vehicleUiModels = VehicleUiModel.fromDtoList(it.data.items)
                    // Besides returning the vehicle, this call already writes its plate and id
                    // into _state, which the copy below then reads or overrides.
                    val vehicle = tryGetPreselectedVehicle(vehicleUiModels)
                    // Null when the preselected vehicle already has an active parking, so no such
                    // plate becomes selected.
                    val plateNumberToSelect = if (vehicle?.hasActiveParking == true) null else vehicle?.plateNumber

                    // Only the single-vehicle case can get here with a vehicle that has an active
                    // parking, since with several vehicles only free ones are preselected; that
                    // case shows the dialog naming its plate.
                    _dialogState.value = _dialogState.value?.copy(showVehicleUnavailableDialog = vehicle?.hasActiveParking == true,
                        unavailableVehiclePlateNumber = if (vehicle?.hasActiveParking == true) vehicle.plateNumber else null)
                    _state.value = _state.value?.copy(
                        isLoading = false,
                        vehicles = vehicleUiModels,
                        selectedPlateNumber = plateNumberToSelect,
                        selectedVehicleId = if (vehicle?.hasActiveParking == true) null else _state.value?.selectedVehicleId,
                    )
                }
            }
        }
    }

    private suspend fun fetchMaxTime() {
        // With no zone detail set, nothing is requested and maxParkingTimeInMinutes stays null, so
        // setParkingDateTime falls back to its far-future limit.
        _state.value?.parkingZoneDetailDto?.id?.let { parkingZoneId ->
            engine.parkingRepository.getMaxTime(parkingZoneId).collect {
                when (it) {
                    is ApiResponse.Loading -> {}
                    is ApiResponse.Failure -> {
                        Log.d("ApiError", it.errorMessage)
                        _isPreLoading.value = PreLoadingStatus.PreLoadingFailed
                    }

                    is ApiResponse.Success -> {
                        // The same minute count is stored twice: as a UI model for display and as
                        // raw minutes for the exceededMaxTime check.
                        _state.value = _state.value?.copy(
                            maxParkingTime = it.data.maxTime.toMaxParkingTimeUIModel(),
                            maxParkingTimeInMinutes = it.data.maxTime
                        )
                    }
                }
            }
        }
    }

    fun tryEstimateParkingPrice() {
        // The stall code is required only when the zone demands it; a vehicle id and a picked end
        // date are always required.
        val shouldTryEstimate =
            if (_state.value?.parkingZoneDetailDto?.stallCodeRequired == true)
                _state.value?.insertedStallCode != null && _state.value?.selectedVehicleId != null && _state.value?.userPickedEndDate != null
            else
                _state.value?.selectedVehicleId != null && _state.value?.userPickedEndDate != null

        // The picked angle must also be at least 6f; below that the else branch resets the price
        // as if inputs were missing.
        if (shouldTryEstimate && _state.value?.userPickedEndDate?.endParkingDateTime != null
                && _state.value?.userPickedEndDate?.let { it.angle >= 6f } == true) {

            // Each call launches its own request, so overlapping calls each write their result and
            // the state ends up with whichever response arrives last.
            viewModelScope.launch {
                engine.parkingRepository.estimate(
                    _state.value!!.parkingZoneDetailDto!!.id,
                    _state.value!!.selectedVehicleId!!,
                    _state.value!!.userPickedEndDate!!.endParkingDateTime,
                    _state.value!!.insertedStallCode,
                ).collect {
                    when (it) {
                        is ApiResponse.Loading -> _state.value =
                            _state.value?.copy(isLoadingEstimatedPrice = true)

                        is ApiResponse.Failure -> {
                            parkEstimateUiModel = null
                            _state.value =
                                _state.value?.copy(isLoadingEstimatedPrice = false)
                            Log.d("ApiError", it.errorMessage)
                        }

                        is ApiResponse.Success -> {
                            parkEstimateUiModel =
                                ParkingEstimateUiModel.fromParkingEstimateReadDto(it.data)

                            // For a price of 3.5 with no currency this gives "3.50€"; format uses
                            // the default locale, so the decimal separator can be a comma, as in
                            // "3,50€".
                            val priceFormatted = buildString {
                                append("%.2f".format(it.data.price))
                                // Falls back to the euro sign when no currency is given
                                it.data.priceCurrency?.let { currency ->
                                    append(Currency.getInstance(currency).symbol)
                                } ?: append("€")
                            }

                            _state.value = _state.value?.copy(
                                estimatedPrice = priceFormatted,
                                isLoadingEstimatedPrice = false
                            )
                        }
                    }
                }
            }

        } else {
            parkEstimateUiModel = null
            // Clearing the estimate here also makes getDataForPaymentView return null until a new
            // estimate succeeds.
            _state.value = _state.value?.copy(estimatedPrice = "  -  ")
        }
    }

    /**
     * With exactly one vehicle it is chosen even if already parked; with several, the stored
     * default vehicle is chosen when present and free, else the first free one; with none, or all
     * busy, it returns null and leaves the selection unchanged.
     */
    private fun tryGetPreselectedVehicle(vehicles: List<VehicleUiModel>): VehicleUiModel? {
        var preselectedVehicle: VehicleUiModel? = null

        if (vehicles.size == 1) {
            preselectedVehicle = vehicles.first()
            setSelectedPlateAndId(preselectedVehicle.plateNumber, preselectedVehicle.id)
        } else if (vehicles.size > 1) {
            // The context is needed only here, to read the default vehicle id from Preferences.
            val context = engine.contextProvider.get()
            val defaultVehicleId = Preferences.getDefaultVehicleId(context)

            if (defaultVehicleId != null) {
                val candidate = vehicles.firstOrNull { it.id == defaultVehicleId }

                if (candidate != null && !candidate.hasActiveParking) {
                    preselectedVehicle = candidate
                    setSelectedPlateAndId(preselectedVehicle.plateNumber, preselectedVehicle.id)
                }
            }

            if (preselectedVehicle == null) {
                val firstAvailableVehicle = vehicles.firstOrNull { !it.hasActiveParking }

                if (firstAvailableVehicle != null) {
                    preselectedVehicle = firstAvailableVehicle
                    setSelectedPlateAndId(preselectedVehicle.plateNumber, preselectedVehicle.id)
                }
            }
        }

        return preselectedVehicle
    }

    fun dismissVehicleUnavailableDialog() {
        _dialogState.value = _dialogState.value?.copy(showVehicleUnavailableDialog = false)
    }

    fun setStallCode(stallCode: String) {
        _state.value = _state.value?.copy(insertedStallCode = stallCode)
    }

    fun setSelectedPlateAndId(selectedPlateNumber: String?, selectedVehicleId: String?) {
        _state.value = _state.value?.copy(selectedPlateNumber = selectedPlateNumber, selectedVehicleId = selectedVehicleId)
    }

    /**
     * Both the zone detail and a successful estimate are needed, so tryEstimateParkingPrice has to
     * succeed before the payment view can get a ticket.
     */
    fun getDataForPaymentView(): ParkingTicket? {
        val parkingZoneDto = _state.value?.parkingZoneDetailDto

        return if (parkingZoneDto != null && parkEstimateUiModel != null)
            ParkingTicket(
                parkEstimateUiModel!!,
                ParkingZoneUiModel.fromParkingZoneDto(parkingZoneDto)
            ) else null
    }

    /**
     * Picks a vehicle and clears the unavailable-vehicle dialog state in one step, including the
     * stored plate number.
     */
    fun setSelectedPlateAndResetUnavailablePlateNumber(selectedPlateNumber: String, selectedVehicleId: String) {
        _state.value = _state.value?.copy(selectedPlateNumber = selectedPlateNumber, selectedVehicleId = selectedVehicleId)
        _dialogState.value = _dialogState.value?.copy(showVehicleUnavailableDialog = false, unavailableVehiclePlateNumber = null)
    }

    /**
     * Only the end date is checked; the zone detail and the selected vehicle id are dereferenced
     * with !! inside the coroutine and must already be set.
     */
    fun startParking(secret: String) {
        if (_state.value?.userPickedEndDate == null) return

        viewModelScope.launch {
            val state = _state.value!!
            engine.parkingRepository.startParking(
                state.parkingZoneDetailDto!!.id,
                state.selectedVehicleId!!,
                state.userPickedEndDate!!.endParkingDateTime,
                state.insertedStallCode,
                secret,
            ).collect {
                // Results go through postValue; several posts made before the main thread runs
                // deliver only the last value to observers.
                when (it) {
                    is ApiResponse.Loading -> _performingParking.postValue(true)

                    is ApiResponse.Failure -> {
                        _performingParking.postValue(false)
                        Log.d("ApiError", it.errorMessage)
                        _parking.postValue(
                            ParkingData(
                                errorType = ErrorType.ParkingCanceled
                            )
                        )
                    }

                    is ApiResponse.Success -> {
                        _performingParking.postValue(false)
                        // Exceptions thrown while mapping the response go to onFailure, which
                        // posts them together with ParkingCanceled; a null mapping result is also
                        // reported as ParkingCanceled.
                        runCatching { ParkingUiModel.fromParkingStartDto(it.data) }
                            .onSuccess { successParkingUiModel ->
                                if (successParkingUiModel == null) {
                                    _parking.postValue(
                                        ParkingData(
                                            errorType = ErrorType.ParkingCanceled
                                        )
                                    )
                                    return@onSuccess
                                }

                                // PREAUTHORIZED posts only the parking id; SCA_REQUIRED also posts
                                // the SCA data; any status not listed here posts nothing at all.
                                when (successParkingUiModel.paymentStatus) {
                                    PaymentStatus.PREAUTHORIZED -> {
                                        _parking.postValue(
                                            ParkingData(
                                                parkingId = successParkingUiModel.id,
                                            )
                                        )
                                    }

                                    PaymentStatus.SCA_REQUIRED -> {
                                        val clientSecret = successParkingUiModel.payment?.scaData?.clientSecret
                                        // A missing or blank client secret leaves no way to
                                        // complete SCA, so it is reported as a payment error with
                                        // no parking id.
                                        if (clientSecret.isNullOrBlank()) {
                                            _parking.postValue(
                                                ParkingData(
                                                    errorType = ErrorType.PaymentError
                                                )
                                            )
                                        } else {
                                            _parking.postValue(
                                                ParkingData(
                                                    parkingId = successParkingUiModel.id,
                                                    scaData = successParkingUiModel.payment?.scaData,
                                                )
                                            )
                                        }
                                    }

                                    PaymentStatus.FAILED,
                                    PaymentStatus.CANCELED,
                                    PaymentStatus.REFUNDED -> {
                                        // A failed parking status is reported as a cancelled
                                        // parking; otherwise the parking stands but the payment
                                        // did not, so it is a payment error.
                                        if (successParkingUiModel.parkingStatus == ParkingStatus.FAILED) {
                                            _parking.postValue(
                                                ParkingData(
                                                    errorType = ErrorType.ParkingCanceled
                                                )
                                            )
                                        } else {
                                            _parking.postValue(
                                                ParkingData(
                                                    errorType = ErrorType.PaymentError
                                                )
                                            )
                                        }
                                    }

                                    else -> Unit
                                }
                            }
                            .onFailure {
                                _parking.postValue(
                                    ParkingData(
                                        exception = it,
                                        errorType = ErrorType.ParkingCanceled
                                    )
                                )
                            }
                    }
                }
            }
        }
    }

    /**
     * Declared before ticker so it holds the current minute before the timer thread first reads
     * it; the immediate first tick therefore sees no change and triggers no refresh.
     */
    private var lastMinute: Int = Date().extractMinutes()

    // Refreshes the picked end time every time the clock minute changes
    private val ticker: Timer =
        timer(name = "Ticker", daemon = false, initialDelay = 0, period = 1000, action = {
            val minutes = Date().extractMinutes()

            if (minutes != lastMinute) {
                // The timer action runs on its own thread, so LiveData is written here with
                // postValue and _state is written inside a coroutine on viewModelScope.
                lastMinute = minutes
                _isSelectingFromWheel.postValue(false)

                viewModelScope.launch {
                    // The end time is rebuilt from the stored angle, so the same wheel position
                    // yields an end time that moves forward with the clock; without a picked date,
                    // angle 0f is used.
                    val updatedState = _state.value?.copy(
                        userPickedEndDate = _state.value?.userPickedEndDate?.angle?.toPickedTime()
                            ?: 0f.toPickedTime()
                    )
                    _state.value = updatedState
                    // Emits the minute with the same state that was set, so observers check parking
                    // data against the value just computed rather than a possibly stale _state.
                    _tickForCheckingParkingData.value =
                        Pair(
                            minutes, updatedState
                        )
                }
            }
        })

    override fun onCleared() {
        super.onCleared()
        // The timer thread is not a daemon and keeps running until canceled, so without this it
        // would keep ticking and holding on to this view model after it is cleared.
        ticker.cancel()
    }

    /**
     * A successful start fills parkingId, plus scaData when SCA is needed; a failure fills
     * errorType, and exception only when the response could not be mapped.
     */
    internal data class ParkingData(
        val parkingId: String? = null,
        val scaData: ScaDataUiModel? = null,
        val exception: Throwable? = null,
        val errorType: ErrorType? = null
    )

    internal sealed class ErrorType {
        object PaymentError : ErrorType()
        object ParkingCanceled : ErrorType()
    }

    /**
     * PreLoading is set at the start of preLoad, PreLoadingFailed by either fetch, and
     * PreLoadingEnded at the end of preLoad or by dismissPreloadError.
     */
    internal sealed class PreLoadingStatus {
        internal object PreLoading : PreLoadingStatus()
        internal object PreLoadingEnded : PreLoadingStatus()
        internal object PreLoadingFailed : PreLoadingStatus()
    }
}
