/*
 * Renders the city field of the invoice form inside a RecyclerView and reports each edit through
 * the invoiceAction callback. The delegate claims InvoiceFieldCity items and inflates the shared
 * invoice field layout. Its inner view holder then binds the text, hint, error and input type.
 * Typed text is cached in the delegate-level textUpdated, which every holder of this delegate
 * shares and which takes priority over the model value on rebind. A text watcher is attached only
 * while the input has focus, so programmatic setText calls emit no action.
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

/**
 * Delegate to hold an invoice text field [TripBookingInvoiceDatatItem.InvoiceFieldCity] item
 */
class TripBookingInvoiceFieldDelegateCity(
    private val invoiceAction: (InvoiceAction) -> Unit
) : AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    /**
     * Shared by all holders this delegate instance creates. While it is non-empty it wins over
     * item.type.value on bind. Clearing the field sets it back to "", so the next bind reloads the
     * model value.
     */
    var textUpdated: String = ""

    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean {
        return items[position] is TripBookingInvoiceDatatItem.InvoiceFieldCity
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.tripo_invoice_field_item, parent, false)
        return FieldCityViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because isForViewType routes only InvoiceFieldCity items here. Payloads
        // are ignored, so partial updates still run a full bind.
        val item = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldCity
        (holder as FieldCityViewHolder).bind(item, invoiceAction)
    }

    inner class FieldCityViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        val binding = TripoInvoiceFieldItemBinding.bind(containerView)

        /**
         * Remembers the watcher currently on the input so a recycled holder can detach it before
         * rebinding.
         */
        private var attachedWatcher: TextWatcher? = null

        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceFieldCity,
            invoiceAction: (InvoiceAction) -> Unit
        ) {
            // Detaching first keeps the setText calls below from firing afterTextChanged and
            // sending an InvoiceFieldAction for bound rather than typed text.
            attachedWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            attachedWatcher = null

            // Example: model value "abc" with an empty cache gives textUpdated "abc". If "ab" was
            // typed earlier, "ab" is shown instead.
            if (textUpdated.isNotEmpty()) {
                binding.invoiceFieldInput.setText(textUpdated)
            } else {
                textUpdated = item.type.value
                binding.invoiceFieldInput.setText(textUpdated)
            }

            when {
                // Both branches load the same hintId, so mandatory status does not change the
                // hint.
                item.type.isMandatory -> {
                    binding.invoiceFieldLayout.hint = containerView.resources.getString(
                        item.type.hintId
                    )
                }
                else -> {
                    binding.invoiceFieldLayout.hint = containerView.resources.getString(
                        item.type.hintId
                    )
                }
            }

            val textWatcherField = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // The cache is updated before notifying, so the focus-loss check and later binds
                // see the latest text.
                override fun afterTextChanged(s: Editable) {
                    textUpdated = s.toString()
                    invoiceAction.invoke(
                        InvoiceAction.InvoiceFieldAction(
                            type = item.type,
                            value = s.toString()
                        )
                    )
                }
            }

            // Fields of type None are skipped. Gaining focus attaches the watcher and clears the
            // error. Losing focus validates and detaches it.
            val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                // ignore non editable items
                if (item.type.fieldType != InvoiceFieldInputType.None) {
                    if (hasFocus) {
                        binding.invoiceFieldInput.addTextChangedListener(textWatcherField)
                        attachedWatcher = textWatcherField
                        binding.invoiceFieldLayout.error = ""
                    } else {
                        when {
                            // Validation reads the shared cache, not the input's current text.
                            textUpdated.isEmpty() && item.type.isMandatory -> {
                                binding.invoiceFieldLayout.error =
                                    containerView.context.getString(R.string.tripo_mandatory_field)
                            }
                            else -> binding.invoiceFieldLayout.error = ""
                        }
                        binding.invoiceFieldInput.removeTextChangedListener(textWatcherField)
                    }
                }
            }

            when {
                // A non-empty model error replaces the shown error. An empty one leaves the
                // existing error untouched.
                item.type.error.isNotEmpty() -> binding.invoiceFieldLayout.error = item.type.error
            }

            when {
                item.isEditable -> {
                    binding.invoiceFieldInput.onFocusChangeListener = onFocusChangeListener
                    // Covers a rebind while the input already holds focus, where no focus-change
                    // event fires to attach the watcher.
                    if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                        binding.invoiceFieldInput.addTextChangedListener(textWatcherField)
                        attachedWatcher = textWatcherField
                    }
                    // The mapping is exhaustive over the three field types. None maps to
                    // TYPE_NULL, which gives the input no soft-keyboard input type.
                    binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                        InvoiceFieldInputType.None -> InputType.TYPE_NULL
                        InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                        InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                    }
                    // requestFocus triggers the focus listener assigned above, which attaches the
                    // watcher for editable field types.
                    if (item.type.isFocused) {
                        containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                        binding.invoiceFieldInput.requestFocus()
                    }
                }
                else -> binding.apply {
                    // This branch sets no focus listener and forces TYPE_NULL whatever the
                    // fieldType.
                    invoiceFieldInput.inputType = InputType.TYPE_NULL
                }
            }
        }
    }

}
