package it.talvelix.feature.maas4italy

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import it.talvelix.R
import it.talvelix.backend.Backend
import it.talvelix.feature.maas4italy.ui.Maas4ItalyActivity
import it.talvelix.feature.maas4italy.ui.Maas4ItalyMode
import it.talvelix.models.EAUser
import it.talvelix.ui.view.payments.signIn
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.payments.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Maas4Italy screen the drawer opens, for a user who already joined the experimentation in Rome. */
@RunWith(RobolectricTestRunner::class)
class Maas4ItalyScreenTest {

    private val backend = Backend.startForApp()

    @After
    fun stop() {
        EAUser.getInstance().reset()
        stopKoin()
        backend.close()
    }

    @Test
    fun aUserRegisteredInRomeSeesItsRegistrationInsteadOfTheCodeForm() {
        backend.collection("users").first().add("maas4italy", JsonParser.parseString("""{"active": true, "city_id": "ROMA"}"""))
        backend.signIn("tok-maas")
        val intent = Maas4ItalyActivity.newIntent(ApplicationProvider.getApplicationContext(), Maas4ItalyMode.MODE_BACK)
        val maas = Robolectric.buildActivity(Maas4ItalyActivity::class.java, intent).setup().get()
        waitFor("the registration") { maas.getString(R.string.maas4italy_registered_rome) in texts(maas.window.decorView) }
        maas.findViewById<View>(R.id.back).performClick()
        assertTrue(maas.isFinishing)
    }
}
