/*
 * Holds the settings that PaymentsSdkBuilder.build() assigns, in lateinit fields that throw if
 * read before then. It also exposes a read-only LiveData of PaymentsLiveData events.
 */
package it.dralelia.paymentskit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class PaymentsConfig @Inject constructor() {

    /* SDK Details */
    lateinit var sdkParams: SdkParams

    /* Theme */
    lateinit var themeParams: ThemeParams

    /* App Context Provider */
    lateinit var contextProvider: ContextProvider

    /* Payments Delegate */
    lateinit var paymentsDelegate: PaymentsDelegate

    private val _liveData = MutableLiveData<PaymentsLiveData>()
    val liveData: LiveData<PaymentsLiveData>
        get() = _liveData
    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun updateLiveData(data: PaymentsLiveData) {
        _liveData.value = data
    }
}
