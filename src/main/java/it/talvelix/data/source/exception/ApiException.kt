/*
 * Carries an API failure with an HTTP code, the raw error body and an optional UserMessage, and
 * derives dialog text from them. Instances come only from the companion create functions, which go
 * through the private constructors; the user-message path sets code 0 and an empty body.
 */
package it.talvelix.data.source.exception

import it.talvelix.data.model.UserMessage

class ApiException private constructor(
        message: String?,
        cause: Throwable?,
        val code: Int,
        val body: String,
        val userMessage: UserMessage?
) : RuntimeException(message, cause) {

    private constructor(userMessage: UserMessage?, cause: Throwable)
            : this(userMessage?.text, cause, 0, "", userMessage)

    private constructor(code: Int, body: String)
            : this(null,null, code, body, null)

    private constructor(message: String, cause: Throwable, code: Int, body: String)
            : this(message, cause, code, body , null)

    val dialogTitle: String?
        get() = userMessage?.title?.takeUnless { it.isEmpty() }

    /**
     * The user message text wins whenever it is non-null; e.g. text "" with exception message
     * "Timeout" picks "" and so returns null.
     */
    val dialogMessage: String?
        get() {
            val message = userMessage?.text ?: this.message
            return if (message.isNullOrEmpty()) null else message
        }

    companion object {

        @JvmStatic
        fun create(httpStatus: Int, body: String): ApiException {
            return ApiException(httpStatus, body)
        }

        @JvmStatic
        fun create(message: String, cause: Throwable, httpStatus: Int, body: String): ApiException {
            return ApiException(message, cause, httpStatus, body)
        }

        @JvmStatic
        fun create(userMessage: UserMessage?, cause: Throwable) :ApiException {
            return ApiException(userMessage, cause)
        }

        @JvmStatic
        fun createFake(message:String): ApiException{
            return ApiException(message, RuntimeException(message), 0, "")
        }
    }
}
