/*
 * Sends a Firebase RemoteMessage straight to GoogleMessageService.onMessageReceived while
 * ActivitiesActivity is resumed. pushAndOpen waits for the dialog that shows the message, taps its
 * button, and returns the activity the screen started next. The test pushes twice on the same
 * screen: once with the expiry an hour ahead and once an hour past. The first must open
 * TplTicketActivity for "tkt_1", and the second ActivityDetailActivity.
 */
package it.talvelix.notifications

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import it.dralelia.googlepush.GoogleMessageService
import it.talvelix.DraleLiaNew
import it.talvelix.activities_home.AppRule
import it.talvelix.base.Foreground
import it.talvelix.feature.activities.ui.ActivityDetailActivity
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.feature.ticket.ui.TplTicketActivity
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.payments.signIn
import it.talvelix.ui.view.payments.tapDialogButton
import it.talvelix.ui.view.signup.waitFor
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A ticket's push, as Firebase hands it to the app's messaging service, while the user is on the activities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class ServicePushTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    /** Pushes the ticket's notification (a Braze one, code 2101) expiring in that many minutes; taps Open on its dialog. */
    private fun pushAndOpen(screen: ActivitiesActivity, expiresInMinutes: Int): Intent {
        // The offset is minutes × 60,000 ms. For example, 60 gives an hour ahead and -60 an hour
        // ago, formatted in the device's default locale and time zone.
        val expireAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.getDefault()).format(Date(System.currentTimeMillis() + expiresInMinutes * 60_000L))
        val extra = JSONObject().put("code", "2101").put("serviceId", "tkt_1").put("expireAt", expireAt)
            .put("title", "Biglietto Giornaliero").put("message", "Il tuo biglietto scade alle $expireAt")
        // The payload is the flat data map: the "_ab" flag and the JSON carried as a string under
        // "extra".
        val push = RemoteMessage.Builder("app@gcm.googleapis.com").setData(mapOf("_ab" to "true", "extra" to extra.toString())).build()
        // A new service for each push, created and then called directly rather than through a
        // delivered intent.
        Robolectric.buildService(GoogleMessageService::class.java).create().get().onMessageReceived(push)
        waitFor("the dialog") { "Il tuo biglietto scade alle $expireAt" in shownDialogTexts() }
        // Advances the main looper by one second so the dialog's posted and delayed work runs
        // before its button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapDialogButton()
        // nextStartedActivity consumes the start, so the second push's call returns only the
        // activity that push opened.
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun aLiveTicketsPushOpensItsTicketAndAnExpiredOnesItsDetail() {
        backend.signIn("tok-push")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // On a device one Application registers the app-wide Foreground; here each test has its own
        app.registerActivityLifecycleCallbacks(Foreground.getInstance(app))
        // setup() brings the screen to resumed, so it is the activity in front when the pushes
        // arrive.
        val screen = Robolectric.buildActivity(ActivitiesActivity::class.java, Intent(app, ActivitiesActivity::class.java)).setup().get()

        val ticket = pushAndOpen(screen, 60)
        assertEquals(TplTicketActivity::class.java.name, ticket.component!!.className)
        assertEquals("tkt_1", ticket.getStringExtra("extra_id"))
        // The same ticket id, but with an expiry an hour past it must lead to the activity's
        // detail instead.
        assertEquals(ActivityDetailActivity::class.java.name, pushAndOpen(screen, -60).component!!.className)
    }
}
