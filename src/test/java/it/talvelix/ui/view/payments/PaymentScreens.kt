package it.talvelix.ui.view.payments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import it.talvelix.R
import it.talvelix.backend.Backend
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.start.setDeviceAndroidId
import it.talvelix.ui.view.signup.waitFor
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The seed user signed in (token and the app's stored user), as after the sign-in screens, on a device (its ANDROID_ID set, as the start command sets it). */
internal fun Backend.signIn(token: String): JsonObject {
    ApplicationProvider.getApplicationContext<Context>().setDeviceAndroidId()
    val user = collection("users").first()
    user.addProperty("token", token)
    EASession.getInstance().token = token
    EAUser.getInstance().createOrUpdate(JSONObject(user.toString()))
    return user
}

internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of the dialogs on screen. */
internal fun shownDialogTexts(): List<String> =
    ShadowDialog.getShownDialogs().filter(Dialog::isShowing).flatMap { d -> d.window?.decorView?.let(::texts) ?: emptyList() }

/** A card of the user's, their chosen method, kept by the backend (as CreditCardActivity saved it) and known to the app. */
internal fun Backend.signInWithCard(token: String): JsonObject {
    val user = collection("users").first()
    user.add("payment_account", com.google.gson.JsonParser.parseString(
        """{"stripe": {"customer_id": "cus_1", "credit_cards": [{"id": "c1", "card_id": "card_1", "card": "4242", "description": "visa", "p_profile_id": []}]}, "selected": {"type": "CREDIT_CARD", "id": "card_1"}}"""
    ))
    return signIn(token)
}

/** Picks the row with the text on the payments list the screen opened for a result, as the user does; the list's answer goes back. */
internal fun Activity.pickOnPaymentsList(text: String) {
    val asked = shadowOf(this).nextStartedActivityForResult
    val list = Robolectric.buildActivity(PaymentsListActivity::class.java, asked.intent).setup().get()
    val rows = list.requireViewById<RecyclerView>(R.id.payment_methods_list)
    val row = { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { v -> texts(v).any { it.contains(text) } } }
    waitFor("the row $text") { row() != null }
    row()!!.performClick()
    waitFor("the list to close") { list.isFinishing }
    shadowOf(this).receiveResult(asked.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
}

/** Taps the button of the one-button dialog on screen. */
internal fun tapDialogButton() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.neutral_button).performClick()

