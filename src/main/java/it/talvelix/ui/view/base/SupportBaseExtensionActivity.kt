/*
 * Gives activities direct access to the parking and Tripo SDK wrappers by forwarding every wrapper
 * call to instances fetched from Koin. It also builds the callbacks those SDKs need. The payments
 * callbacks open the payments panel and pass requests to a view model that is only fetched on
 * first use. The analytics callback sends selected parking events to Braze and Firebase.
 * Subclasses pass these callbacks, together with a context, to initializeParkingSDK.
 */
package it.talvelix.ui.view.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import co.fendetor.android.tripo.models.conf.TripoProvider
import com.braze.Braze
import it.talvelix.feature.parking.ParkingAnalyticsCallbacks
import it.talvelix.feature.parking.ParkingSDKWrapper
import it.talvelix.feature.payments.PaymentsCallbacks
import it.talvelix.feature.payments.PaymentsPanelViewModel
import it.talvelix.feature.payments.ui.PaymentsPanelActivity
import it.talvelix.feature.tripo.TripoSDKWrapper
import it.talvelix.feature.tripo.TripoViewModel
import it.talvelix.parkingstop.analytics.AnalyticEvent
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.KoinComponent

abstract class SupportBaseExtensionActivity :
    BaseEmptyActivity(),
    ParkingSDKWrapper,
    TripoSDKWrapper
{

    // SDK wrappers are resolved eagerly from the root scope when the activity is created
    private val parkingSdk: ParkingSDKWrapper = Companion.getKoin().get()
    private val tripoSdk: TripoSDKWrapper = Companion.getKoin().get()
    // Lazy, so the view model is fetched from the activity's Koin container only when a payment
    // callback first runs, not during construction.
    private val viewModel by lazy { getKoin().get<PaymentsPanelViewModel>() }

    val paymentsCallbacks = PaymentsCallbacks(
        { ticket, completion ->
            PaymentsPanelActivity.launch(this)
            viewModel.presentPaymentViewRequested(ticket, completion)
        },
        { error ->
            viewModel.dismissPaymentViewRequested(error)
        },
        { secret, completion ->
            viewModel.requestSCARequested(secret, completion)
        })

    val parkingAnalyticsCallbacks = ParkingAnalyticsCallbacks { event ->
        when(event) {
            AnalyticEvent.VEHICLE_ADDED -> {
                Braze.getInstance(this).logCustomEvent("vehicle_added")
                FirebaseAnalyticsUtils.sendTrackerAction("MAAS", "VEHICLE_ADDED")
            }
            AnalyticEvent.PARKING_STARTED -> FirebaseAnalyticsUtils.sendTrackerAction("MAAS", "PARKING_STARTED")
            AnalyticEvent.PARKING_START -> FirebaseAnalyticsUtils.sendTrackerAction("MAAS", "PARKING_START")
            AnalyticEvent.PARKING_ENDED -> FirebaseAnalyticsUtils.sendTrackerAction("MAAS", "PARKING_ENDED")
            else -> Unit
        }
    }

    // Each override below forwards its arguments unchanged to the matching Koin-resolved delegate
    // and returns its result.
    override fun disposeParkingSDK() = parkingSdk.disposeParkingSDK()

    override fun initializeParkingSDK(
        context: Context,
        paymentsCallbacks: PaymentsCallbacks,
        analyticsCallback: ParkingAnalyticsCallbacks
    ) = parkingSdk.initializeParkingSDK(context, paymentsCallbacks, analyticsCallback)

    override fun initializeTripoSDK(
        activity: AppCompatActivity,
        tripoViewModel: TripoViewModel,
        onError: (Throwable) -> Unit,
        completion: () -> Unit
    ) = tripoSdk.initializeTripoSDK(activity, tripoViewModel, onError, completion)

    override fun launchParkingSDKActivity() = parkingSdk.launchParkingSDKActivity()

    override fun launchParkingSDKDetailActivity(parkingSlotId: String) = parkingSdk.launchParkingSDKDetailActivity(parkingSlotId)

    override fun launchTripoSDKActivity() = tripoSdk.launchTripoSDKActivity()

    override fun launchTripoSDKDetailActivity(
        tripoItemId: Int,
        provider: TripoProvider,
        activity: AppCompatActivity,
        tripoViewModel: TripoViewModel
    ) = tripoSdk.launchTripoSDKDetailActivity(tripoItemId, provider, activity, tripoViewModel)

    override fun logoutTripoSDK() = tripoSdk.logoutTripoSDK()

    // The companion is the KoinComponent whose getKoin() the SDK field initializers call.
    companion object : KoinComponent

}
