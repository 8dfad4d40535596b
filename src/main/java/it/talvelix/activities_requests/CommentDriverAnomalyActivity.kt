/*
 * Screen that shows a driver anomaly's title and description and sends the user's comment, with a
 * contact email, through UserViewModel. The anomaly travels as a Parcelable extra: getIntent puts
 * it in, initFromBundle reads it, and onSaveInstanceState writes it back. onCreate observes the
 * view model's comment resource, shows a toast and calls complete() on an API-success status,
 * shows a failure dialog on any other result, and drives the loader while loading. One shared
 * TextWatcher gates the send button on both inputs, which the email and msg getters read live.
 */
package it.talvelix.activities_requests

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.Toast
import it.talvelix.R
import it.talvelix.data.model.DriverAnomalyCommentRequest
import it.talvelix.databinding.ActivityCommentDriverAnomalyBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.complete
import it.talvelix.ui.ext.isApiSuccess
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CommentDriverAnomalyActivity : BaseActivity() {

    companion object {

        private const val ARG_DRIVER_ANOMALY = "ARG_DRIVER_ANOMALY"

        @JvmStatic
        fun getIntent(context: Context, driverAnomaly: DriverAnomalyModel): Intent {
            val intent = Intent(context, CommentDriverAnomalyActivity::class.java)
            intent.putExtra(ARG_DRIVER_ANOMALY, driverAnomaly)

            return intent
        }
    }

    private lateinit var binding: ActivityCommentDriverAnomalyBinding
    private lateinit var driverAnomaly: DriverAnomalyModel
    private lateinit var userViewModel: UserViewModel

    override fun initFromBundle(bundle: Bundle) {
        // The !! throws if the extra is absent, so the bundle must come from getIntent or from
        // onSaveInstanceState.
        driverAnomaly = bundle.getParcelable<DriverAnomalyModel>(ARG_DRIVER_ANOMALY)!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key initFromBundle reads, so the anomaly is kept in the saved
        // state.
        outState.putParcelable(ARG_DRIVER_ANOMALY, driverAnomaly)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userViewModel = getViewModel()

        binding = ActivityCommentDriverAnomalyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureToolbar(toolbar = binding.toolbar.root, toolbarTitleStringId = R.string.paga_al_volo_negative_feedback_title)

        userViewModel.apply {
            // A response that arrives with a non-success status gets the same failure dialog as a
            // transport failure.
            observe(
                commentDriverAnomalyResource,
                onSuccess = { response ->
                    if (response.status.isApiSuccess()) {
                        Toast.makeText(this@CommentDriverAnomalyActivity, getString(R.string.comment_driver_anomaly_success_toast), Toast.LENGTH_LONG).show()

                        complete()
                    } else {
                        showFailureDialog()
                    }
                },
                onFailure = {
                    showFailureDialog()
                },
                onLoading = {
                    loader(loader = it)
                }
            )
        }

        binding.apply {
            tvTitle.text = driverAnomaly.requestTitle
            tvMessage.text = driverAnomaly.requestDescription

            val btnSend = findViewById<Button>(R.id.send_complaint)
            btnSend.text = this@CommentDriverAnomalyActivity.getString(R.string.comment_driver_anomaly_button_label)
            btnSend.isEnabled = false
            btnSend.click {
                val requestId = driverAnomaly.requestId

                // msg and email are read at click time, so the request carries whatever the fields
                // hold at that moment.
                userViewModel.commentDriverAnomaly(DriverAnomalyCommentRequest(requestId, msg, email))
            }

            // A null email becomes empty. The watchers are attached afterwards, so this setText
            // does not run the enable check, and the button stays disabled until either field is
            // edited.
            emailEdit.setText(EAUser.getInstance().email ?: "")

            // Send is enabled only while both email and message are filled in
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    btnSend.isEnabled = email.isNotEmpty() && msg.isNotEmpty()
                }
            }

            // The same watcher goes on both fields, so editing either one re-checks both values.
            descriptionEdittext.addTextChangedListener(watcher)
            emailEdit.addTextChangedListener(watcher)
        }
    }

    /**
     * Null text is mapped to an empty string, so this getter and msg never return null.
     */
    private val email: String
        get() = binding.emailEdit.text?.toString() ?: ""

    private val msg: String
        get() = binding.descriptionEdittext.text?.toString() ?: ""
}
