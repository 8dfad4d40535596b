package com.quaderio.android.designsystem.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Groups the typed characters in blocks of groupSize, with separator between the blocks
 * (e.g. '-' and 4 turn "12345678" into "1234-5678"). When the grouped text differs from what is
 * in the field, onAfterTextChanged gets it, to write it back.
 */
abstract class SeparatorTextWatcher(
    private val separator: Char,
    private val groupSize: Int
) : TextWatcher {

    abstract fun onAfterTextChanged(text: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val current = s?.toString() ?: return
        val formatted = format(current)
        if (formatted != current) {
            onAfterTextChanged(formatted)
        }
    }

    fun format(text: String): String {
        val plain = text.filter { it != separator }
        if (groupSize <= 0) return plain
        return plain.chunked(groupSize).joinToString(separator.toString())
    }
}
