/*
 * Appends a PreventEmojiInputFilter to an EditText's filters and returns the field.
 */
package com.quaderio.android.model.utility.java.extensions

import android.widget.EditText

fun EditText.removeEmoji(): EditText {
    this.filters += PreventEmojiInputFilter()
    return this
}
