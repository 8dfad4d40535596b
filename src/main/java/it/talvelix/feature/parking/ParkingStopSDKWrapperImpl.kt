/*
 * Builds and holds one ParkingStopSdk instance, connecting the parking SDK to the app's session,
 * payments, analytics, navigation, theme and dialog helpers. initializeParkingSDK must run first.
 * It reads the token and user id from the session singletons and builds the SDK only if both exist
 * and no instance is held. Its delegates forward payment, analytics and success events to the
 * callbacks passed in. The launch methods act on the held instance, and disposeParkingSDK drops it
 * so a later call can build a new one.
 */
package it.talvelix.feature.parking

import android.content.Context
import it.talvelix.R
import it.talvelix.feature.parking.data.remote.SOSTA_PARKING_SDK_URL
import it.talvelix.feature.payments.PaymentsCallbacks
import it.talvelix.feature.payments.sosta.toDraleliaPaymentError
import it.talvelix.feature.payments.sosta.toDraleliaPaymentTicket
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.parkingstop.ApiParams
import it.talvelix.parkingstop.ContextProvider
import it.talvelix.parkingstop.ParkingPaymentDelegate
import it.talvelix.parkingstop.ParkingStopAnalyticsDelegate
import it.talvelix.parkingstop.ParkingStopSdk
import it.talvelix.parkingstop.ParkingStopSdkBuilder
import it.talvelix.parkingstop.ParkingStopSdkDelegate
import it.talvelix.parkingstop.ThemeParams
import it.talvelix.parkingstop.analytics.AnalyticEvent
import it.talvelix.parkingstop.payment.ParkingTicket
import it.talvelix.parkingstop.payment.SecretDataForSCA
import it.talvelix.ui.Navigator
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.GeoLocationUtils
import it.talvelix.utility.Utils
import kotlin.Result
import kotlin.Unit

class ParkingStopSDKWrapperImpl : ParkingSDKWrapper {

    /**
     * Null before initialization, after dispose, or when initialization stopped for lack of a
     * token or user id; it is public and mutable, so outside code can also replace it.
     */
    var parkingSDK: ParkingStopSdk? = null

    private val isInitialized get() = parkingSDK != null

    override fun initializeParkingSDK(
        context: Context,
        paymentsCallbacks: PaymentsCallbacks,
        analyticsCallback: ParkingAnalyticsCallbacks,
    ) {
        // While an instance is held, later calls keep the first SDK, so their context and
        // callbacks are ignored until disposeParkingSDK clears it.
        if (isInitialized)
            return // No need to initialize parking SDK twice

        // ParkingSDK cannot be initialized in a scenario where is not possible to retrieve the token
        val token = EASession.getInstance().token ?: return
        // Like a missing token, a missing user id leaves parkingSDK null, so both launch methods
        // do nothing.
        val userId = EAUser.getInstance().id ?: return

        // Every delegate below captures this call's context and callbacks, which stay in use for
        // as long as the built SDK is held.
        parkingSDK = ParkingStopSdkBuilder()
            .apiParams(
                ApiParams(
                    accessToken = token,
                    baseApiUrl = "https://api.example/datasrv/$SOSTA_PARKING_SDK_URL",
                    authUserId = userId,
                )
            )
            .parkingStopSdkDelegate(
                object : ParkingStopSdkDelegate {
                    // On success the app opens its own detail screen for the slot, using the
                    // context given at initialization.
                    override fun success(parkingSlotId: String) {
                        Navigator.goToParkingDetailActivity(
                            context,
                            parkingSlotId
                        )
                    }

                    override fun cancel() {}
                }
            )
            .parkingPaymentDelegate(
                object : ParkingPaymentDelegate {
                    // When no exception is given, null is passed on as the payment error.
                    override fun dismissPaymentView(context: Context, exception: Throwable?) {
                        paymentsCallbacks.dismissPaymentView(
                            exception?.toDraleliaPaymentError(),
                        )
                    }

                    // The ticket is converted to the app's payment model, and the SDK's completion
                    // is passed through untouched, so the payments side reports the result string
                    // straight back to the SDK.
                    override fun presentPaymentView(
                        ticket: ParkingTicket,
                        context: Context,
                        completion: (Result<String>) -> Unit,
                    ) {
                        paymentsCallbacks.presentPaymentView(
                            ticket.toDraleliaPaymentTicket(),
                            completion,
                        )
                    }

                    // Only the secret string is forwarded; the context argument goes unused.
                    override fun requestSCA(
                        context: Context,
                        secret: SecretDataForSCA,
                        completion: (Result<Unit>) -> Unit,
                    ) {
                        paymentsCallbacks.requestSCA(
                            secret.secret,
                            completion,
                        )
                    }
                }
            )
            .parkingStopAnalyticsDelegate(object : ParkingStopAnalyticsDelegate {
                override fun logEvent(event: AnalyticEvent) {
                    analyticsCallback.logEvent(event)
                }
            })
            .themeParams(
                ThemeParams(
                    mainTintColor = Utils.getColor(context, R.color.accent),
                    secondaryColor = Utils.getColor(context, R.color.buttonPrimary),
                    textColorOnMain = Utils.getColor(context, R.color.accentText),
                    textColorOnSecondary = Utils.getColor(context, R.color.buttonPrimaryText),
                    textColorOverlap = Utils.getColor(context, R.color.overlap)
                )
            )
            .contextProvider(
                object : ContextProvider {
                    // Always returns the context captured at initialization.
                    override fun get(): Context {
                        return context
                    }
                }
            )
            .dialogBuilder { dialogContext, title, message, buttons ->
                val dialog = DialogUtils.createTwoButtonsDialog(
                    dialogContext,
                    title,
                    message,
                    buttons.second?.first,
                    buttons.first.first,
                    { _ ->
                        buttons.second?.second?.invoke(dialogContext)
                    },
                    { _ ->
                        buttons.first.second.invoke(dialogContext)
                    }
                )
                // The SDK's optional second button fills the first slot and its first button fills
                // the second, each action called with the dialog's context; show is skipped if the
                // dialog is already showing.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            .key(context.getString(R.string.huawei_api_key))
            .keyWeb(context.getString(R.string.google_places_key_web))
            .run {
                // Adds the user location only when the session has one and it passes validation;
                // otherwise the builder goes on unchanged.
                EASession.getInstance().currentUserLocation?.let { location ->
                    if (GeoLocationUtils.isLocationValid(location))
                        userLocation(location.latitude, location.longitude)
                    else
                        this
                } ?: this
            }
            .build()
    }

    override fun launchParkingSDKActivity() {
        // Does nothing if the SDK was never built or has been disposed.
        parkingSDK?.launch()
    }

    override fun launchParkingSDKDetailActivity(parkingSlotId: String) {
        // Opens the SDK's detail view for the slot; nothing happens while parkingSDK is null.
        parkingSDK?.detail(parkingSlotId)
    }

    /**
     * Only the reference is dropped; nothing is called on the SDK itself.
     */
    override fun disposeParkingSDK() {
        // Reset ParkingSDK so it can be re-initialized
        parkingSDK = null
    }
}
