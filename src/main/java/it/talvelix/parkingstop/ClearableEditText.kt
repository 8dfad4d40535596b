package it.talvelix.parkingstop

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat

/**
 * Shows a clear icon at the end of the field while it holds text; a tap on the icon empties it.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.makeClearableEditText() {
    val clearIcon = ContextCompat.getDrawable(context, R.drawable.dralelia_sdk_ic_clear_text)
    fun updateIcon() {
        val icon = if (text.isNullOrEmpty()) null else clearIcon
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }
    updateIcon()
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = updateIcon()
    })
    setOnTouchListener { _, event ->
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            text?.clear()
            true
        } else {
            false
        }
    }
}
