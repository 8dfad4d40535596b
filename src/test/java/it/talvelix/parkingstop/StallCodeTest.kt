/*
 * Drives the stall code screen, launched with no extras, through its input rule. The confirm
 * button stays disabled until the typed code is long enough. Confirming then finishes with
 * RESULT_OK and returns the code in the "stall_code" extra.
 */
package it.talvelix.parkingstop

import android.app.Activity
import android.widget.EditText
import com.google.android.material.button.MaterialButton
import it.talvelix.parkingstop.buyParking.activities.StallCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StallCodeTest {
    @get:Rule
    val t = ParkingTestSupport()

    @Test
    fun returnsTheStallCodeOnceLongEnough() {
        val activity = Robolectric.buildActivity(StallCodeActivity::class.java).setup().get()
        val code = activity.findViewById<EditText>(R.id.stall_code_edit_text)
        val confirm = activity.findViewById<MaterialButton>(R.id.confirm_stall_code_btn)
        // An empty field keeps confirm disabled from the start.
        assertFalse(confirm.isEnabled)

        code.setText("7")
        assertFalse("one character is too short", confirm.isEnabled)
        // Two characters is the shortest code the screen accepts, since "7" left the button
        // disabled.
        code.setText("42")
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        // The result code and intent are read from the activity's shadow, which records what
        // setResult received.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("42", shadowOf(activity).resultIntent.getStringExtra("stall_code"))
    }
}
