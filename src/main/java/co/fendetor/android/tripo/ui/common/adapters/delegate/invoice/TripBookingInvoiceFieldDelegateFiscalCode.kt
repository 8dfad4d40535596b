/*
 * Binds the fiscal-code row of an invoice list built with AdapterDelegates. The delegate claims
 * InvoiceFieldFiscalCode items and inflates the shared invoice field layout, and its inner holder
 * fills the input, hint, error and input type. Edits are upper-cased, cached in the delegate's
 * textUpdated and reported upward through invoiceAction as an InvoiceFieldAction. The text watcher
 * is attached only while the input has focus, and each bind detaches the previous one before
 * calling setText. textUpdated belongs to the delegate, so every holder it creates reads and
 * writes the same value.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.invoice

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoInvoiceFieldItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceAction
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem
import co.fendetor.android.tripo.ui.common.invoice.InvoiceFieldInputType

import com.quaderio.android.designsystem.utils.showKeyboardImplicit
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingInvoiceFieldDelegateFiscalCode(
    private val invoiceAction: (action: InvoiceAction) -> Unit
) : AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    /**
     * Cached field text, upper-cased on each edit; once non-empty it is shown on bind in place of
     * the item's value.
     */
    var textUpdated = ""

    /**
     * Claims a position only for the fiscal-code variant, which is what lets onBindViewHolder cast
     * without a check.
     */
    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean {
        return items[position] is TripBookingInvoiceDatatItem.InvoiceFieldFiscalCode
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FieldFiscalCodeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_invoice_field_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind is a full rebind.
        val item = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldFiscalCode
        (holder as FieldFiscalCodeViewHolder).bind(item, invoiceAction)
    }

    inner class FieldFiscalCodeViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoInvoiceFieldItemBinding.bind(containerView)
        /**
         * Remembers the watcher currently attached, so the next bind can detach it before calling
         * setText.
         */
        private var activeWatcher: TextWatcher? = null

        fun bind(item: TripBookingInvoiceDatatItem.InvoiceFieldFiscalCode, invoiceAction: (action: InvoiceAction) -> Unit) {
            binding.invoiceFieldInput.filters += InputFilter.AllCaps()
            // Detaching first stops the setText calls below from firing afterTextChanged and
            // sending the shown value back as if the user had typed it.
            activeWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            activeWatcher = null

            // Example: after the user types "abc", textUpdated is "ABC", so a rebind shows "ABC"
            // even if item.type.value is still empty.
            if (textUpdated.isNotEmpty()) {
                binding.invoiceFieldInput.setText(textUpdated)
            } else {
                textUpdated = item.type.value
                binding.invoiceFieldInput.setText(item.type.value)
            }

            if (item.type.isMandatory) {
                binding.invoiceFieldLayout.hint = containerView.resources.getString(item.type.hintId)
            } else {
                binding.invoiceFieldLayout.hint = containerView.resources.getString(item.type.hintId)
            }

            val textWatcher: TextWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // The cache is upper-cased here, while the action receives the text as the
                    // input holds it.
                    textUpdated = s.toString().toUpperCase()
                    invoiceAction(InvoiceAction.InvoiceFieldAction(item.type, s.toString()))
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            }

            // Fields whose type is None never get the watcher and never show the mandatory error.
            val focusWatcher = View.OnFocusChangeListener { _, focused ->
                if (item.type.fieldType != InvoiceFieldInputType.None) {
                    if (focused) {
                        binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                        activeWatcher = textWatcher
                        binding.invoiceFieldLayout.error = ""
                    } else {
                        // The check reads the cached text, not the view, so a mandatory field left
                        // empty shows the mandatory message when it loses focus.
                        if (textUpdated.isEmpty() && item.type.isMandatory) {
                            binding.invoiceFieldLayout.error =
                                containerView.context.getString(R.string.tripo_mandatory_field)
                        } else {
                            binding.invoiceFieldLayout.error = ""
                        }

                        binding.invoiceFieldInput.removeTextChangedListener(textWatcher)
                    }
                }
            }
            // An error carried by the item is shown on bind; the focus listener clears it when the
            // field gains focus.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error

            }

            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                // A view that is already focused when rebound gets no focus-change event, so the
                // watcher is attached here directly.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                    activeWatcher = textWatcher
                }
                // Both None fields and non-editable items end up with TYPE_NULL, which blocks
                // keyboard input.
                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.None -> InputType.TYPE_NULL
                    InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                    InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                }
                // If requestFocus changes focus, focusWatcher runs and attaches the text watcher.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }
        }
    }
}
