package it.talvelix.ui.ext

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.core.util.PatternsCompat
import it.talvelix.connection.ResponseState

/**
 * Text that is not blank and whose trimmed length lies within the optional bounds.
 */
fun String.isValidAndNotEmpty(min: Int? = null, max: Int? = null): Boolean {
    val length = trim().length
    return length > 0 && (min == null || length >= min) && (max == null || length <= max)
}

/**
 * A verification code as an SMS carries it: digits only, 4 to 6 of them.
 */
fun String.isValidCode(): Boolean = matches(Regex("[0-9]{4,6}"))

fun String.isValidEmail(): Boolean = PatternsCompat.EMAIL_ADDRESS.matcher(trim()).matches()

fun String.isValidEmailOrEmpty(): Boolean = isEmpty() || isValidEmail()

/**
 * An international number: an optional leading +, then 6 to 15 digits (spaces allowed between them).
 */
fun String.isValidPhoneNumber(): Boolean = replace(" ", "").matches(Regex("\\+?[0-9]{6,15}"))

/** Null in place of an empty text, so an empty field is left out of a request. */
fun String.nullIfEmpty(): String? = ifEmpty { null }

/**
 * A response status the server sends for a call that went through ("OK" or "SUCCESS", in any case);
 * a missing or unknown status counts as failed.
 */
fun String?.isApiSuccess(): Boolean = !ResponseState.isError(ResponseState.toEnum(this))

fun String?.isValidStatusResponse(): Boolean = isApiSuccess()

fun String?.ifIsNullReturnEmpty(): String = this ?: ""

/** The text as HTML between the given opening and closing markup. */
fun String.toSpannedText(prefix: String, suffix: String): Spanned =
    HtmlCompat.fromHtml(prefix + this + suffix, HtmlCompat.FROM_HTML_MODE_COMPACT)
