/*
 * Input filter that removes UTF-16 surrogate characters from text being typed or pasted into a
 * field.
 */
package co.fendetor.android.tripo.util

import android.text.InputFilter
import android.text.Spanned

class EmojiFilter : InputFilter {
  override fun filter(
          source: CharSequence,
          start: Int,
          end: Int,
          dest: Spanned?,
          dstart: Int,
          dend: Int
  ): CharSequence? {
    val sbuilder = java.lang.StringBuilder()
    // Drop surrogate chars, which make up most emoji
    for (i in start until end) {
      val type = Character.getType(source[i]).toByte()
      if (type.toInt() != Character.SURROGATE.toInt()) {
        sbuilder.append(source[i])
      }
    }

    // Null tells Android to keep the input unchanged; otherwise the stripped text replaces it,
    // e.g. "a", a two-char emoji, "b" gives length 2 against 4, so "ab" is inserted.
    return if (sbuilder.length == (end - start)) {
      null
    } else {
      sbuilder.toString()
    }
  }
}
