/*
 * Drives the app as Android does when something outside it opens it: a view intent carrying a
 * link, a tapped notification, or a message that arrives while screens are up. Most tests first
 * sign the seed user in against the AppRule's backend. They then build the launcher with the
 * intent and build whatever screen it started, so each assertion lands on the screen the link or
 * push resolves to. Pushes enter through GoogleMessageService.onMessageReceived. Their
 * notifications are read back from Robolectric's shadow NotificationManager, whose saved content
 * intents play the part of the tap.
 */
package it.talvelix.activities_home

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.braze.push.BrazeNotificationUtils
import com.google.firebase.messaging.RemoteMessage
import it.dralelia.googlepush.GoogleMessageService
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.SplashScreenActivity
import it.talvelix.base.Foreground
import it.talvelix.feature.activities.ui.ActivityDetailActivity
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.payments.PaymentsListActivity
import it.talvelix.utility.Utils
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.payments.tapDialogButton
import it.talvelix.ui.view.signup.fragments.SignInFragment
import it.talvelix.ui.view.signup.screen
import it.talvelix.ui.view.signup.signInAs
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app opened from outside: a link, a tapped push, a push while the app is open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class LinksAndPushesTest {

    /**
     * A fresh backend for each test; afterwards the rule closes the screens left open, stops Koin
     * and resets the user, so tests do not see each other's state.
     */
    @get:Rule
    val rule = AppRule()
    /**
     * A getter rather than a stored value: rule.backend is lateinit and is only assigned in the
     * rule's before(), which runs after this class is constructed.
     */
    private val backend get() = rule.backend
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The launcher started with the intent, followed to the screen it hands over to. */
    private fun launch(intent: Intent): android.app.Activity {
        // setClass only replaces the component, so the intent's action, data and extras reach
        // SplashScreenActivity as the launcher entry would receive them; setup() runs create,
        // start and resume, where the launcher decides where to go.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent.setClass(app, SplashScreenActivity::class.java)).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        // The started intent names its target only by class name, so the class is loaded
        // reflectively and built with that same intent.
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
    }

    @Test
    fun aLinkToAScreenOpensItForASignedInUser() {
        signInAs(backend, SignedInHomeTest.USER)
        // Only the link's host names the screen; the screen the launcher hands over to must in
        // turn start the payments list.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("dralelia://payment-methods"))).started(PaymentsListActivity::class.java)
    }

    @Test
    fun aLinkToAKindOfActivityWithoutItsIdOpensTheActivities() {
        signInAs(backend, SignedInHomeTest.USER)
        // A kind of activity but no id after it, so the expected screen is the list rather than a
        // detail.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("dralelia://activities/tpl"))).started(ActivitiesActivity::class.java)
    }

    @Test
    fun aNewUsersLinkFillsTheSignUpOrOpensTheSignIn() {
        // Clears the stored session, so the launcher treats whoever opens the link as a new user.
        Utils.deleteCurrentData()
        val preHome = launch(Intent(Intent.ACTION_VIEW, Uri.parse("dralelia://open?type=referral_program&code=giufer")))
        // Read lazily, because the sign-up form may not be inflated yet; the ?. chain gives null
        // until the field exists.
        val referral = { preHome.findViewById<TextView>(R.id.f_sign_up_referral_et)?.text?.toString() }
        // The link carries the code in lower case and the check expects it in upper case, so the
        // form must convert it.
        waitFor("the referral code") { referral() == "GIUFER" }

        // A second launch in the same signed-out state; the cast holds only if the launcher hands
        // this link to PreHomeActivity too.
        val signIn = launch(Intent(Intent.ACTION_VIEW, Uri.parse("dralelia://open?type=signin"))) as PreHomeActivity
        waitFor("the sign-in") { signIn.screen() is SignInFragment }
    }

    @Test
    fun aTappedParkingPushOpensTheParkingsDetail() {
        signInAs(backend, SignedInHomeTest.USER)
        // Braze opens the launcher with the push's data when it has no link, from the activity a tapped notification starts
        val trampoline = Robolectric.buildActivity(android.app.Activity::class.java).get()
        // The app's own keys travel inside the extra bundle; serviceId is the id the detail screen
        // must end up with.
        val extras = Bundle().apply { putString("code", "2002"); putString("serviceId", "p1") }
        BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(trampoline, Intent().putExtra("extra", extras).putExtra("cid", "c1"))
        // The launcher receives what Braze started; its next screen must open the detail, with
        // serviceId passed on as extra_activity_id.
        val detail = launch(shadowOf(trampoline).nextStartedActivity).started(ActivityDetailActivity::class.java)
        assertEquals("p1", detail.getStringExtra("extra_activity_id"))
    }

    @Test
    fun aTappedBrazePushOpensTheScreenItsLinkNames() {
        signInAs(backend, SignedInHomeTest.USER)
        val push = RemoteMessage.Builder("app@gcm.googleapis.com").setData(mapOf("_ab" to "true", "t" to "Pagamenti",
            "a" to "Aggiungi una carta", "uri" to "dralelia://payment-methods")).build()
        // The service is created as the system would create it before delivery, and the message is
        // handed to it directly on the test thread.
        Robolectric.buildService(GoogleMessageService::class.java).create().get().onMessageReceived(push)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Polled rather than read once, in case the notification is posted after onMessageReceived
        // returns.
        waitFor("Braze's notification") { notifications.allNotifications.isNotEmpty() }
        // The tap starts the activity the notification's intent names, as the manifest declares it; it hands the link to the launcher
        val tapped = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        // Resolving through the package manager follows the activity the manifest registers for
        // that intent instead of naming one in the test.
        val target = app.packageManager.resolveActivity(tapped, 0)?.activityInfo?.name ?: throw AssertionError("nothing opens $tapped")
        val trampoline = Robolectric.buildActivity(Class.forName(target).asSubclass(android.app.Activity::class.java), tapped).setup().get()
        launch(trampoline.started(SplashScreenActivity::class.java)).started(PaymentsListActivity::class.java)
    }

    @Test
    fun aTrainPushOnScreenOffersItsDetail() {
        signInAs(backend, SignedInHomeTest.USER)
        // Registered before the screen below is set up, so Foreground sees it come to the front.
        app.registerActivityLifecycleCallbacks(Foreground.getInstance(app))
        val screen = Robolectric.buildActivity(ActivitiesActivity::class.java).setup().get()
        // Here the app's data sits as a JSON string under extra; only the message is checked in
        // the dialog.
        val extra = """{"code": "2202", "serviceId": "trn_1", "title": "Treno in ritardo", "message": "Il tuo treno parte con 10 minuti di ritardo"}"""
        val push = RemoteMessage.Builder("app@gcm.googleapis.com").setData(mapOf("_ab" to "true", "extra" to extra)).build()
        Robolectric.buildService(GoogleMessageService::class.java).create().get().onMessageReceived(push)
        waitFor("the dialog") { "Il tuo treno parte con 10 minuti di ritardo" in shownDialogTexts() }
        tapDialogButton()
        // The dialog's button starts the detail from the screen in front, carrying serviceId as
        // extra_activity_id.
        assertEquals("trn_1", shadowOf(screen).nextStartedActivity.getStringExtra("extra_activity_id"))
    }

    @Test
    fun theAppsOwnReviewPushTappedShowsItsDialogOnTheHome() {
        signInAs(backend, SignedInHomeTest.USER)
        // The app goes to the background: its screens pause (here, one of each kind Foreground tells apart)
        app.registerActivityLifecycleCallbacks(Foreground.getInstance(app))
        Robolectric.buildActivity(HomeActivity::class.java).setup().pause()
        Robolectric.buildActivity(ActivitiesActivity::class.java).setup().pause()
        val text = "Lasciaci una recensione"
        // No _ab key, so this is the app's own push; its title and text come in Italian and
        // English keys.
        val push = RemoteMessage.Builder("app@gcm.googleapis.com").setData(mapOf("code" to "4000",
            "title_it" to "Ti piace l'app?", "title_en" to "Ti piace l'app?", "msg.it" to text, "msg.en" to text)).build()
        Robolectric.buildService(GoogleMessageService::class.java).create().get().onMessageReceived(push)
        // With the screens paused, the push becomes a notification; single() also fails if none or
        // several were posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The home is built with the notification's saved intent, as a tap would open it, and the
        // review dialog must appear on it.
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        waitFor("the review dialog") { text in shownDialogTexts() }
    }

    @Test
    fun theAppsOwnPushOfCode3001OpensTheHome() {
        // No sign-in: the push is handled with no user, and only the notification's target is
        // checked.
        val push = RemoteMessage.Builder("app@gcm.googleapis.com").setData(mapOf("code" to "3001", "msg.it" to "Aggiornamento", "msg.en" to "Update")).build()
        Robolectric.buildService(GoogleMessageService::class.java).create().get().onMessageReceived(push)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // component!! fails on an implicit intent, so the content intent must name HomeActivity
        // explicitly.
        assertEquals(HomeActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
