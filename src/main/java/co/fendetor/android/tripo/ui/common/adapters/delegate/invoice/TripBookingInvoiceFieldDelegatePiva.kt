/*
 * Renders one invoice input field as a RecyclerView adapter delegate and handles each list
 * position that holds an InvoiceFieldPiva item. Each bind fills the EditText from the
 * delegate-wide textUpdated, or from the item's own value when that is empty, then sets the hint,
 * any error and the input type. Edits reach the caller only through invoiceAction, and only while
 * the field has focus, because the TextWatcher is added when focus is gained and removed when it
 * is lost. textUpdated belongs to the delegate, so every holder this delegate creates reads and
 * writes the same value.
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
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem.InvoiceFieldPiva
import co.fendetor.android.tripo.ui.common.invoice.InvoiceFieldInputType

import com.quaderio.android.designsystem.utils.showKeyboardImplicit
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingInvoiceFieldDelegatePiva(
    private val invoiceAction: (InvoiceAction) -> Unit
) : AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    // Last text entered in the field, restored when the view holder is rebound
    var textUpdated = ""

    /**
     * Matches on the item's runtime type, so any other item kinds in the same list are left to
     * other delegates.
     */
    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean =
        items[position] is InvoiceFieldPiva

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tripo_invoice_field_item, parent, false)
        return FieldPivaViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because isForViewType accepted this position, and payloads are ignored,
        // so a partial rebind still runs the full bind.
        val item = items[position] as InvoiceFieldPiva
        (holder as FieldPivaViewHolder).bind(item, invoiceAction)
    }

    inner class FieldPivaViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoInvoiceFieldItemBinding.bind(containerView)
        /**
         * Holds the watcher added to this holder's EditText so that a later bind of the recycled
         * holder can remove it and stop it reporting edits under the previous item's type.
         */
        private var attachedWatcher: TextWatcher? = null
        fun bind(
            item: InvoiceFieldPiva,
            invoiceAction: (InvoiceAction) -> Unit
        ) {

            // This has to run before setText below, or that setText would fire the old watcher and
            // send an action.
            attachedWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            attachedWatcher = null

            // Typed text wins over the item's value: with textUpdated "123" and item value "" the
            // field shows "123", while a cleared field makes the next bind fall back to
            // item.type.value.
            if (textUpdated.isNotEmpty()) {
                binding.invoiceFieldInput.setText(textUpdated)
            } else {
                textUpdated = item.type.value
                binding.invoiceFieldInput.setText(textUpdated)
            }

            when (item.type.isMandatory) {
                true -> binding.invoiceFieldLayout.hint =
                    containerView.resources.getString(item.type.hintId)
                false -> binding.invoiceFieldLayout.hint =
                    containerView.resources.getString(item.type.hintId)
            }

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Stored before the callback runs, so any bind that follows shows the new text
                    // rather than the item's value.
                    textUpdated = s.toString()
                    invoiceAction.invoke(
                        InvoiceAction.InvoiceFieldAction(
                            item.type,
                            s.toString()
                        )
                    )
                }

            }

            // The text watcher is attached only while the field has focus
            val focusWatcher = View.OnFocusChangeListener { _, hasFocus ->
                if (item.type.fieldType != InvoiceFieldInputType.None) {
                    when (hasFocus) {
                        true -> {
                            binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                            attachedWatcher = textWatcher
                            binding.invoiceFieldLayout.error = ""
                        }
                        false -> {
                            // Tested against the shared textUpdated, so a mandatory field left
                            // blank gets the mandatory-field error when focus leaves it.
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

            }

            // Applied after the hint, and a later focus change can replace it with the mandatory
            // message or clear it.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }

            if (item.isEditable) {

                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                // The focus listener does not fire for a view that already has focus when it is
                // rebound, so the watcher is attached here instead.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                    attachedWatcher = textWatcher
                }
                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                    InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                    InvoiceFieldInputType.None -> InputType.TYPE_NULL
                }

                // Asking for focus here also fires focusWatcher, which attaches the text watcher.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // Read-only fields get TYPE_NULL and no new focus listener, so typing in them is
                // never reported.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }

        }
    }

}
