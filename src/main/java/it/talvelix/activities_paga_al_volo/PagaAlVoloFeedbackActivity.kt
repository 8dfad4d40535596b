/*
 * Lets the user rate a payment, whose id arrives in the launching Intent, and shows whether an
 * email is on file. Three view-model streams drive the screen: the saved user picks the animation
 * and message, an email update patches the cached user, and the feedback response either completes
 * with a positive result or opens the negative-feedback screen. Each button stores its state
 * before sending it, because the response handler reads that field to choose where to go. Results
 * coming back from the negative screen are handed to forwardResult.
 */
package it.talvelix.activities_paga_al_volo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.talvelix.R
import it.talvelix.data.model.PagaAlVoloFeedbackRequest.State
import it.talvelix.data.model.SavedUser
import it.talvelix.databinding.ActivityPagaAlVoloFeedbackBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.complete
import it.talvelix.ui.ext.forwardResult
import it.talvelix.ui.ext.isApiSuccess
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PagaAlVoloFeedbackActivity : BaseActivity() {

    companion object {
        private const val ARG_PAYMENT_ID = "ARG_PAYMENT_ID"
        /**
         * Used both to launch the negative-feedback screen and to recognise its result in
         * onActivityResult.
         */
        private const val REQUEST_CODE_PAGA_AL_VOLO = 11

        @JvmStatic
        fun getIntent(context: Context, paymentId: String): Intent {
            return Intent(context, PagaAlVoloFeedbackActivity::class.java)
                .apply {
                    putExtra(ARG_PAYMENT_ID, paymentId)
                }
        }
    }

    private lateinit var binding: ActivityPagaAlVoloFeedbackBinding
    /**
     * Set from the launch extra and written back under the same key in onSaveInstanceState.
     */
    private lateinit var paymentId: String
    private lateinit var userViewModel: UserViewModel
    /**
     * Stays null until a button is pressed; a feedback response that arrives while it is null does
     * nothing.
     */
    private var currentState: State? = null

    override fun initFromBundle(bundle: Bundle) {
        // Throws if the extra is absent; getIntent always puts it.
        paymentId = bundle.getString(ARG_PAYMENT_ID)!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_PAYMENT_ID, paymentId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userViewModel = getViewModel()

        observe(userViewModel.savedUser, {
            update(it)
        }, {
            showFailureDialog()
        }, {
            loader(loader = it)
        })
        observe(userViewModel.updateUserResponse, {
            // Only a response carrying an email changes anything; it updates the EAUser singleton
            // and redraws from the cached user.
            it.info?.email?.let { email ->
                EAUser.getInstance().email = email
                val oldSavedUser = userViewModel.savedUser.successUpdates().value
                // With no cached user yet, the screen is not redrawn; only EAUser gets the new
                // email.
                if (oldSavedUser != null) {
                    update(oldSavedUser.copy(email = email))
                }
            }
        }, {
            showFailureDialog()
        }, {
            loader(loader = it)
        })
        observe(userViewModel.pagaAlVoloFeedbackResource, { response ->
            when {
                // Any non-success status shows the failure dialog whichever button was pressed.
                response.status.isApiSuccess().not() -> {
                    showFailureDialog()
                }
                else -> {
                    when (currentState) {
                        State.POSITIVE -> {
                            // A positive rating ends this screen with the positive result.
                            complete(
                                CompletePav(true).toIntent()
                            )
                        }
                        State.NEGATIVE -> {
                            Navigator.goToPagaAlVoloNegativeFeedback(
                                this,
                                paymentId,
                                REQUEST_CODE_PAGA_AL_VOLO
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }, {
            showFailureDialog()
        }, {
            loader(loader = it)
        })

        binding = ActivityPagaAlVoloFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.close.click {
            close()
        }
        binding.negativeButton.click {
            // Assigned before the request so the response observer sees which choice triggered it.
            currentState = State.NEGATIVE
            userViewModel.pagaAlVoloFeedback(
                paymentId,
                State.NEGATIVE
            )
        }
        binding.positiveButton.click {
            currentState = State.POSITIVE
            userViewModel.pagaAlVoloFeedback(
                paymentId,
                State.POSITIVE
            )
        }
        // A cached user renders at once; otherwise getUser loads one and the savedUser observer
        // calls update when it arrives.
        userViewModel.savedUser.successUpdates().value?.let {
            update(it)
        } ?: run {
            userViewModel.getUser()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PAGA_AL_VOLO -> {
                forwardResult(resultCode, data)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun update(savedUser: SavedUser) {
        // Only a null email counts as missing; any non-null value, even blank, takes the
        // email-present branch.
        when (savedUser.email) {
            null -> {
                with(binding.animation) {
                    setAnimation(R.raw.pav_nomail)
                    playAnimation()
                }
                binding.message.text =
                    Utils.getFormattedHtml(getString(R.string.paga_al_volo_feedback_email_missing_message))
                // With no email, tapping the message opens the email dialog; the listener is
                // replaced each time update runs.
                binding.message.click {
                    showInsertEmailDialog()
                }
            }
            else -> {
                with(binding.animation) {
                    setAnimation(R.raw.pav_mail)
                    playAnimation()
                }
                binding.message.text =
                    getString(R.string.paga_al_volo_feedback_email_present_message)
                // Email already known: the message no longer opens the dialog
                binding.message.click {
                }
            }
        }
    }

    private fun showInsertEmailDialog() {
        DialogUtils.createSimpleInputDialog(
            this,
            getString(R.string.paga_al_volo_dialog_email_title),
            getString(R.string.paga_al_volo_dialog_email_hint),
            getString(R.string.paga_al_volo_dialog_email_button),
            {
                userViewModel.pagaAlVoloUpdateEmail(
                    paymentId,
                    it.trim()
                )
            }
        ).show()
    }

    private fun close() {
        // Closing from the toolbar reports RESULT_CANCELED, unlike a positive rating, which
        // completes with a result.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
