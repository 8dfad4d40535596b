/*
 * Carries an error's optional message and URI, integer status and provider flag.
 */
package co.fendetor.android.tripo.models

data class ErrorResponse(
    val message: String?,
    val status: Int,
    val statusFromProvider: Boolean,
    val uri: String?
)
