/*
 * Input filter that lets inserted text through only when the whole of it matches a letter pattern,
 * and blocks it otherwise.
 */
package co.fendetor.android.tripo.util

import android.text.InputFilter
import android.text.Spanned
import com.quaderio.android.model.utility.java.Helper
import kotlin.text.Regex

class LetterFilter : InputFilter {
  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    var returnText: CharSequence? = null
    val sbuilder = java.lang.StringBuilder()

    // matches needs the entire source to fit, and .* takes anything, so only the last character
    // must be in the class; e.g. "a1b" passes, "ab1" is blocked.
    val pattern = Regex("^.*[a-zA-Z 'àéèìíòùäëïöüçÀÄÈËÌÏÒÖÙÜ_-]")

    if (pattern.matches(source)) {
      sbuilder.append(source)
    }

    // A matched insert gives null and is kept; an unmatched one gives "" and is dropped. A
    // deletion has an empty source, so 0 equals 0 and it is accepted.
    if (sbuilder.length == (end - start)) {
      Helper.traceD("LetterFilter:", "Builder: $sbuilder / Source: $source - null", true)
      returnText = null
    } else {
      Helper.traceD("LetterFilter:", "Builder: $sbuilder - cleaned", true)
      returnText = sbuilder.toString()
    }
    return returnText
  }
}
