package it.talvelix.ui.view.signup

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.backend.Backend
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.start.setDeviceAndroidId
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Runs the main looper until the condition holds: the app's calls answer on background threads. */
internal fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** A tap as a person makes it: a second after the last one (the app drops quicker taps); the clock moves, no frames are drawn meanwhile. */
internal fun tap(view: View) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    shadowOf(Looper.getMainLooper()).idle()
    view.performClick()
}

internal fun FragmentActivity.screen() = supportFragmentManager.findFragmentById(R.id.root_content)

internal fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

internal fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** The text of the error snackbar the screen shows, or null. */
internal fun Activity.snackbar(): String? = findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

/** Signs in as the seeded user with that id, on a device (its ANDROID_ID set): the session holds a token the backend knows, the user is fetched as after sign-in. */
internal fun signInAs(backend: Backend, id: String) {
    ApplicationProvider.getApplicationContext<Context>().setDeviceAndroidId()
    backend.find("users", "_id", id).single().addProperty("token", "token-$id")
    EASession.getInstance().token = "token-$id"
    KoinContextHandler.get().get<DraleliaRepository>().getUser().subscribe({}, {})
    waitFor("the signed-in user") { EAUser.getInstance().isLogged }
}
