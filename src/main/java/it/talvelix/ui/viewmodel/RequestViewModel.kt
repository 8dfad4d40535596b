/*
 * Backs a request screen with three RxJava timers for searching progress, shared-trip countdown
 * and waiting countdown, plus repository calls, each passed to addDisposable with the Resource it
 * feeds. Each timer's Disposable field doubles as its running flag, so a start method does nothing
 * while its timer exists, and the matching stop method disposes and clears it so it can start
 * again. Fetching from history, fetching and polling all feed requestResource, so observers see
 * whichever result came last.
 */
package it.talvelix.ui.viewmodel

import android.view.animation.AccelerateDecelerateInterpolator

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import it.talvelix.data.model.PickupData
import it.talvelix.data.model.ShareTripResponse
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.models.EARequest
import it.talvelix.ui.view.base.Resource

import java.util.Date
import java.util.concurrent.TimeUnit

import org.koin.core.KoinComponent
import org.koin.core.inject

class RequestViewModel : BaseViewModel(), KoinComponent {

    /**
     * A null value means that timer is not running, and a stop call is needed before its start
     * method will create a new one.
     */
    var searchingDisposable: Disposable? = null
    var waitingCountDownDisposable: Disposable? = null
    var sharedCountDownDisposable: Disposable? = null

    var request: EARequest? = null

    private val appRepository: DraleliaRepository by inject()

    val requestResource = Resource<EARequest>()
    val triggerResource = Resource<EARequest>()
    val shareTripResource = Resource<ShareTripResponse>()
    val commessaResource = Resource<EARequest>()
    val pickupResource = Resource<PickupData>()

    val searchingProgress = Resource<Int>()
    val waitingTimeResource = Resource<Long>()
    val missingTimeResource = Resource<String>()

    private var progressInterpolator = AccelerateDecelerateInterpolator()

    companion object {
        const val GOOGLE_DOCS_PREFIX = "https://docs.google.com/viewer?url="
        const val PDF_SUFFIX = ".pdf"
    }

    /**
     * Calls made while a timer is running are ignored, including their arguments.
     */
    fun startSearchingCountDownIfNeeded(stepDurationInSeconds: Int, progressMax: Int) {
        if (searchingDisposable == null) {
            searchingDisposable =
                searchingProgressObservable(stepDurationInSeconds, progressMax).addDisposable(searchingProgress)
        }
    }

    fun stopSearchingCountDown() {
        searchingDisposable?.dispose()
        searchingDisposable = null
    }

    // Ticks every 10 ms and emits an interpolated progress that restarts at each step
    private fun searchingProgressObservable(stepDurationInSeconds: Int, progressMax: Int): Observable<Int> {
        return Observable
            .interval(10, TimeUnit.MILLISECONDS)
            .map {
                // With 10 ms ticks, one step lasts stepDurationInSeconds * 100 ticks, so the value
                // must be positive because it is used as a divisor.
                val stepDurationInHundredthsOfASecond = stepDurationInSeconds * 100
                // For example, a 3 s step gives 300 ticks, and tick 450 gives 150 / 300 = 0.5,
                // which eases to 0.5, so a progressMax of 100 emits 50 before wrapping to 0 at
                // tick 600.
                val progress = (it % stepDurationInHundredthsOfASecond).toFloat() / stepDurationInHundredthsOfASecond
                val emitValue = progressInterpolator.getInterpolation(progress)
                val deltaProgress = progressMax * emitValue
                deltaProgress.toInt()
            }
    }

    fun startSharedCountDownIfNeeded(request: EARequest) {
        if (sharedCountDownDisposable == null) {
            // take() limits the stream to exactly this many ticks, one per second, starting
            // immediately.
            val shareTripTimer = request.sharedCountDownSeconds
            sharedCountDownDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(shareTripTimer.toLong())
                    .map {
                        // Subtracting it + 1 makes the first tick show one second already gone.
                        // With a timer of 90, tick 0 shows 01:29 and tick 89 shows 00:00.
                        String.format(
                            "%02d:%02d",
                            (shareTripTimer - (it + 1)) / 60,
                            (shareTripTimer - (it + 1)) % 60
                        )
                    }.addDisposable(missingTimeResource)
        }
    }

    fun stopSharedCountDown() {
        sharedCountDownDisposable?.dispose()
        sharedCountDownDisposable = null
    }

    fun startWaitingCountDownIfNeeded(request: EARequest) {
        if (waitingCountDownDisposable == null) {
            // take() is sized from the remaining seconds at subscription, while each emission
            // recomputes from the current clock. The stream can stop before reaching 0 when ticks
            // lag, and it emits 0 once if no time remains.
            waitingCountDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(getWaitingMissingSeconds(request) + 1)
                .map {
                    // Each tick reads the clock again, so a delayed tick still shows the true
                    // remaining time rather than a decremented count.
                    getWaitingMissingSeconds(request)
                }.addDisposable(waitingTimeResource)
        }
    }

    /**
     * For example, 125 seconds formats as 02:05, and values of 100 minutes or more show three
     * minute digits.
     */
    fun getMinSecTimeFormat(seconds: Long): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

    private fun getWaitingMissingSeconds(request: EARequest): Long {
        val waitingMissingSeconds =
            request.waitingTime - (Date().time / 1000 - request.timeArrived.time / 1000)
        return if (waitingMissingSeconds <= 0) 0 else waitingMissingSeconds
    }

    fun stopWaitingCountDown() {
        waitingCountDownDisposable?.dispose()
        waitingCountDownDisposable = null
    }

    fun getRequestFromHistory(reqId: String) {
        appRepository.getRequestFromHistory(reqId)
            .addDisposable(requestResource)
    }

    fun shareRequestTrip(reqId: String) {
        appRepository.shareTrip(reqId)
            .addDisposable(shareTripResource)
    }

    fun triggerRequest(reqId: String) {
        appRepository.triggerRequest(reqId)
            .addDisposable(triggerResource)
    }

    fun getRequest(reqId: String) {
        appRepository.getRequest(reqId)
            .addDisposable(requestResource)
    }

    /**
     * The Disposable is returned so the caller can stop polling. Its results share requestResource
     * with getRequest and getRequestFromHistory.
     */
    fun pollRequest(reqId: String, intervalInSeconds: Long): Disposable {
        return appRepository.pollActiveRequestRequest(reqId, intervalInSeconds)
            .addDisposable(requestResource)
    }

    fun updateCommessa(requestId: String, commessaId: String) {
        appRepository.updateCommesse(requestId, commessaId)
            .addDisposable(commessaResource)
    }

    fun getPickupData(pickupId: String) {
        appRepository.getPickupData(pickupId)
            .addDisposable(pickupResource)
    }

    // PDF links are opened through the Google Docs viewer
    fun getPdfRenderingUrl(url: String): String = if (url.endsWith(PDF_SUFFIX)) {
        "$GOOGLE_DOCS_PREFIX$url"
    } else {
        // The suffix match is case-sensitive, so a link ending in .PDF is returned unchanged.
        url
    }
}
