package it.talvelix.activities_home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.gson.JsonObject
import com.loopj.android.http.JsonHttpResponseHandler
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.stripe.android.Stripe
import it.talvelix.R
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.activities_ride.RideActivity
import it.talvelix.backend.Backend
import it.talvelix.backend.HomeExtraRoutes
import it.talvelix.connection.TalvelixRestClient
import it.talvelix.data.model.Mobile
import it.talvelix.data.model.SendSmsRequest
import it.talvelix.data.model.UserRequest
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.models.EARequests
import it.talvelix.models.EAUser
import it.talvelix.models.enums.RequestsStatusEnum
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.start.setDeviceAndroidId
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor

/** Signs the seed user in as the sign-in screens do on a device (its ANDROID_ID set): SMS code, sign-in, tokens, then the user. */
internal fun signIn(backend: Backend) {
    ApplicationProvider.getApplicationContext<Application>().setDeviceAndroidId()
    val repository = get(DraleliaRepository::class.java)
    val sms = repository.sendSms(SendSmsRequest(SendSmsRequest.Mobile("+39", "3471234567"))).blockingFirst()
    val code = backend.collection("verifications").first { it.get("request_id").asString == sms.request_id }.get("code").asString
    val response = repository.signIn(UserRequest(request_id = sms.request_id, code = code, mobile = Mobile("+39", "3471234567"))).blockingFirst()
    repository.setToken(response.tokens).blockingFirst()
    var saved = false
    repository.getUser().subscribe { saved = true }
    waitFor("the user") { saved }
    assertTrue(EAUser.getInstance().isLogged)
}

/** The seed user pays rides on board, though holding a card. */
internal fun Backend.payOnBoard() = collection("users").first().getAsJsonObject("payment_account")
    .add("selected", JsonObject().apply { addProperty("type", "ON_BOARD") })

