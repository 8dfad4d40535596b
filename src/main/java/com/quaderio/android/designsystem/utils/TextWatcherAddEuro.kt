/*
 * Keeps an EditText's content prefixed with a euro sign: each edit rewrites the text so its first
 * character is "€", a lone "€" or empty text clears the field, and the cursor is then moved to the
 * end.
 */
package com.quaderio.android.designsystem.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TextWatcherAddEuro(val editText: EditText) : TextWatcher {

    private var mIgnoreChanges = false
    private var latestChangeStart = 0
    private var latestInsertionSize = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        latestChangeStart = start
        latestInsertionSize = after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // setText calls back into this same watcher, so the flag makes that nested call return at
        // once; it is cleared only after the rewrite and the cursor move.
        if (mIgnoreChanges) return
        mIgnoreChanges = true

        // The first character is replaced rather than kept, for example "€5" plus a typed 0 gives
        // "€" + "50".
        if (s!!.length > 1) {
            editText.setText("€" + s.subSequence(1, s.length).toString())
        } else if (s.length == 1 && s.toString() != "€") {
            editText.setText("€" + s.toString())
        } else {
            editText.setText("")
        }
        editText.setSelection(editText.text.length)
        mIgnoreChanges = false
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
