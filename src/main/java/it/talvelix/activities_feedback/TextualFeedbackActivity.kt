/*
 * Shows a screen where the user writes a message and an email address and sends them to an
 * endpoint whose HTTP verb and URL are passed in. A caller builds the launch Intent with
 * getIntent, which carries three parcelable extras: the endpoint, the display texts and the
 * anomaly options. initFromBundle reads these back, and onSaveInstanceState writes them again.
 * onCreate fills the views from those values, enables sending only when both fields have text, and
 * observes the view model's feedback resource. A successful send and a back press both finish with
 * a CompletePav(false) intent, while a failed send shows a dialog.
 */
package it.talvelix.activities_feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button

import it.talvelix.R
import it.talvelix.activities_paga_al_volo.CompletePav
import it.talvelix.data.model.TextualFeedbackRequest
import it.talvelix.databinding.ActivityNegativeFeedbackBinding
import it.talvelix.models.EAUser
import it.talvelix.models.RideInfoForAnomaly
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.complete
import it.talvelix.ui.ext.isApiSuccess
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.viewmodel.UserViewModel

import kotlin.jvm.JvmStatic

import kotlinx.parcelize.Parcelize

import org.koin.androidx.viewmodel.ext.android.getViewModel

class TextualFeedbackActivity : BaseActivity() {

    private lateinit var binding: ActivityNegativeFeedbackBinding
    private lateinit var userViewModel: UserViewModel
    private var params: TextualFeedbackParams? = null
    private var api: TextualFeedbackApi? = null
    private var copy: TextualFeedbackCopy? = null

    /**
     * A missing key leaves its field null, which the screen treats as empty texts, a send click
     * that does nothing and a hidden anomaly section.
     */
    override fun initFromBundle(bundle: Bundle) {
        api = bundle.getParcelable(ARG_FEEDBACK_API)
        copy = bundle.getParcelable(ARG_FEEDBACK_COPY)
        params = bundle.getParcelable(ARG_FEEDBACK_PARAMS)
    }

    /**
     * Writes the same three keys back, so a recreated activity rebuilds the same screen from saved
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARG_FEEDBACK_API, api)
        outState.putParcelable(ARG_FEEDBACK_COPY, copy)
        outState.putParcelable(ARG_FEEDBACK_PARAMS, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel = getViewModel()
        binding = ActivityNegativeFeedbackBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val toolbar = binding.toolbar.root
        configureToolbar(toolbar, 0, null, copy?.pageTitle ?: "", true)

        // A response whose status is not an API success shows the same failure dialog as the
        // second handler, and the third handler passes its value to loader.
        observe(
            userViewModel.textualFeedbackResource,
            { response ->
                if (!response.status.isApiSuccess()) {
                    showFailureDialog()
                } else {
                    complete(CompletePav(false).toIntent())
                }
            },
            {
                showFailureDialog()
            },
            {
                loader(loader = it)
            }
        )

        binding.tvTitle.text = copy?.title ?: ""

        val sendFeedbackButton: Button = findViewById(R.id.send_complaint)
        sendFeedbackButton.text = copy?.buttonLabel ?: ""
        // Starts disabled, and afterTextChanged below recomputes it after each edit of either
        // field.
        sendFeedbackButton.isEnabled = false
        sendFeedbackButton.click {
            api?.let {
                // email and msg are read at click time, so the request carries the current text
                // and not a value cached by the watcher.
                userViewModel.textualFeedback(it.verb, it.url, TextualFeedbackRequest(msg, email))
            }
        }

        // The email is set before the watcher is attached, so this does not run afterTextChanged.
        // The button stays disabled until the first edit, which matches the still-empty message.
        binding.emailEdit.setText(EAUser.getInstance().email ?: "")

        // Sending is allowed only when both email and message are filled in
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // One watcher serves both fields, so it re-reads both values instead of using s.
                sendFeedbackButton.isEnabled = email.isNotEmpty() && msg.isNotEmpty()
            }
        }

        val rideInfoForAnomaly = params?.rideInfo
        binding.descriptionEdittext.hint = copy?.inputMessagePlaceholder ?: ""
        binding.descriptionEdittext.addTextChangedListener(watcher)
        binding.emailEdit.addTextChangedListener(watcher)

        binding.feedbackAnomalyContainer.visibility = if (params?.showAnomaly == true) View.VISIBLE else View.GONE
        binding.feedbackAnomalyDescription.text = getString(R.string.textual_feedback_anomaly_message)

        val button = findViewById<Button>(R.id.feedback_anomaly_button)
        button.text = getString(R.string.problem_ride)
        // Does nothing when no ride info was passed, and isNoTaxi falls back to false when params
        // is null.
        button.click { if (rideInfoForAnomaly != null) Navigator.goToComplaint(this, rideInfoForAnomaly, params?.isNoTaxi ?: false) }
    }

    /**
     * Null text becomes an empty string, so the emptiness check and the request never see null.
     */
    private val email: String
        get() = binding.emailEdit.text?.toString() ?: ""

    private val msg: String
        get() = binding.descriptionEdittext.text?.toString() ?: ""

    /**
     * Skips super and leaves through complete with the same CompletePav(false) intent a successful
     * send uses.
     */
    override fun onBackPressed() {
        complete(CompletePav(false).toIntent())
    }

    companion object {
        private const val ARG_FEEDBACK_API = "ARG_FEEDBACK_API"
        private const val ARG_FEEDBACK_COPY = "ARG_FEEDBACK_COPY"
        private const val ARG_FEEDBACK_PARAMS = "ARG_FEEDBACK_PARAMS"

        @JvmStatic
        fun getIntent(
            context: Context,
            api: TextualFeedbackApi,
            copy: TextualFeedbackCopy,
            params: TextualFeedbackParams
        ): Intent {
            // Uses the same keys that initFromBundle reads and onSaveInstanceState writes.
            return Intent(context, TextualFeedbackActivity::class.java)
                .putExtra(ARG_FEEDBACK_API, api)
                .putExtra(ARG_FEEDBACK_COPY, copy)
                .putExtra(ARG_FEEDBACK_PARAMS, params)
        }

        @Parcelize
        data class TextualFeedbackApi(val verb: String, val url: String) : Parcelable


        @Parcelize
        data class TextualFeedbackCopy(
            val pageTitle: String,
            val title: String,
            val inputMessagePlaceholder: String,
            val buttonLabel: String
        ) : Parcelable


        /**
         * The defaults give a hidden anomaly section and no ride to open a complaint for.
         */
        @Parcelize
        data class TextualFeedbackParams(
            val showAnomaly: Boolean = false,
            val rideInfo: RideInfoForAnomaly? = null,
            val isNoTaxi: Boolean = false
        ) : Parcelable
    }
}
