package it.talvelix.parkingstop

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.HomeActivity
import it.talvelix.activities_home.openHome
import it.talvelix.activities_home.tapService
import it.talvelix.feature.parking.ParkingSDKWrapper
import it.talvelix.feature.parking.ParkingStopSDKWrapperImpl
import it.talvelix.ui.view.payments.signInWithCard
import it.talvelix.ui.view.signup.signInAs
import it.talvelix.ui.view.signup.waitFor
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Parking as a signed-in user opens it: the home (which starts the parking SDK for the user), its services
 * menu, "Sosta". The SDK's dialogs are the app's dialogs on screen.
 */
class ParkingTestSupport : AppRule() {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var home: HomeActivity

    /** What "Sosta" started: the parking zones map. */
    lateinit var zonesMap: Intent

    override fun before() {
        super.before()
        // with a card, which the payments panel pays with, and no car or parking yet (the seed's out)
        listOf("parkingVehicles", "parkings").forEach { backend.collection(it).clear() }
        backend.signInWithCard("token-$USER")
        signInAs(backend, USER)
        home = openHome()
        waitFor("the parking SDK") { (get(ParkingSDKWrapper::class.java) as ParkingStopSDKWrapperImpl).parkingSDK != null }
        home.tapService("Sosta")
        zonesMap = shadowOf(home).nextStartedActivity
    }

    fun vehicles(): List<JsonObject> = backend.collection("parkingVehicles")

    fun addVehicle(id: String, name: String, plate: String): JsonObject = JsonObject().apply {
        addProperty("_id", id)
        addProperty("name", name)
        addProperty("plateNumber", plate)
        addProperty("userId", USER)
        backend.collection("parkingVehicles").add(this)
    }

    private fun dialog() = ShadowDialog.getShownDialogs().last(Dialog::isShowing)

    /** The title of the dialog on screen. */
    fun dialogTitle(): String = dialog().findViewById<TextView>(R.id.title).text.toString()

    /** Presses the dialog's main button. */
    fun pressPositive() = dialog().findViewById<View>(R.id.positive_button).performClick()

    companion object {
        const val USER = "5f1a2b3c4d5e6f7a8b9c0d1e"
    }
}