/** The screen of [type] this one started last, launched as Android would launch it. */
internal fun <T : Activity> Activity.next(type: Class<T>): T {
    val started = generateSequence { shadowOf(this).nextStartedActivity }.toList()
    val intent = started.lastOrNull { it.component?.className == type.name } ?: throw AssertionError("no ${type.simpleName} in $started")
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Hands the result a finished screen set back to the one that started it. */
internal fun Activity.receive(from: Activity) =
    shadowOf(this).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

/** The signed-in seed user's home at the device position, once its planner has the departure there and its fleet. */
internal fun openHome(backend: Backend, lat: Double, lng: Double): ActivityController<HomeActivity> {
    signIn(backend)
    shadowOf(ApplicationProvider.getApplicationContext<Application>())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    FusedLocationProviderClient.setPosition(lat, lng)
    val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    try {
        waitFor("the departure at the user's position") { RequestConfiguration.getInstance().hasDeparture() && RequestConfiguration.getInstance().fleet != null }
    } catch (e: AssertionError) {
        val c = RequestConfiguration.getInstance()
        throw AssertionError("${e.message} (departure: ${c.hasDeparture()}, fleet: ${c.fleet}, asked: ${backend.log.filter { "fleets" in it }})")
    }
    return controller
}

/** After a test of the home: the app's calls still answering land, no ride planned stays. */
internal fun closeHome() {
    // idling alone runs no timers: a late answer's snackbar would otherwise run while the next test's app is set up
    repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    freshApp()
}

/**
 * Each test's backend stand-in, started for its app; after the test the screens it left open close (left on, their
 * pollings and timers called the later tests' stand-ins, with a token those never gave), Koin stops (the next app
 * starts it again), the stand-in closes, and no position, user (nor her token) or Stripe outcome of the test stays for
 * the next one.
 */
open class AppRule : ExternalResource() {
    lateinit var backend: Backend
    private val screens = mutableListOf<Activity>()
    private var app: Application? = null

    override fun before() {
        backend = Backend.startForApp()
        // the tests of the stand-in alone run without an app
        app = runCatching { ApplicationProvider.getApplicationContext<Application>() }.getOrNull()
        app?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
            override fun onActivityDestroyed(activity: Activity) { screens -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    override fun after() {
        // as the screens of the app's process go: the controller Robolectric built each one with takes it to destroyed
        if (app != null) {
            // what their calls hand back lands while they are on, as a person leaves once a screen has answered (a user
            // the home received, drawn on a closed home, failed Glide's load); an answer handed on may start the next call
            do {
                callsAnswered()
                shadowOf(Looper.getMainLooper()).idle()
            } while (!noCallOnItsWay())
            screens.toList().reversed().forEach { ReflectionHelpers.getField<ActivityController<*>?>(shadowOf(it), "controller")?.close() }
            // and what their going posted runs (their compositions' recomposers end there, else later Compose tests never idle)
            shadowOf(Looper.getMainLooper()).idle()
        }
        stopKoin()
        backend.close()
        System.clearProperty(Backend.SETTING)
        forgetPosition()
        Stripe.StandIn.reset()
        EAUser.getInstance().reset()
        HelperKotlinNetwork.authHeader = null
    }
}

/** Each test's app (created before @Before) starts with no ride planned, no user and no rides of an earlier test, as a new process would. */
internal fun freshApp() {
    RequestConfiguration::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    EAUser.getInstance().reset()
    EARequests.getInstance().reset()
}

/** The planner's address rows: departure, then the stops and the destination. */
internal fun HomeActivity.plannerRows() = findViewById<ViewGroup>(R.id.stages).let { s -> (0 until s.childCount).map { s.getChildAt(it) } }

/** Opens a screen from the home, lets [use] work it, and hands its result back as Android does. */
internal fun <T : Activity> ActivityController<HomeActivity>.through(type: Class<T>, open: () -> Unit, use: (T) -> Unit) {
    open()
    // a person leaves the home a moment after tapping, when its calls have answered: the pause cancels those still
    // on their way, and one cancelled as its answer arrives leaves a shut connection in the shared client's pool,
    // on which the next screen's call fails ("Connection already shutdown")
    callsAnswered()
    pause()
    // what the pause posted (the app cancels its pending calls) runs before the next screen starts, as on a device
    shadowOf(Looper.getMainLooper()).idle()
    val screen = get().next(type)
    use(screen)
    waitFor("${type.simpleName} done") { screen.isFinishing }
    get().receive(screen)
    resume()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits until no call of the app's shared client (TalvelixRestClient) nor of its services' OkHttp client is on its way. */
internal fun callsAnswered() = waitFor("the app's calls answered") { noCallOnItsWay() }

/**
 * No call of the app's shared client nor of its services' OkHttp client on its way: an OkHttp call leaves the
 * dispatcher once its answer's headers are in, and holds its connection until the app has read the answer; loopj
 * reads a JSON answer on a thread of its own, outside its pool, and hands it on from there.
 */
internal fun noCallOnItsWay(): Boolean {
    val services = get(OkHttpClient::class.java)
    return (TalvelixRestClient.getClient().threadPool as ThreadPoolExecutor).activeCount == 0 && services.dispatcher.runningCallsCount() == 0
        && services.connectionPool.connectionCount() == services.connectionPool.idleConnectionCount()
        && Thread.getAllStackTraces().values.none { trace -> trace.any { it.className.startsWith(JsonHttpResponseHandler::class.java.name) } }
}

/** On the address search: the place found for [search], picked. */
internal fun pick(search: String) = { screen: SelectAddressActivity ->
    screen.findViewById<SearchView>(R.id.search_view).setQuery(search, false)
    val list = screen.findViewById<ListView>(R.id.place_list)
    fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.address)?.text?.toString() == search }
    waitFor("places for $search") { row() != null }
    tap(row()!!)
}

/** A taxi called from the planner's call button: the ride screen the home opens for it. */
internal fun HomeActivity.callFromPlanner(): RideActivity {
    tap(findViewById<View>(R.id.lsw3Panel).findViewById(R.id.call_now_button))
    // what the home starts meanwhile stands before the ride screen in the queue of started screens
    val started = mutableListOf<Intent>()
    fun ride() = started.lastOrNull { it.component?.className == RideActivity::class.java.name }
    try {
        waitFor("the ride screen") { generateSequence { shadowOf(this).nextStartedActivity }.toCollection(started); ride() != null }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message} (started: $started, dialogs: ${shownDialogTexts()})")
    }
    return Robolectric.buildActivity(RideActivity::class.java, ride()).setup().get()
}

/** The ride the user called last, as the backend holds it. */
internal fun Backend.lastRide(): JsonObject = collection("requests").last()

/** The fleet moves the user's last ride on to [state]; the ride screen shows it at its next refresh. */
internal fun RideActivity.movedOn(backend: Backend, state: String) {
    val ride = backend.lastRide()
    HomeExtraRoutes.moveOn(backend, ride)
    assertEquals(state, ride.get("state").asString)
    shows("the ride $state") { EARequests.getInstance().getRequest(ride.get("_id").asString)?.status == RequestsStatusEnum.toEnum(state) }
}

/** Waits for the ride screen to show what [condition] tells, the clock moving on to its refreshes. */
internal fun RideActivity.shows(what: String, condition: () -> Boolean) {
    waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); condition() }
}

/** Moves the user's last ride on to its end, the user met at the pickup. */
internal fun RideActivity.ridden(backend: Backend, end: String) {
    for (state in listOf("CONFIRMED", "ARRIVING", "ARRIVED")) movedOn(backend, state)
    backend.lastRide().addProperty("position_state", "USER_AT_PICKUP_POINT")
    movedOn(backend, "RUNNING")
    movedOn(backend, end)
}
