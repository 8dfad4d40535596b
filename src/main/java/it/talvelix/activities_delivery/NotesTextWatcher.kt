/*
 * Keeps the note editor's controls in step with the typed text: it allows confirmation only within
 * the length limit and shows how many characters remain.
 */
package it.talvelix.activities_delivery

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import it.talvelix.R

class NotesTextWatcher(
    private val noteConfirmButton: Button,
    private val maxLength: Int,
    private val digitsCount: TextView,
    private val deliveryActivity: DeliveryActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The button stays enabled at exactly maxLength, but the counter turns disabled once
        // nothing remains. With maxLength 200, a length of 200 gives an enabled button and a
        // counter showing 0, and a length of 205 shows -5.
        noteConfirmButton.isEnabled = s.length <= maxLength
        digitsCount.isEnabled = maxLength - s.length > 0
        digitsCount.text =
            deliveryActivity.getString(R.string.note_count, (maxLength - s.length).toString())
    }
}
