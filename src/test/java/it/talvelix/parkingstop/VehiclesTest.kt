/*
 * Covers the vehicle list and the single-vehicle form against the backend's "parkingVehicles"
 * collection. Selecting a row returns its id and plate as the result. The form creates a vehicle
 * when opened with no VEHICLE_ID. It refuses a plate passed in PLATES_LIST, and it edits or
 * deletes the vehicle whose id it was given. Each check that involves a save waits for the screen
 * to finish, then reads the stored records through the rule.
 */
package it.talvelix.parkingstop

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import it.talvelix.parkingstop.vehicles.activities.SingleVehicleActivity
import it.talvelix.parkingstop.vehicles.activities.VehiclesActivity
import it.talvelix.ui.view.signup.waitFor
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
class VehiclesTest {
    @get:Rule
    val t = ParkingTestSupport()

    /**
     * Opened with no VEHICLE_ID, the form creates a new vehicle. PLATES_LIST gives the plates the
     * user already has, and passing null leaves the extra out.
     */
    private fun newVehicle(platesList: Array<String>? = null) =
        Robolectric.buildActivity(SingleVehicleActivity::class.java, Intent(t.context, SingleVehicleActivity::class.java).apply {
            platesList?.let { putExtra("PLATES_LIST", it) }
        }).setup().get()

    /**
     * Sets both fields in turn; each setText updates the save button's enabled state before the
     * test reads it.
     */
    private fun SingleVehicleActivity.type(name: String, plate: String) {
        findViewById<EditText>(R.id.name_edit_text).setText(name)
        findViewById<EditText>(R.id.plate_edit_text).setText(plate)
    }

    @Test
    fun listsTheUsersVehiclesAndSelectsOne() {
        t.addVehicle("v1", "Panda", "AB123CD")
        val activity = Robolectric.buildActivity(VehiclesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.vehicles_list)
        // With one stored vehicle the adapter counts two items, so the list holds one row beyond
        // the vehicles.
        waitFor("the vehicles") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // A row shows the vehicle's name and plate joined by " - ".
        assertEquals("Panda - AB123CD", row.findViewById<TextView>(R.id.vehicle_name).text.toString())
        assertEquals(
            activity.getString(R.string.user_vehicle_activity_subtitle_with_full_list),
            activity.findViewById<TextView>(R.id.activity_vehicles_subtitle).text.toString()
        )

        // Tapping a row sets the result to that vehicle's id and plate.
        row.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("v1", result.getStringExtra("selected_vehicle_id"))
        assertEquals("AB123CD", result.getStringExtra("selected_vehicle_plate_number"))
    }

    @Test
    fun addsAVehicleTypedIn() {
        val activity = newVehicle()
        val save = activity.findViewById<MaterialButton>(R.id.save_vehicle_button)
        activity.type("Panda", "")
        // A name alone is not enough: an empty plate keeps save disabled.
        assertFalse("a vehicle needs a plate", save.isEnabled)

        activity.type("Panda", "AB123CD")
        assertTrue(save.isEnabled)
        save.performClick()
        waitFor("the vehicle to be created") { activity.isFinishing }

        // single() also checks that exactly one record was created.
        val stored = t.vehicles().single()
        assertEquals("Panda", stored["name"].asString)
        assertEquals("AB123CD", stored["plateNumber"].asString)
        // The new record belongs to the signed-in user without the form asking for it.
        assertEquals(ParkingTestSupport.USER, stored["userId"].asString)
    }

    @Test
    fun refusesAPlateTheUserAlreadyHas() {
        val activity = newVehicle(arrayOf("AB123CD"))
        // The plate differs from the owned one only in case and is still refused, so the
        // comparison ignores case.
        activity.type("Second car", "ab123cd")
        activity.findViewById<MaterialButton>(R.id.save_vehicle_button).performClick()

        assertEquals(activity.getString(R.string.save_vehicle_error_dialog_title), t.dialogTitle())
        // A refused plate stores nothing and leaves the form open behind its error dialog.
        assertTrue(t.vehicles().isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun editsAndDeletesAVehicle() {
        t.addVehicle("v1", "Panda", "AB123CD")
        // The same intent, with VEHICLE_ID "v1", opens the form in edit mode twice: once to rename
        // the vehicle, once to delete it.
        val edit = Intent(t.context, SingleVehicleActivity::class.java).putExtra("VEHICLE_ID", "v1")
        var activity = Robolectric.buildActivity(SingleVehicleActivity::class.java, edit).setup().get()
        val name = activity.findViewById<EditText>(R.id.name_edit_text)
        waitFor("the vehicle") { name.text.toString() == "Panda" }
        val save = activity.findViewById<MaterialButton>(R.id.save_vehicle_button)
        // In edit mode, save stays disabled until a field differs from the loaded vehicle.
        assertFalse("nothing changed yet", save.isEnabled)

        name.setText("Family car")
        save.performClick()
        // A val fixes the instance that the wait reads, because activity is reassigned further
        // down.
        val finishing = activity
        waitFor("the update") { finishing.isFinishing }
        assertEquals("Family car", t.vehicles().single()["name"].asString)
        // The update changes only the name and keeps the stored plate.
        assertEquals("AB123CD", t.vehicles().single()["plateNumber"].asString)

        // A new activity must load the renamed vehicle from the backend, which proves the rename
        // was stored.
        activity = Robolectric.buildActivity(SingleVehicleActivity::class.java, edit).setup().get()
        val loaded = activity.findViewById<EditText>(R.id.name_edit_text)
        waitFor("the vehicle") { loaded.text.toString() == "Family car" }
        // Deleting asks for confirmation first; only the positive button removes the record.
        activity.findViewById<TextView>(R.id.delete_vehicle_button).performClick()
        t.pressPositive()
        val deleting = activity
        waitFor("the deletion") { deleting.isFinishing }

        assertTrue(t.vehicles().isEmpty())
        // The finished form reports which vehicle it deleted in its result.
        assertEquals("v1", shadowOf(activity).resultIntent.getStringExtra("deleted_vehicle_id"))
    }
}
