/*
 * Clears a TextInputLayout's error as soon as the user edits the paired field, through a
 * TextWatcher whose onTextChanged blanks the error.
 */
package co.fendetor.android.tripo.util

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A null receiver registers nothing; a null layout leaves the watcher attached but idle. Each call
 * adds one more watcher.
 */
fun TextInputEditText?.resetErrorWhenUserType(inputEditText: TextInputLayout?) {
  this?.addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
    ) {
    }

    override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
    ) {
      // Runs on every change, deletions included.
      inputEditText?.error = ""
    }
  })
}
