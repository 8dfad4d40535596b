/*
 * Checks the profile screen as the seeded user ID against the rule's backend. It covers the fields
 * loaded, the edits saved to the users collection, the options panel with its wheelchair switch, a
 * picture passed through the gallery and crop screens, and account deletion. Before each test
 * EAUser is reset and the user signed in, and after it EASession is reset. waitFor polls until
 * loads or saves show on screen or in the backend's record found by _id. When a screen starts
 * another for a result, the test builds that screen from the recorded intent or hands the result
 * back itself with receiveResult.
 */
package it.talvelix.ui.view.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.HomeActivity
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.ui.view.signup.click
import it.talvelix.ui.view.signup.signInAs
import it.talvelix.ui.view.signup.type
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile screen of the signed-in seeded user: shows the data the backend holds and saves the edits. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileTest {
    @get:Rule
    val rule = AppRule()
    /**
     * This is a getter, so rule.backend is read only once the rule is running.
     */
    private val backend get() = rule.backend

    @Before
    fun setUp() {
        EAUser.getInstance().reset()
        signInAs(backend, ID)
    }

    @After
    fun tearDown() {
        EASession.getInstance().reset()
    }

    @Test
    fun theProfileShowsTheUsersDataAndSavesTheEdits() {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val text = { id: Int -> activity.findViewById<EditText>(id).text.toString() }
        // The loaded name is the sign the data has arrived. The other fields are read straight
        // after without their own waits.
        waitFor("the user's data") { activity.findViewById<EditText>(R.id.name_et)?.text.toString() == "Giulia" }
        assertEquals("Ferrari", text(R.id.surname_et))
        assertEquals("giulia.ferrari@example.com", text(R.id.email_et))
        // Spaces are removed and only the ending is compared, so any prefix or grouping the field
        // shows does not matter.
        assertTrue(text(R.id.phone_et).replace(" ", "").endsWith("3471234567"))

        activity.type(R.id.surname_et, "Ferrari Conti")
        activity.type(R.id.email_et, "giulia.conti@example.com")
        activity.click(R.id.save_profile)
        // Once the save completes, the stored EAUser holds the new e-mail.
        waitFor("the saved e-mail") { EAUser.getInstance().email == "giulia.conti@example.com" }

        // The record is read back from the backend. The untouched name must keep its value next to
        // the two edited fields.
        val stored = backend.find("users", "_id", ID).single()
        assertEquals("Ferrari Conti", stored.get("surname").asString)
        assertEquals("giulia.conti@example.com", stored.get("email").asString)
        assertEquals("Giulia", stored.get("name").asString)

        // a finger on "Opzioni extra" reaches its row, which opens the options
        var row: android.view.View = activity.findViewById<android.widget.TextView>(R.id.profile_txt_blind).also { assertEquals("Opzioni extra", it.text.toString()) }
        // Climbs from the label through its parents until it reaches the clickable row.
        while (!row.isClickable) row = row.parent as android.view.View
        row.performClick()
        // The options panel counts as open only when an OptionProfileFragment is present and
        // visible.
        waitFor("the options") { activity.supportFragmentManager.fragments.any { it is it.talvelix.ui.view.profile.fragments.OptionProfileFragment && it.isVisible } }

        // the wheelchair's kinds show while its switch is on, the foldable one chosen
        val options = activity.supportFragmentManager.fragments.first { it is it.talvelix.ui.view.profile.fragments.OptionProfileFragment }.requireView()
        val wheelchair = options.findViewById<android.widget.Switch>(R.id.switch_disabled)
        val foldable = options.findViewById<android.view.View>(R.id.wheelchair_fold)
        // The switch is turned off first, whatever its loaded state, so the next click is sure to
        // turn it on.
        if (wheelchair.isChecked) wheelchair.performClick()
        assertTrue(!foldable.isShown)
        wheelchair.performClick()
        // Turning it on shows the wheelchair kinds with the foldable one already selected.
        assertTrue(foldable.isShown && foldable.isSelected)
    }

    @Test
    fun aWheelchairSwitchedOffAndOnAgainIsSavedWithTheFoldableOne() {
        // the user keeps a wheelchair that does not fold
        backend.find("users", "_id", ID).single().add("preferences", com.google.gson.JsonParser.parseString(
            """{"wheelchair": true, "wheelchair_type": "WHEELCHAIR_NOT_FOLDABLE"}"""))
        // Signs in again after editing the record, so EAUser picks up the new preferences.
        signInAs(backend, ID)
        waitFor("the stored wheelchair") { EAUser.getInstance().prefWheelchair == it.talvelix.models.enums.ExtrasWheelchairEnum.WHEELCHAIR_NOT_FOLDABLE }
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor("the profile") { activity.findViewById<View>(R.id.profile_txt_blind) != null }
        var row: View = activity.findViewById(R.id.profile_txt_blind)
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // The options open with the switch on, reflecting the stored wheelchair.
        waitFor("the wheelchair's switch on") { activity.findViewById<android.widget.Switch>(R.id.switch_disabled)?.isChecked == true }
        activity.click(R.id.switch_disabled)
        // Switched off and then on again, the switch resets the kind to its default.
        activity.click(R.id.switch_disabled)
        activity.click(R.id.save_profile)
        // Waits for the stored kind to change, then checks what it changed to.
        waitFor("the options saved") { backend.find("users", "_id", ID).single().getAsJsonObject("preferences").get("wheelchair_type").asString != "WHEELCHAIR_NOT_FOLDABLE" }
        // The saved kind is the foldable one, not the kind stored before.
        assertEquals("WHEELCHAIR_FOLDABLE", backend.find("users", "_id", ID).single().getAsJsonObject("preferences").get("wheelchair_type").asString)
    }

    @Test
    fun theTaxCodeSavedShowsWhenTheProfileOpensAgain() {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor("the user's data") { activity.findViewById<EditText>(R.id.name_et)?.text.toString() == "Giulia" }
        activity.type(R.id.profile_social_number_et, "FRRGLI85M41H282X")
        activity.click(R.id.save_profile)
        // The save is complete once the record holds social_number.
        waitFor("the saved profile") { backend.find("users", "_id", ID).single().has("social_number") }

        // A new screen shows the tax code, which proves it was reloaded from the user rather than
        // left over in the first screen.
        val again = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor("the tax code shown again") { again.findViewById<EditText>(R.id.profile_social_number_et)?.text.toString() == "FRRGLI85M41H282X" }
    }

    @Test
    fun aPhotoPickedInTheGalleryAndCroppedIsTheUsersPicture() {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor("the user's data") { activity.findViewById<EditText>(R.id.name_et)?.text.toString() == "Giulia" }
        // The camera and storage permissions are granted before the picture button is clicked, so
        // no permission request comes in the way.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.click(R.id.floating_btn)
        // the gallery hands back a picture, which the crop screen makes square
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        val picture = File(activity.cacheDir, "gallery.jpg")
        // Writes an 800 by 600 JPEG at quality 90 into the cache, which the gallery result then
        // points to.
        picture.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The gallery result leads the screen to start the crop screen for a result.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        val cropped = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        // The crop screen's result code and intent are passed back to the profile screen as they
        // stand after setup.
        shadowOf(activity).receiveResult(crop, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
        // A picture counts as shown only when the image view is visible and has a drawable.
        val shown = { a: ProfileActivity -> a.findViewById<ImageView>(R.id.profile_image).let { it.isShown && it.drawable != null } }
        waitFor("the picture shown") { shown(activity) }
        // The backend's record gains profile_img once the photo is uploaded.
        waitFor("the photo sent") { backend.find("users", "_id", ID).single().has("profile_img") }

        // back on the home, which fetches the user again, the profile opened again shows the picture the backend keeps
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The home screen reloads the user, and EAUser.profileUrl being set shows the reload has
        // finished.
        waitFor("the user fetched again") { EAUser.getInstance().profileUrl != null }
        // Pausing and stopping the home screen leaves the profile screen to open alone, as on
        // returning to it.
        home.pause().stop()
        val again = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // A fresh profile screen shows the picture from the reloaded user.
        waitFor("the picture shown again") { shown(again) }
    }

    @Test
    fun deletingTheAccountSignsTheUserOutToTheHome() {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor("the profile") { activity.findViewById<View>(R.id.profile_txt_blind) != null }
        var row: View = activity.findViewById(R.id.profile_txt_blind)
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // The options panel is open once disable_tv is shown.
        waitFor("the options") { activity.findViewById<View>(R.id.disable_tv)?.isShown == true }
        activity.click(R.id.disable_tv)
        // Tapping disable_tv leads to the delete button. The test waits until that button is
        // enabled before clicking it.
        waitFor("the delete button") { activity.findViewById<View>(R.id.disable_profile)?.isEnabled == true }
        activity.click(R.id.disable_profile)
        // Deletion finishes the profile screen and starts HomeActivity.
        waitFor("the home") { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The backend no longer holds the record, and the app no longer counts the user as logged
        // in.
        assertTrue(backend.find("users", "_id", ID).isEmpty())
        assertTrue(!EAUser.getInstance().isLogged)
    }

    private companion object {
        /**
         * The seeded user signed in before every test. It has the same value as NEW in
         * BusinessProfileTest.
         */
        const val ID = "5f1a2b3c4d5e6f7a8b9c0d1e"
    }
}
