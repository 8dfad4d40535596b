/*
 * Lets the user pick between direct and confirm payment for a charge and returns that choice to
 * the calling activity. onCreate inflates the layout, sets a toolbar with back navigation, fills
 * three texts with partly bold styled strings and binds each of the two buttons to select. select
 * puts the chosen ChargeType in a result Intent under CHARGE_TYPE_RESULT, reports RESULT_OK and
 * closes the screen.
 */
package it.talvelix.activities_tariffalibera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import it.talvelix.R
import it.talvelix.activities_multitappa.ChargeType
import it.talvelix.databinding.ActivityTariffaliberaPaymentModeSelectionBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.view.spannable.SpannableStringBuilder

class TariffaLiberaPaymentModeSelectionActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key under which the caller reads the chosen ChargeType from the result
         * data.
         */
        const val CHARGE_TYPE_RESULT = "CHARGE_TYPE_RESULT"
    }

    /**
     * Assigned in onCreate before any view is touched, so no view access may come before that
     * assignment.
     */
    private lateinit var binding: ActivityTariffaliberaPaymentModeSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTariffaliberaPaymentModeSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureToolbar(
            toolbar = binding.toolbar.root,
            toolbarTitleString = getString(R.string.tariffa_libera_payment_mode_selection_title),
            showBack = true
        )

        // Rationale text alternates plain and bold string resources in a fixed order, with one
        // line break before the third part.
        binding.rationale.text = SpannableStringBuilder(this)
            .append(R.string.tariffa_libera_payment_mode_selection_rationale_1)
            .appendWord(R.string.tariffa_libera_payment_mode_selection_rationale_2) { bold() }
            .appendLine(R.string.tariffa_libera_payment_mode_selection_rationale_3)
            .appendWord(R.string.tariffa_libera_payment_mode_selection_rationale_4) { bold() }
            .appendWord(R.string.tariffa_libera_payment_mode_selection_rationale_5)
            .appendWord(R.string.tariffa_libera_payment_mode_selection_rationale_6) { bold() }
            .appendWord(R.string.tariffa_libera_payment_mode_selection_rationale_7)
            .toSpannableString()

        // Each mode hint has a bold title followed by its description on the next line.
        binding.modeDirectHint.text = SpannableStringBuilder(this)
            .append(R.string.tariffa_libera_payment_mode_direct_title) { bold() }
            .appendLine(R.string.tariffa_libera_payment_mode_direct_description)
            .toSpannableString()
        binding.modeDirectButton.click { select(ChargeType.DIRECT_PAYMENT) }

        binding.modeConfirmHint.text = SpannableStringBuilder(this)
            .append(R.string.tariffa_libera_payment_mode_confirm_title) { bold() }
            .appendLine(R.string.tariffa_libera_payment_mode_confirm_description)
            .toSpannableString()
        binding.modeConfirmButton.click { select(ChargeType.CONFIRM_PAYMENT) }
    }

    /**
     * The enum travels as a Serializable extra, and finish follows setResult so the caller gets
     * RESULT_OK with that data.
     */
    private fun select(chargeType: ChargeType) {
        val intent = Intent()
        intent.putExtra(CHARGE_TYPE_RESULT, chargeType)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
