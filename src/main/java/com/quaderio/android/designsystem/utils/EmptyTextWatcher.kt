/*
 * Calls the callback on every text change with true when the text has a non-whitespace character,
 * and false for null, empty or blank text.
 */
package com.quaderio.android.designsystem.utils

import android.text.Editable
import android.text.TextWatcher

class EmptyTextWatcher(private val enableAction:(Boolean) -> Unit): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        enableAction(s.isNullOrBlank().not())
    }

    override fun afterTextChanged(s: Editable?) {
        // Do nothing
    }

}
