/*
 * Renders the street-number entry of an invoice form list inside a RecyclerView, and reports each
 * edit to the host through the invoiceAction callback. The delegate claims only
 * InvoiceFieldStreetNumber items and inflates the shared invoice field layout for them. Its view
 * holder fills the input, attaches listeners and sets the input type on each bind. The last known
 * text is stored on the delegate, not on the holder, so every holder this delegate creates reads
 * and writes the same value. Edits reach invoiceAction only while the input has focus, because the
 * text listener is attached on focus gain and removed on focus loss.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.invoice

import android.text.Editable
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

class TripBookingInvoiceFieldDelegateStreetNumber(private val invoiceAction: (InvoiceAction) -> Unit) :
    AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {
    /**
     * Shared by all holders of this delegate. Once it is non-empty, bind shows it instead of
     * item.type.value, so a rebind keeps what the user typed.
     */
    var textUpdated: String = ""

    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int) =
        items[position] is TripBookingInvoiceDatatItem.InvoiceFieldStreetNumber

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tripo_invoice_field_item, parent, false)
        return FieldStreetNumberViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemInvoiceField = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldStreetNumber

        (holder as FieldStreetNumberViewHolder).bind(itemInvoiceField, invoiceAction)
    }

    /**
     * Declared inner so bind can read and write the delegate's textUpdated.
     */
    inner class FieldStreetNumberViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding: TripoInvoiceFieldItemBinding = TripoInvoiceFieldItemBinding.bind(containerView)
        /**
         * Remembers the watcher from the previous bind so a recycled holder can detach it before
         * it gets a new one.
         */
        private var currentWatcher: TextWatcher? = null

        @Suppress("LongMethod")
        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceFieldStreetNumber,
            invoiceAction: (InvoiceAction) -> Unit
        ) {
            // Runs before setText, so the text filled in below does not fire the old watcher and
            // send a stale InvoiceFieldAction.
            currentWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }

            // For example, with textUpdated empty and item.type.value "12", both the field and
            // textUpdated become "12". If the user then types "12A", a rebind shows "12A".
            if (textUpdated.isNotEmpty()) {
                binding.invoiceFieldInput.setText(textUpdated)
            } else {
                textUpdated = item.type.value
                binding.invoiceFieldInput.setText(textUpdated)
            }

            if (item.type.isMandatory) {
                binding.invoiceFieldLayout.hint = containerView.resources.getString(item.type.hintId)
            } else {
                binding.invoiceFieldLayout.hint = containerView.resources.getString(item.type.hintId)
            }
            val textWatcher = object :
                TextWatcher {
                // Keeps textUpdated in step with the input and passes the new text, paired with
                // the field's type, to the host.
                override fun afterTextChanged(s: Editable) {
                    textUpdated = s.toString()
                    invoiceAction(InvoiceAction.InvoiceFieldAction(item.type, s.toString()))
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // NO-OP
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // NO-OP
                }
            }
            currentWatcher = textWatcher

            // Input types other than None get focus handling. Gaining focus starts listening and
            // clears the error. Losing focus checks the field and stops listening.
            val focusWatcher = View.OnFocusChangeListener { _, hasFocus ->
                if (item.type.fieldType != InvoiceFieldInputType.None) {
                    if (hasFocus) {
                        binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                        binding.invoiceFieldLayout.error = ""
                    } else {
                        // Shows the mandatory-field message only when the field is mandatory and
                        // nothing has been typed. Otherwise the error is cleared.
                        when (textUpdated.isEmpty() && item.type.isMandatory) {
                            true -> binding.invoiceFieldLayout.error = containerView.context.getString(R.string.tripo_mandatory_field)
                            else -> binding.invoiceFieldLayout.error = ""
                        }
                        binding.invoiceFieldInput.removeTextChangedListener(textWatcher)
                    }
                }
            }

            // Applied after the text and hint, so an error carried by the item shows on bind until
            // focus handling replaces it.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }

            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                // An input that already has focus gets no new focus-gain event, so the watcher is
                // attached here directly.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                }
                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                    InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                    InvoiceFieldInputType.None -> InputType.TYPE_NULL
                }

                // The focus listener is set above, so requestFocus here can trigger it and attach
                // the text watcher.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // Read-only fields get TYPE_NULL and no focus listener, so typing never reaches
                // invoiceAction.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }
        }
    }
}
