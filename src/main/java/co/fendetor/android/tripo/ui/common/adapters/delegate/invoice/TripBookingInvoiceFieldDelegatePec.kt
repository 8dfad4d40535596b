/*
 * Shows one editable invoice PEC field in a delegate-based RecyclerView and reports each user edit
 * through the invoiceAction callback. Its flow matches the name delegate: it takes only
 * InvoiceFieldPec items, restores text from its own textUpdated or else from the item value, and
 * attaches a watcher only while the input has focus. This delegate instance keeps its own
 * textUpdated, separate from the name delegate's. Here the holder records every watcher it builds
 * in currentWatcher, whether attached or not, and detaches it at the start of the next bind.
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

class TripBookingInvoiceFieldDelegatePec(private val invoiceAction: (InvoiceAction) -> Unit) : AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    // Last entered text, kept across rebinds of the field
    var textUpdated = ""

    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean {
        return items[position] is TripBookingInvoiceDatatItem.InvoiceFieldPec
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FieldPecViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tripo_invoice_field_item, parent, false)
        )
    }

    /**
     * The casts depend on isForViewType having sent only InvoiceFieldPec positions; payloads are
     * ignored, so each update is a full rebind.
     */
    override fun onBindViewHolder(items: List<TripBookingInvoiceDatatItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder as FieldPecViewHolder
        val item = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldPec
        holder.bind(item, invoiceAction)
    }

    /**
     * Declared inner so bind and the watcher can share the delegate's textUpdated.
     */
    inner class FieldPecViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = TripoInvoiceFieldItemBinding.bind(containerView)
        /**
         * Holds the watcher created by the latest bind; it keeps that reference even after a blur
         * has already removed it from the input.
         */
        private var currentWatcher: TextWatcher? = null
        fun bind(item: TripBookingInvoiceDatatItem.InvoiceFieldPec, invoiceAction: (InvoiceAction) -> Unit) {
            // Removing a watcher that is not attached does nothing, so this call works whether or
            // not the last bind's watcher ended up on the input.
            currentWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            // Text typed earlier wins: if textUpdated is "abc", the input shows "abc" and
            // item.type.value is not read.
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
            // Every edit updates textUpdated and sends an InvoiceFieldAction with the item's type
            // and the full text.
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    textUpdated = s.toString()
                    invoiceAction.invoke(
                        InvoiceAction.InvoiceFieldAction(
                            item.type,
                            s.toString()
                        )
                    )
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }
            // Recorded before any attach so the next bind can always find this instance, whichever
            // path attaches it.
            currentWatcher = textWatcher
            // Type None skips all watcher and error handling; other types attach on focus and, on
            // blur, detach and check the mandatory rule.
            val focusWatcher = View.OnFocusChangeListener { _, hasFocus ->
                if (item.type.fieldType != InvoiceFieldInputType.None) {
                    if (hasFocus) {
                        binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                        binding.invoiceFieldLayout.error = ""
                    } else {
                        // Example: a mandatory field left empty gets the mandatory-field message
                        // on blur; "x" clears the error.
                        if (textUpdated.isEmpty() && item.type.isMandatory) {
                            binding.invoiceFieldLayout.error = containerView.context.getString(R.string.tripo_mandatory_field)
                        } else {
                            binding.invoiceFieldLayout.error = ""
                        }
                        binding.invoiceFieldInput.removeTextChangedListener(textWatcher)
                    }
                }
            }
            // A non-empty item error replaces the layout's current error; an empty one leaves it
            // unchanged.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }
            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                // The focus listener reacts only to changes, so an input that is already focused
                // gets its watcher attached directly.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                }
                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                    InvoiceFieldInputType.None -> InputType.TYPE_NULL
                    InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                }
                // Calling requestFocus on an input without focus runs focusWatcher, which attaches
                // the watcher.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // Read-only items get no focus listener set here and accept no typed input.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }
        }
    }
}
