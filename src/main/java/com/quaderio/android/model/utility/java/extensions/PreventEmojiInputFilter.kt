package com.quaderio.android.model.utility.java.extensions

import android.text.InputFilter
import android.text.Spanned

class PreventEmojiInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Rebuilds the inserted text without characters of the rejected types.
        val sb = StringBuilder()
        for (i in start until end) {
            val charType = Character.getType(source[i])
            // Keep only characters whose type is not used by emoji
            if (charType != Character.SURROGATE.toInt() // halves of surrogate pairs
                && charType != Character.NON_SPACING_MARK.toInt() // combining marks
                && charType != Character.OTHER_SYMBOL.toInt() // Copyright symbol, Registered symbol
            ) {
                sb.append(source[i])
            }
        }
        // Returning null keeps the input unchanged; a changed string replaces the whole inserted
        // range.
        return if (sb.length == end - start) null else sb.toString()
    }
}
