package com.quaderio.android.designsystem.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Turns every dot typed or pasted into a comma, then puts the cursor at the end of the text.
 */
class CommaTextWatcher(val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used in this implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.contains(".")) {
            // Replace dots with commas
            val newText = s.toString().replace(".", ",")
            // setText fires this watcher again. The second pass finds no dot, so the recursion
            // stops after one extra call.
            editText.setText(newText)
            // The replacement keeps the same length, so s.length is a valid cursor position in the
            // new text.
            editText.setSelection(s.length) // Move the cursor to the end of the text
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Not used in this implementation
    }
}
