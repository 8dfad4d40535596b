/*
 * Contract for a parking SDK adapter: initialize it with a context and payment and analytics
 * callbacks, then open its screens, and dispose it to allow a fresh initialization.
 */
package it.talvelix.feature.parking

import android.content.Context
import it.talvelix.feature.payments.PaymentsCallbacks

interface ParkingSDKWrapper {

    fun initializeParkingSDK(
        context: Context,
        paymentsCallbacks: PaymentsCallbacks,
        analyticsCallback: ParkingAnalyticsCallbacks,
    )

    fun launchParkingSDKActivity()

    fun launchParkingSDKDetailActivity(parkingSlotId: String)

    fun disposeParkingSDK()
}
