package it.talvelix.activities_home

import android.app.Activity
import it.talvelix.backend.Backend
import it.talvelix.data.model.Mobile
import it.talvelix.data.model.SendSmsRequest
import it.talvelix.data.model.UserRequest
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.models.EAUser
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs the seed user in as the sign-in screens do: SMS code, sign-in, tokens, then the user. */
internal fun signIn(backend: Backend) {
    val repository = get(DraleliaRepository::class.java)
    val sms = repository.sendSms(SendSmsRequest(SendSmsRequest.Mobile("+39", "3471234567"))).blockingFirst()
    val code = backend.collection("verifications").first { it.get("request_id").asString == sms.request_id }.get("code").asString
    val response = repository.signIn(UserRequest(request_id = sms.request_id, code = code, mobile = Mobile("+39", "3471234567"))).blockingFirst()
    repository.setToken(response.tokens).blockingFirst()
    var saved = false
    repository.getUser().subscribe { saved = true }
    waitFor("the user") { saved }
    assertTrue(EAUser.getInstance().isLogged)
}

/** The screen of [type] this one started last, launched as Android would launch it. */
internal fun <T : Activity> Activity.next(type: Class<T>): T {
    val started = generateSequence { shadowOf(this).nextStartedActivity }.toList()
    val intent = started.lastOrNull { it.component?.className == type.name } ?: throw AssertionError("no ${type.simpleName} in $started")
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Hands the result a finished screen set back to the one that started it. */
internal fun Activity.receive(from: Activity) =
    shadowOf(this).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
