/*
 * Shows the terms-and-conditions screen and records when the user accepts it. onCreate inflates
 * the view binding, then fills each text view with styled text built from string resources. It
 * attaches tap handlers that open the terms, privacy and second privacy URLs from Utils in a
 * browser. Pressing the call-now button stores an acceptance flag in PreferencesCodes and closes
 * the screen.
 */
package it.talvelix.activities_tc

import android.os.Bundle
import android.view.View
import it.talvelix.R
import it.talvelix.databinding.ActivityTermsAndConditionsBinding
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.view.spannable.SpannableStringBuilder
import it.talvelix.utility.Utils

class TermsAndContidionsActivity : BaseActivity() {

    private lateinit var binding: ActivityTermsAndConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each message chains a plain resource, then appendWord parts; the lambda on a part styles
        // only that part, here making the middle one bold.
        binding.message1Tv.text = SpannableStringBuilder(this)
            .append(R.string.terms_and_conditions_message_2_1)
            .appendWord(R.string.terms_and_conditions_message_2_2) { bold() }
            .toSpannableString()

        binding.message2Tv.text = SpannableStringBuilder(this)
            .append(R.string.terms_and_conditions_message_3_1)
            .appendWord(R.string.terms_and_conditions_message_3_2) { bold() }
            .appendWord(R.string.terms_and_conditions_message_3_3)
            .toSpannableString()

        binding.message4Tv.text = SpannableStringBuilder(this)
            .append(R.string.terms_and_conditions_message_5_1)
            .appendWord(R.string.terms_and_conditions_message_5_2) { bold() }
            .appendWord(R.string.terms_and_conditions_message_5_3)
            .toSpannableString()


        // The link labels bold and underline only their first part, so the tappable wording stands
        // out from the trailing text.
        binding.termsTv.text = SpannableStringBuilder(this)
            .append(R.string.terms_and_conditions_message_6_1) { bold().underline() }
            .appendWord(R.string.terms_and_conditions_message_6_2)
            .toSpannableString()

        binding.termsTv.click {
            Utils.fireBrowserIntent(this, Utils.getTAndCUrl())
        }

        binding.privacyTv.text = SpannableStringBuilder(this)
            .append(R.string.terms_and_conditions_message_7_1) { bold().underline() }
            .appendWord(R.string.terms_and_conditions_message_7_2)
            .toSpannableString()

        binding.privacyTv.click {
            Utils.fireBrowserIntent(this, Utils.getPrivacyUrl())
        }


        // When that URL is empty the view is hidden; its text and click handler are still set
        // below but can't be reached.
        if (Utils.getDraleliaPrivacyUrl().isEmpty()) {
            binding.privacyDraleliaTv.visibility = View.GONE
        }

        binding.privacyDraleliaTv.text = SpannableStringBuilder(this)
            .append(R.string.terms_and_conditions_message_7_3) { bold().underline() }
            .appendWord(R.string.terms_and_conditions_message_7_4)
            .toSpannableString()

        binding.privacyDraleliaTv.click {
            Utils.fireBrowserIntent(this, Utils.getDraleliaPrivacyUrl())
        }

        // The button is enabled on every open, so acceptance never depends on opening any of the
        // links.
        binding.callNowButton.setEnable(true)

        binding.callNowButton.click {
            // The flag is written before finish(), so the acceptance is stored by the time this
            // screen closes.
            PreferencesCodes.addFlag("T_AND_C_ACCEPTED")
            finish()
        }
    }
}
