/*
 * Builds named analytics Event objects for the sign-in, sign-up, code request, base auth and
 * splash flows. Each one carries either a message or an error text, plus a method label. Every
 * public builder starts from initParam, which adds the current user id and the current time in
 * milliseconds. The builder then adds its own two entries and pairs the map with one of the
 * private event-name constants. Each call creates a fresh map, so events never share parameter
 * state.
 */
package it.talvelix.logEvents

import it.talvelix.base.DraleLia

import kotlin.jvm.JvmStatic

object Events {
    private val paramsTag: String = ""
    private const val SIGNIN_EVENT_0_ERROR: String = "SigninError"
    private const val SIGNIN_EVENT_1_MESSAGE: String = "SigninhMessage"

    private const val SIGNUP_EVENT_0_ERROR: String = "SignupError"
    private const val SIGNUP_EVENT_1_MESSAGE: String = "SignupMessage"

    private const val GETCODE_EVENT_0_ERROR: String = "GetCodeError"
    private const val GETCODE_EVENT_1_MESSAGE: String = "GetCodeMessage"

    private const val BASEAUTH_EVENT_0_ERROR: String = "BaseauthError"
    private const val BASEAUTH_EVENT_1_MESSAGE: String = "BaseauthMessage"

    private const val SPLASH_EVENT_0_ERROR: String = "SplashError"
    private const val SPLASH_EVENT_1_MESSAGE: String = "SplashMessage"

    @JvmStatic
    fun signInMessage(message: String, method: String): Event {
        val params = this.initParam()
        params["MESSAGE"] = message
        params["METHOD"] = method
        return Event(eventName = SIGNIN_EVENT_1_MESSAGE, params)
    }

    @JvmStatic
    fun signInError(message: String, method: String): Event {
        val params = this.initParam()
        // Error builders store the text under the ERROR key rather than MESSAGE, even though the
        // parameter is still called message.
        params["ERROR"] = message
        params["METHOD"] = method
        return Event(eventName = SIGNIN_EVENT_0_ERROR, params)
    }

    @JvmStatic
    fun signupMessage(message: String, method: String): Event {
        val params = this.initParam()
        params["MESSAGE"] = message
        params["METHOD"] = method
        return Event(eventName = SIGNUP_EVENT_1_MESSAGE, params)
    }

    @JvmStatic
    fun signupError(message: String, method: String): Event {
        val params = this.initParam()
        params["ERROR"] = message
        params["METHOD"] = method
        return Event(eventName = SIGNUP_EVENT_0_ERROR, params)
    }

    @JvmStatic
    fun getCodeMessage(message: String, method: String): Event {
        val params = this.initParam()
        params["MESSAGE"] = message
        params["METHOD"] = method
        return Event(eventName = GETCODE_EVENT_1_MESSAGE, params)
    }

    @JvmStatic
    fun getCodeError(message: String, method: String): Event {
        val params = this.initParam()
        params["ERROR"] = message
        params["METHOD"] = method
        return Event(eventName = GETCODE_EVENT_0_ERROR, params)
    }

    @JvmStatic
    fun baseAuthError(message: String, method: String): Event {
        val params = this.initParam()
        params["ERROR"] = message
        params["METHOD"] = method
        return Event(eventName = BASEAUTH_EVENT_0_ERROR, params)
    }

    @JvmStatic
    fun baseAuthMessage(message: String, method: String): Event {
        val params = this.initParam()
        params["MESSAGE"] = message
        params["METHOD"] = method
        return Event(eventName = BASEAUTH_EVENT_1_MESSAGE, params)
    }

    @JvmStatic
    fun splashError(message: String, method: String): Event {
        val params = this.initParam()
        params["ERROR"] = message
        params["METHOD"] = method
        return Event(eventName = SPLASH_EVENT_0_ERROR, params)
    }

    @JvmStatic
    fun splashMessage(message: String, method: String): Event {
        val params = this.initParam()
        params["MESSAGE"] = message
        params["METHOD"] = method
        return Event(eventName = SPLASH_EVENT_1_MESSAGE, params)
    }

    /**
     * Calls DraleLia.getCurrentUser() twice. A logged-in user contributes its id; otherwise the
     * literal "NO ID" is used, so user_id is never left out.
     */
    private fun getUserId(): String {
        return if (DraleLia.getCurrentUser().isLogged) { DraleLia.getCurrentUser().id } else { "NO ID" }
    }

    private fun initParam() : HashMap<String, Any> {
        val params = HashMap<String, Any>()
        // user_id and timestamp are set first. The builders' MESSAGE, ERROR and METHOD keys are
        // different names, so they never overwrite these two.
        params["user_id"] = this.getUserId()
        // The time is taken when the event is built, not when it is sent, and is stored as a boxed
        // Long.
        params["timestamp"] = System.currentTimeMillis()
        return params
    }
}
