/*
 * Shows a dialog where the user enters a code, sends it to PaymentViewModel.validateVDCCode, and
 * reacts to the results of vdcValidationResource. The host VDCDialogContainer supplies the
 * ViewModel and the lifecycle for observing, and it receives the code once validation succeeds.
 * onCreate wires the confirm and cancel buttons, resets the resource, then attaches success,
 * failure and loading handlers through the container. A valid result dismisses the dialog and
 * reports the code. An invalid result or a failure shows the error label. Dismissal removes the
 * container's observers from all three streams.
 */
package it.talvelix.components

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.afollestad.materialdialogs.MaterialDialog
import it.talvelix.R
import it.talvelix.databinding.CustomDialogVdcPayBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.ui.viewmodel.PaymentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VDCDialog(context: Context, private val vdcDialogContainer: VDCDialogContainer) :
    MaterialDialog(MaterialDialog.Builder(context)
        .customView(R.layout.custom_dialog_vdc_pay, false).cancelable(true).autoDismiss(false)) {
    private lateinit var binding: CustomDialogVdcPayBinding
    lateinit var viewModel: PaymentViewModel
    /**
     * Starts empty and holds the code from the last confirm tap.
     */
    private var submittedCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomDialogVdcPayBinding.bind(customView!!)
        val input = view.findViewById<EditText>(R.id.input)
        val confirmButton = view.findViewById<View>(R.id.confirm_button)
        // viewModel is assigned further down in onCreate; this lambda reads it only when the
        // button is tapped.
        confirmButton.click {
            // Captured at tap time, so later edits to the input don't change the code reported on
            // success.
            submittedCode = input.text.toString()
            viewModel.validateVDCCode(submittedCode)
        }
        val cancelButton = view.findViewById<View>(R.id.cancel)
        cancelButton.click { dismiss() }
        viewModel = vdcDialogContainer.getViewModel()
        viewModel.vdcValidationResource.reset()
        // Each result path, success or failure, hides the progress bar; only the loading handler
        // shows it.
        vdcDialogContainer.observe(viewModel.vdcValidationResource, {
            // Comparing with true makes a null valid count as invalid and show the error label.
            if (it.valid == true) {
                dismiss()
                // The code reported is the one sent for validation, not the current input.
                vdcDialogContainer.onVDCCodeVerified(submittedCode)
            } else errorLabel()
            binding.progress.visibility = View.GONE
        }, {
            errorLabel()
            binding.progress.visibility = View.GONE
        }, {
            // Only SHOW is handled; other statuses leave the label and the progress bar as they
            // are.
            if (it == HdxLoader.SHOW) {
                loadingLabel()
                binding.progress.visibility = View.VISIBLE
            }
        })
        // The observers are the container's; a dismissed dialog drops them, so only the open one
        // takes the next result.
        setOnDismissListener {
            // run gathers the three update streams so the container's observers can be removed
            // from each in one pass.
            viewModel.vdcValidationResource.run { listOf(successUpdates(), failureUpdates(), loadingUpdates()) }
                .forEach { it.removeObservers(vdcDialogContainer) }
        }
    }

    private fun loadingLabel() {
        // The grey verification label is shown while a loading status is pending.
        binding.label.text = context.getString(R.string.vdc_pay_dialog_verification_label)
        binding.label.setTextColor(
            ContextCompat.getColor(
                context, R.color.grey
            )
        )
    }

    private fun errorLabel() {
        binding.label.text = context.getString(R.string.vdc_pay_dialog_error_label)
        binding.label.setTextColor(
            ContextCompat.getColor(
                context, R.color.dralelia_red
            )
        )
    }

    /**
     * The container must own both a lifecycle and a ViewModel store, because it is used for
     * getViewModel, for observe and for removeObservers.
     */
    interface VDCDialogContainer : LifecycleOwner, ViewModelStoreOwner {
        fun onVDCCodeVerified(code: String)
    }

}
