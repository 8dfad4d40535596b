/*
 * Shows the surname entry of a booking invoice list as an editable text input in a RecyclerView
 * built from adapter delegates. The delegate takes InvoiceFieldSurname items and inflates the
 * shared invoice field layout. Its inner view holder fills in the text, hint, error and input type
 * from the item. Typed text is cached in the delegate's textUpdated, which every holder created by
 * this delegate shares, and each edit is sent through the invoiceAction callback as an
 * InvoiceFieldAction. The text watcher is attached only while the input has focus, so text set
 * during binding is not reported back as an edit.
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

class TripBookingInvoiceFieldDelegateSurname(
    private val invoiceAction: (action: InvoiceAction) -> Unit,
) : AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    /**
     * Kept on the delegate rather than the holder, so once it is non-empty it replaces the item's
     * value on every later bind; an empty string means nothing typed or cached yet.
     */
    var textUpdated = ""

    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean =
        items[position] is TripBookingInvoiceDatatItem.InvoiceFieldSurname

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tripo_invoice_field_item, parent, false)

        return FieldSurnameViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The cast holds because isForViewType sends only InvoiceFieldSurname positions to this
        // delegate.
        val item = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldSurname
        (holder as FieldSurnameViewHolder).bind(item, invoiceAction)
    }

    /**
     * Declared inner so the holder can read and write the delegate's textUpdated.
     */
    inner class FieldSurnameViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoInvoiceFieldItemBinding.bind(containerView)
        /**
         * Remembers the watcher from the previous bind so a recycled holder can detach it before
         * new text is set.
         */
        private var currentWatcher: TextWatcher? = null

        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceFieldSurname,
            invoiceAction: (action: InvoiceAction) -> Unit
        ) {
            // Detaching first stops the setText calls below from firing afterTextChanged, which
            // would report the text under the previous item's type.
            currentWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            // Example: if "Ng" was typed earlier, textUpdated is "Ng" and a rebind shows "Ng" even
            // when item.type.value is empty; if both are empty, the cache gets the empty value
            // again and the field stays blank.
            if (textUpdated.isNotEmpty()) {
                binding.invoiceFieldInput.setText(textUpdated)
            } else {
                textUpdated = item.type.value
                binding.invoiceFieldInput.setText(item.type.value)
            }

            if (item.type.isMandatory) {
                binding.invoiceFieldLayout.hint = containerView.resources.getString(item.type.hintId)
            } else {
                binding.invoiceFieldLayout.hint =
                    containerView.resources.getString(item.type.hintId)
            }

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // do nothing
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // do nothing
                }

                // Caches and reports the whole current text on every change, including when it
                // becomes empty.
                override fun afterTextChanged(s: Editable) {
                    textUpdated = s.toString()
                    invoiceAction(
                        InvoiceAction.InvoiceFieldAction(
                            type = item.type,
                            value = s.toString()
                        )
                    )
                }
            }
            currentWatcher = textWatcher

            val focusWatcher = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    // For fields of type None, focus changes neither attach the watcher nor set
                    // any error.
                    if (item.type.fieldType != InvoiceFieldInputType.None) {
                        if (hasFocus) {
                            binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                            binding.invoiceFieldLayout.error = ""
                        } else {
                            // The mandatory check reads the shared cache, so clearing the text to
                            // "" and leaving the field shows tripo_mandatory_field.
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

            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }

            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                // A recycled input that already has focus gets no new focus-gained callback, so
                // the watcher is attached here directly.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                }
                with(binding.invoiceFieldInput) {
                    inputType = when (item.type.fieldType) {
                        InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                        InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                        InvoiceFieldInputType.None -> InputType.TYPE_NULL
                    }
                }
                // The focus listener is already set at this point, so requestFocus can fire it and
                // attach the watcher.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // This branch sets no focus listener and adds no watcher; TYPE_NULL gives the
                // input no text content type for the keyboard.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }
        }
    }
}
