/*
 * Lets the user choose how a stored request is charged, either direct or confirm payment, and
 * returns that choice to the caller as the activity result. The request id and any preselected
 * charge type come from the bundle given to initFromBundle, and both are saved again in
 * onSaveInstanceState. onCreate looks up the request by that id and shows its payment icon and
 * label. Tapping an option clears both options, checks the tapped one and records its tag as
 * chargeType, but the result is only sent on back press.
 */
package it.talvelix.activities_tariffalibera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import it.talvelix.R
import it.talvelix.activities_multitappa.ChargeType
import it.talvelix.databinding.ActivityTariffaliberaPaymentModeSelection2Binding
import it.talvelix.models.EARequest
import it.talvelix.models.EARequests
import it.talvelix.models.PaymentMethod
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.view.components.ListItemWithIcon

class TariffaLiberaPaymentModeSelection2Activity : BaseActivity() {

    companion object {
        const val CHARGE_TYPE_ARG = "CHARGE_TYPE_ARG"
        const val REQUEST_ID_ARG = "REQUEST_ID_ARG"
        const val CHARGE_TYPE_RESULT = "CHARGE_TYPE_RESULT"
    }

    private var chargeType: ChargeType? = null

    private var requestId: String? = null

    private lateinit var binding: ActivityTariffaliberaPaymentModeSelection2Binding

    private var request: EARequest? = null

    // region Lifecycle

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that initFromBundle reads, so a recreated activity keeps the
        // current choice.
        outState.putSerializable(CHARGE_TYPE_ARG, chargeType)
        outState.putString(REQUEST_ID_ARG, requestId)
    }

    override fun initFromBundle(bundle: Bundle) {
        super.initFromBundle(bundle)
        // A missing value, or one that is not a ChargeType, leaves chargeType null, so no option
        // is preselected.
        chargeType = bundle.getSerializable(CHARGE_TYPE_ARG) as? ChargeType
        requestId = bundle.getString(REQUEST_ID_ARG)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no request is found, the activity finishes, and the return stops onCreate before the
        // lateinit binding would be used.
        this.request = EARequests.getInstance().getRequest(requestId) ?: run {
            finish()
            return
        }

        binding = ActivityTariffaliberaPaymentModeSelection2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar(binding.toolbar.root, toolbarTitleString = getString(R.string.tariffa_libera_payment_mode_selection_2_title), showBack = true)

        this.request?.let {
            val method = PaymentMethod(it.paymentMethod)

            val paymentIconRes = method.intResourceIcon
            if (paymentIconRes != null) {
                binding.deliveryIconPayment.setImageDrawable(ContextCompat.getDrawable(this, paymentIconRes))
            }
        }
        // A missing request or a resource id of 0 hides the label, since 0 is never a valid string
        // resource.
        val paymentMethod = this.request?.paymentMethodResid ?: 0
        if (paymentMethod > 0) {
            binding.paymentMethod.visibility = View.VISIBLE
            binding.paymentMethod.setText(paymentMethod)
        } else {
            binding.paymentMethod.visibility = View.GONE
        }

        val container = findViewById<View>(R.id.container)
        initSelectionGroup(container)

        binding.direct.click { select(it) }
        binding.confirm.click { select(it) }
    }

    override fun onBackPressed() {
        // Once a choice exists, back returns it with RESULT_OK instead of the default back
        // behaviour.
        if (chargeType != null) {
            sendResult(chargeType!!)
        } else {
            super.onBackPressed()
        }
    }

    // endregion

    // region Handlers

    private fun initSelectionGroup(container: View) {
        // Each option carries its charge type as tag, so the current one can be found by tag
        binding.direct.tag = ChargeType.DIRECT_PAYMENT
        binding.confirm.tag = ChargeType.CONFIRM_PAYMENT
        // This must run after the tags are set, because the lookup finds the view whose tag equals
        // the saved type.
        if (chargeType != null) {
            container.findViewWithTag<ListItemWithIcon>(chargeType)?.let { select(it) }
        }
    }

    /**
     * This takes Any? because it receives the clicked view; anything that is not a
     * ListItemWithIcon only clears both options and leaves chargeType unchanged.
     */
    private fun select(o: Any?) {
        clearSelection()
        val listItem = o as? ListItemWithIcon
        if (listItem != null) {
            chargeType = listItem.tag as? ChargeType
            // listItem is smart-cast to non-null here, so this calls the ListItemWithIcon overload
            // rather than recursing.
            select(listItem)
        }
    }

    private fun clearSelection() {
        unselect(binding.confirm)
        unselect(binding.direct)
    }

    // endregion

    // region Helper methods

    private fun sendResult(chargeType: ChargeType) {
        val intent = Intent()
        intent.putExtra(CHARGE_TYPE_RESULT, chargeType)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun select(listItem: ListItemWithIcon) {
        // Only isChecked changes; the other fields of the item state are copied as they are.
        listItem.state = listItem.state.copy(isChecked = true)
    }

    private fun unselect(listItem: ListItemWithIcon) {
        listItem.state = listItem.state.copy(isChecked = false)
    }

    // endregion
}
