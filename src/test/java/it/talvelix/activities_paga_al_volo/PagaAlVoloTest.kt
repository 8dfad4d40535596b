/*
 * Tests the pay-on-the-fly flow from QR scan to payment and rating. payTaxi builds the scanner,
 * grants it the camera, hands it an encoded QR matrix through Camera2Config.StandIn, then builds
 * PagaAlVoloActivity from the intent the scanner started and types an amount into the dialog that
 * screen opens. The tests check what the rule's backend stored in its pav_payments and feedbacks
 * collections. They pass each activity's result back to its caller by hand, because a
 * Robolectric-built activity gets no result unless receiveResult is called. signIn runs before
 * each test, and stop passes null to hold after each one so a held code is not read by a later
 * test.
 */
package it.talvelix.activities_paga_al_volo

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.camera.camera2.Camera2Config
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.payments.signInWithCard
import it.talvelix.ui.view.signup.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Paying a taxi on the fly: the scanner reads the QR code on the driver's card from the camera, then the amount, the card, a rating. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class PagaAlVoloTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend
    /**
     * Set only inside payTaxi; the first test reads it afterwards to deliver the payment screen's
     * result, so payTaxi must run first.
     */
    private lateinit var scanner: QrScannerActivity

    @Before
    fun signIn() {
        // Runs before any activity is built, so every screen below starts with a signed-in user
        // who has a card.
        backend.signInWithCard("tok-pav")
    }

    @After
    fun stop() {
        Camera2Config.StandIn.hold(null)
    }

    /**
     * The scanner, as Servizi opens it, asks for the camera with its button; once allowed, it shows the camera, reads the
     * code held before it and opens its screen, which asks the amount at once.
     */
    private fun payTaxi(code: String, amount: String): PagaAlVoloActivity {
        // A null second argument is passed as the scanner's launcher does here; setup() takes the
        // activity through create, start and resume.
        scanner = Robolectric.buildActivity(QrScannerActivity::class.java, QrScannerActivity.getIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        val button = scanner.findViewById<TextView>(R.id.permission_button)
        val preview = scanner.findViewById<View>(R.id.preview)
        val bounds = scanner.findViewById<View>(R.id.scan_bounds)
        // Before the permission only the button is visible; the preview and the scan frame stay
        // hidden.
        assertTrue(button.isShown && button.text.isNotBlank() && !preview.isShown && !bounds.isShown)
        button.performClick()
        // Robolectric records the permission request as a started activity; taking it off the
        // queue here means the peek in waitFor later sees only the screen the scanner opens after
        // reading a code.
        shadowOf(scanner).nextStartedActivityForResult // the system's permission dialog, which allows
        val asked = shadowOf(scanner).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions.single())
        // The grant goes into the application's shadow first, so a permission check made inside
        // the callback agrees with the result passed to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric never answers a permission request by itself, so the callback is invoked
        // with the request code the activity used and a single GRANTED result.
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Runs the work the callback posted, so the views are visible and laid out before their
        // heights are compared.
        shadowOf(Looper.getMainLooper()).idle()
        // The preview must be taller than the scan frame it contains, and the frame must have a
        // non-zero height.
        assertTrue(!button.isShown && preview.isShown && bounds.isShown && bounds.height > 0 && preview.height > bounds.height)
        // Width and height of 0 make QRCodeWriter produce the matrix at its natural size, plus
        // quiet zone; the scanner reads that matrix as its next camera frame.
        Camera2Config.StandIn.hold(QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 0, 0))
        // peek leaves the intent queued, so the next line can still take it.
        waitFor("the code read") { shadowOf(scanner).peekNextStartedActivityForResult() != null }
        // Built from the exact intent the scanner sent, so the screen gets whatever extras carry
        // the code that was read.
        val screen = Robolectric.buildActivity(PagaAlVoloActivity::class.java, shadowOf(scanner).nextStartedActivityForResult.intent).setup().get()
        // The screen asks for the amount as soon as it is created, so right after setup() the
        // newest dialog is the amount prompt.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input).setText(amount)
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        return screen
    }

    @Test
    fun aTaxiIsPaidForTheAmountTypedAndThenRated() {
        val screen = payTaxi("TAXI-0042", "15,50")
        waitFor("the driver") { screen.findViewById<TextView>(R.id.rideName).text.contains("Radio Taxi 42") }
        // Either decimal separator is accepted, since the shown text depends on the formatting
        // locale.
        assertTrue(Regex("15[.,]50").containsMatchIn(screen.findViewById<TextView>(R.id.paymentAmount).text))
        assertTrue(screen.findViewById<View>(R.id.paymentAmount).height > 0 && screen.findViewById<View>(R.id.paymentMethodContainer).height > 0 && screen.findViewById<View>(R.id.nextButton).height > 0)
        // The amount typed as "15,50" is stored as the integer 1550, in hundredths.
        assertEquals(1550, backend.collection("pav_payments").single().get("amount").asInt)
        // a finger on the ride's price reaches its row, which asks the amount again
        val asking = ShadowDialog.getLatestDialog()
        // The price text is not clickable itself; the loop climbs its parents until it reaches the
        // clickable row.
        var row: View = screen.findViewById(R.id.ridePriceAmount)
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        val again = ShadowDialog.getLatestDialog()
        // Compared by identity: the price row must open a new dialog, not leave the first one
        // showing.
        assertTrue(again !== asking && again.isShowing)
        again.dismiss()

        // paid with the card the user chose, as the backend holds the choice
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        // The card confirmation returns the Succeeded status set just above, so the payment goes
        // through.
        screen.findViewById<View>(R.id.nextButton).performClick()

        waitFor("the rating screen") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(screen).nextStartedActivityForResult
        // The rating screen is built from the intent the payment screen started, so it gets the
        // ride's extras.
        val feedback = Robolectric.buildActivity(PagaAlVoloFeedbackActivity::class.java, asked.intent).setup().get()
        feedback.findViewById<View>(R.id.positive_button).performClick()
        // The feedback activity finishes only after the backend has taken the rating, so the
        // feedbacks collection can be read right after.
        waitFor("the rating sent") { feedback.isFinishing }
        assertEquals("POSITIVE", backend.collection("feedbacks").single().get("feedback").asString)

        // Order matters: the payment screen sets its own result only after it receives the rating
        // screen's result, and that result is what the next line passes to the scanner.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(feedback).resultCode, shadowOf(feedback).resultIntent)
        shadowOf(scanner).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertTrue(scanner.isFinishing)
        // The card the backend holds for the user is stored as payment type CREDIT_CARD.
        assertEquals("CREDIT_CARD", backend.collection("pav_payments").single().get("payment_type").asString)
    }

    @Test
    fun aCodeNoDriverCarriesShowsTheFailure() {
        val screen = payTaxi("NOT-A-TAXI", "10")
        // The backend knows no driver for the code "NOT-A-TAXI", so the screen shows the payment
        // failure title.
        waitFor("the failure") { shownDialogTexts().contains(screen.getString(R.string.paga_al_volo_payment_failure_title)) }
        // A failed lookup stores nothing, so the payments collection stays empty.
        assertTrue(backend.collection("pav_payments").isEmpty())
    }
}
