package co.fendetor.android.tripo.util

fun String.formatTextWithEuro(): String {
  // Appends the euro sign with no separator, so "12" becomes "12€".
  return "" + this + "\u20AC"
}

/**
 * The same name for callers that pass the text as the argument.
 */
@JvmName("formatTextWithEuroOf")
fun formatTextWithEuro(text: String): String = text.formatTextWithEuro()
