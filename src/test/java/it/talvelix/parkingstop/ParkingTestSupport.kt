package it.talvelix.parkingstop

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import it.talvelix.backend.Backend
import it.talvelix.parkingstop.analytics.AnalyticEvent
import it.talvelix.parkingstop.payment.ParkingTicket
import it.talvelix.parkingstop.payment.SecretDataForSCA
import it.talvelix.parkingstop.utils.PlacesProxy
import org.robolectric.Shadows.shadowOf

/** A dialog the SDK asked the host to show: its texts and its buttons. */
class ShownDialog(
    val title: String,
    val message: String,
    val buttons: Pair<Pair<String, (Context) -> Unit>, Pair<String, (Context) -> Unit>?>,
) {
    fun pressPositive(context: Context) = buttons.first.second(context)
}

/**
 * Builds the parking SDK as the app's ParkingStopSDKWrapperImpl does (same API path, user, token), pointed
 * at the backend stand-in, and records what it hands back to the host: dialogs, payments, events.
 */
class ParkingTestSupport : AutoCloseable {
    val backend: Backend = Backend.startForApp()
    val context: Context = ApplicationProvider.getApplicationContext()
    val dialogs = mutableListOf<ShownDialog>()
    val events = mutableListOf<AnalyticEvent>()
    val paidTickets = mutableListOf<ParkingTicket>()
    var cancelled = 0

    /** What the payment part answers: unpaid unless a test sets a nonce. */
    var paymentNonce: String? = null

    init {
        // The host app sets up Places at start (DraleLia does), before any parking screen opens.
        PlacesProxy.initialize(context, "key", "keyWeb")
    }

    val sdk: ParkingStopSdk = ParkingStopSdkBuilder()
        .apiParams(ApiParams(accessToken = "token-1", baseApiUrl = "https://api.example/datasrv/api-gw/sosta-backend/v1/", authUserId = USER))
        .themeParams(ThemeParams(0xFF2196F3.toInt(), 0xFFFFC107.toInt(), 0xFFFFFFFF.toInt(), 0xFF000000.toInt(), 0xFFE91E63.toInt()))
        .parkingStopSdkDelegate(object : ParkingStopSdkDelegate {
            override fun success(parkingSlotId: String) {}
            override fun cancel() {
                cancelled++
            }
        })
        .parkingPaymentDelegate(object : ParkingPaymentDelegate {
            override fun requestSCA(context: Context, secret: SecretDataForSCA, completion: (result: Result<Unit>) -> Unit) =
                completion(Result.failure(IllegalStateException("not authorised")))

            override fun dismissPaymentView(context: Context, exception: Throwable?) {}

            override fun presentPaymentView(ticket: ParkingTicket, context: Context, completion: (result: Result<String>) -> Unit) {
                paidTickets += ticket
                val nonce = paymentNonce
                completion(if (nonce != null) Result.success(nonce) else Result.failure(IllegalStateException("unpaid")))
            }
        })
        .parkingStopAnalyticsDelegate(object : ParkingStopAnalyticsDelegate {
            override fun logEvent(eventName: AnalyticEvent) {
                events += eventName
            }
        })
        .contextProvider(object : ContextProvider {
            override fun get(): Context = context
        })
        .dialogBuilder { _, title, message, buttons -> dialogs += ShownDialog(title, message, buttons) }
        .key("key")
        .keyWeb("keyWeb")
        .userLocation(45.4642, 9.19)
        .build()

    fun vehicles(): List<JsonObject> = backend.collection("parkingVehicles")

    fun addVehicle(id: String, name: String, plate: String): JsonObject = JsonObject().apply {
        addProperty("_id", id)
        addProperty("name", name)
        addProperty("plateNumber", plate)
        addProperty("userId", USER)
        backend.collection("parkingVehicles").add(this)
    }

    /** Lets the app's requests (on IO threads) and the main looper run until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    override fun close() = backend.close()

    companion object {
        const val USER = "user-1"
    }
}
