/*
 * Lets the user enter a stall code and returns it to the calling activity as a result. The field
 * is prefilled with any code passed in the launch intent. A text watcher restyles and enables the
 * confirm button as the text changes. Confirming returns the typed text under "stall_code" with
 * RESULT_OK, while leaving through the toolbar finishes without setting a result.
 */
package it.talvelix.parkingstop.buyParking.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.commons.setShowProgress

/**
 * Typing "7" keeps confirm disabled, while "7A" (length 2) enables it.
 */
private const val STALL_CODE_MIN_LENGTH = 2

class StallCodeActivity : AppCompatActivity() {
    private val stallCodeEt by lazy {
        findViewById<EditText>(R.id.stall_code_edit_text)
    }
    private val confirmBtn by lazy {
        findViewById<MaterialButton>(R.id.confirm_stall_code_btn)
    }
    /**
     * Read from the SDK theme once, when the activity object is built, not lazily.
     */
    private val materialButtonTextColor = SdkProvider.provideSdk().themeParams.textColorOnSecondary
    private val materialButtonBackgroundColor =
        SdkProvider.provideSdk().themeParams.secondaryColor
    private val buttonText by lazy {
        getString(R.string.pick_parking_number_activity_confirm_text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activty_insert_stall_code)
        findViewById<Toolbar>(R.id.activity_insert_stall_code_toolbar).apply {
            setNavigationOnClickListener { finish() }
        }
        stallCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* No-op */
            }

            // Every edit redraws the button with the same text and colours; only the enabled flag
            // follows the length.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                confirmBtn.setShowProgress(
                    isLoading = false,
                    textSource = buttonText,
                    enabled = s.length >= STALL_CODE_MIN_LENGTH,
                    textColor = materialButtonTextColor,
                    backGroundColor = materialButtonBackgroundColor
                )

            }

            override fun afterTextChanged(s: Editable?) { /* No-op */
            }

        })
        // Missing extras and a missing key both fall back to an empty code.
        val stallCode = intent.extras?.getString("insertedStallCode", null) ?: ""
        confirmBtn.setShowProgress(
            isLoading = false,
            textSource = buttonText,
            enabled = stallCode.isNotEmpty(),
            textColor = materialButtonTextColor,
            backGroundColor = materialButtonBackgroundColor
        )
        // The watcher is already attached, so this setText fires onTextChanged and applies the
        // minimum-length rule again.
        stallCodeEt.setText(stallCode)
        confirmBtn.setOnClickListener {
            val result = Intent()
            result.putExtra("stall_code", stallCodeEt.text.toString())
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }
}
