package it.talvelix.activities_home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.app.Application
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import it.talvelix.R
import it.talvelix.models.EASession
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home as the user opens it in Milan, the position granted and known. */
internal fun openHome(): HomeActivity {
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    FusedLocationProviderClient.setPosition(45.4642, 9.19)
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
    waitFor("the position") { EASession.getInstance().currentUserLocation != null }
    return home
}

/** The intent of the screen of that type this one started (or starts, once what it waits for is in), past the others it started. */
internal fun Activity.started(type: Class<*>): Intent {
    var found: Intent? = null
    waitFor("a ${type.simpleName}") { found = generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component?.className == type.name }; found != null }
    return found!!
}

/** The device forgets the position a test gave it. */
internal fun forgetPosition() = FusedLocationProviderClient.setPosition(null as Location?)

/** The text view showing the text, under the view. */
internal fun View.textView(text: String): TextView? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
    else -> null
}

/** Taps the row of the home's services menu that shows the label. */
internal fun HomeActivity.tapService(label: String) {
    tap(findViewById(R.id.fab_menu))
    waitFor("the service $label") { findViewById<View>(R.id.container).textView(label)?.isShown == true }
    tap(findViewById<View>(R.id.container).textView(label)!!.parent as View)
}

/** The titles of the drawer's menu. */
internal fun HomeActivity.drawerItems(): List<String> {
    val menu = findViewById<NavigationView>(R.id.navigation_drawer).menu
    return (0 until menu.size()).map(menu::getItem).filter { it.isVisible }.map { it.title.toString() }
}

/** Opens the drawer from the toolbar's icon and picks the item: its screen opens once the drawer has closed. */
internal fun HomeActivity.pickInDrawer(id: Int) {
    val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
    tap(findViewById(R.id.drawer_icon))
    // the drawer slides in and out frame by frame
    val frames = { done: () -> Boolean ->
        repeat(50) {
            if (!done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                drawer.computeScroll()
            }
        }
    }
    frames { drawer.isDrawerOpen(GravityCompat.START) }
    check(drawer.isDrawerOpen(GravityCompat.START)) { "the drawer is not open" }
    findViewById<NavigationView>(R.id.navigation_drawer).menu.performIdentifierAction(id, 0)
    frames { !drawer.isDrawerVisible(GravityCompat.START) }
    // the drawer tells it has closed on the next pass of the looper
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits for the view to show all the texts; if it does not, the texts it shows are told. */
internal fun View.waitForTexts(vararg expected: String) = try {
    waitFor(expected.joinToString()) { texts(this).containsAll(expected.toList()) }
} catch (e: AssertionError) {
    throw AssertionError("${e.message}; shown: ${texts(this)}")
}
