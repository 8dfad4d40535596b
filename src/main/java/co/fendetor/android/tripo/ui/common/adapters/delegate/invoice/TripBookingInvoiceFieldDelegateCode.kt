/*
 * Renders the invoice code field in a RecyclerView list of invoice items and reports the user's
 * edits through the invoiceAction callback. The delegate claims positions holding
 * InvoiceFieldCode, inflates the field layout and hands binding to FieldCodeViewHolder. Binding
 * restores text from the shared textUpdated or the item's prefilled value, then sets the hint and
 * error. For editable items, a focus listener attaches the text watcher only while the input has
 * focus. Each text change updates textUpdated and sends an InvoiceFieldAction with the field type
 * and new text.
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

class TripBookingInvoiceFieldDelegateCode(private val invoiceAction: (InvoiceAction) -> Unit) :
    AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    /**
     * This belongs to the delegate, not the holder, so every holder it binds reads and writes the
     * same text. While it is empty, bind falls back to the item's own value.
     */
    var textUpdated: String = ""

    override fun isForViewType(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int
    ): Boolean {
        // Only InvoiceFieldCode items match, and the cast in onBindViewHolder relies on that.
        return items[position] is TripBookingInvoiceDatatItem.InvoiceFieldCode
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FieldCodeViewHolder(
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
        // The cast holds because only positions that pass isForViewType are routed to this
        // delegate.
        val invoiceCode = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldCode
        (holder as FieldCodeViewHolder).bind(invoiceCode, invoiceAction)
    }

    inner class FieldCodeViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        val binding: TripoInvoiceFieldItemBinding =
            TripoInvoiceFieldItemBinding.bind(containerView)

        private var activeWatcher: TextWatcher? = null

        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceFieldCode,
            invoiceAction: (InvoiceAction) -> Unit
        ) {
            // The watcher from the previous bind is detached before setText, so the text set here
            // does not fire it and send an action for the old item.
            activeWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            activeWatcher = null
            // For example, after the user types "AB", textUpdated is "AB", so a rebind shows "AB"
            // instead of item.type.value.
            if (textUpdated.isNotEmpty()) binding.invoiceFieldInput.setText(textUpdated)
            // In case of coming with prefilled text
            else {textUpdated = item.type.value
                binding.invoiceFieldInput.setText(textUpdated)}

            // Is mandatory formatting
            if (item.type.isMandatory) {
                binding.invoiceFieldLayout.hint =
                    containerView.resources.getString(item.type.hintId)
            } else {
                binding.invoiceFieldLayout.hint =
                    containerView.resources.getString(item.type.hintId)
            }

            // Extract text watcher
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
                    // The text is stored before notifying, so the blur check for the mandatory
                    // error reads the latest value.
                    textUpdated = s.toString()
                    // Change values on entering text
                    invoiceAction(InvoiceAction.InvoiceFieldAction(item.type, s.toString()))
                }
            }
            activeWatcher = textWatcher

            // Focus Change
            val focusWatcher = View.OnFocusChangeListener { _, hasFocus ->

                if (item.type.fieldType == InvoiceFieldInputType.None) return@OnFocusChangeListener

                // The watcher is attached only while the field is focused, so text set during bind
                // emits no action.
                if (hasFocus) {
                    // Start listening to text watcher
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                    // Remove any error
                    binding.invoiceFieldLayout.error = ""
                } else {
                    // Set error mandatory
                    if (textUpdated.isEmpty() && item.type.isMandatory) {
                        binding.invoiceFieldLayout.error =
                            containerView.context.getString(R.string.tripo_mandatory_field)
                    } else {
                        binding.invoiceFieldLayout.error = ""
                    }
                    binding.invoiceFieldInput.removeTextChangedListener(textWatcher)
                }
            }

            // Set error if comes from source
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            } else {
                binding.invoiceFieldLayout.error = ""
            }
            // Editable
            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                // If the view already has focus, the focus listener will not fire again, so the
                // watcher is attached directly.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                }
                // The when covers all three InvoiceFieldInputType values. None maps to TYPE_NULL,
                // which opens no keyboard input type.
                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.None -> InputType.TYPE_NULL
                    InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                    InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                }
                // Focused
                if (item.type.isFocused) {
                    // If the field does not yet have focus, requesting it triggers focusWatcher,
                    // which attaches the text watcher.
                    containerView.context.showKeyboardImplicit(
                        binding.invoiceFieldInput
                    )
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // Non-editable items get TYPE_NULL and no new focus listener in this branch.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }
        }
    }

}
