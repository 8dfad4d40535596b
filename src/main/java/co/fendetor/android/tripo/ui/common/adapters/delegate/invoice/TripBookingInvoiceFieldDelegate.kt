/*
 * Renders one editable invoice form field per InvoiceField item and reports user edits upstream as
 * InvoiceFieldAction through the callback given at construction. On each bind the holder fills in
 * the text and hint from the item's type, shows any error the item carries and installs a focus
 * listener. It also sets the keyboard input type and may request focus. The focus listener
 * attaches a TextWatcher on gaining focus and detaches it on losing focus, so typing emits actions
 * only while the field is focused. Every holder writes the delegate's textUpdated field.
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
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingInvoiceFieldDelegate(
    private val invoiceAction: (InvoiceAction) -> Unit,
) : AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    /**
     * Shared by every FieldViewHolder this delegate creates, because the holder is an inner class;
     * each bind resets it to the item's own value.
     */
    var textUpdated: String = ""

    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean {
        return items[position] is TripBookingInvoiceDatatItem.InvoiceField
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.tripo_invoice_field_item, parent, false)
        return FieldViewHolder(view)
    }

    /**
     * The position is forwarded to bind along with the item and the delegate's callback.
     */
    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (items[position] as TripBookingInvoiceDatatItem.InvoiceField).apply {
            (holder as FieldViewHolder).bind(this, invoiceAction, position)
        }
    }

    inner class FieldViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoInvoiceFieldItemBinding.bind(containerView)
        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceField,
            invoiceAction: (InvoiceAction) -> Unit,
            position: Int,
        ) {
            // The field always shows its own item.type.value and seeds the cache with it.
            textUpdated = item.type.value
            if (textUpdated.isNotEmpty()) {
                binding.invoiceFieldInput.setText(textUpdated)
            } else {
                textUpdated = item.type.value
                binding.invoiceFieldInput.setText(textUpdated)
            }
            item.type.apply {
                // The hint comes from hintId whether or not the field is mandatory; mandatory
                // status matters only later, for the empty-field error when focus is lost.
                if (isMandatory) {
                    binding.invoiceFieldLayout.hint =
                        containerView.resources.getString(hintId)
                } else {
                    binding.invoiceFieldLayout.hint =
                        containerView.resources.getString(hintId)
                }
            }
            // A new watcher is built on every bind and captures this bind's item, so edits are
            // reported with the type of the item now shown. Typing "12" fires afterTextChanged
            // twice, which sends "1" and then "12".
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    //NOOP
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    //NOOP
                }

                override fun afterTextChanged(s: Editable) {
                    // Caches the latest text in the delegate-wide field before reporting it.
                    textUpdated = s.toString()
                    invoiceAction(
                        InvoiceAction.InvoiceFieldAction(
                            type = item.type,
                            value = s.toString()
                        )
                    )
                }
            }
            // The text watcher is only attached while the field has focus
            val focusListener: View.OnFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (item.type.fieldType != InvoiceFieldInputType.None) {
                        // Focus clears any error; leaving the field reports the mandatory error
                        // only if the field's text is empty.
                        if (hasFocus) {
                            binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                            binding.invoiceFieldLayout.error = ""
                        } else {
                            if (binding.invoiceFieldInput.text.isNullOrEmpty() && item.type.isMandatory) {
                                binding.invoiceFieldLayout.error =
                                    containerView.context.getString(R.string.tripo_mandatory_field)
                            } else {
                                binding.invoiceFieldLayout.error = ""
                            }
                            binding.invoiceFieldInput.removeTextChangedListener(textWatcher)
                        }
                    }
                }
            // A non-blank error carried by the item is shown at bind time; a blank one leaves the
            // layout's current error as it is.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }
            // Assigning the listener replaces the one installed by any earlier bind of this
            // holder.
            binding.invoiceFieldInput.onFocusChangeListener = focusListener
            if (item.isEditable) {
                // The when is an expression over InvoiceFieldInputType, so it must cover every
                // constant or it will not compile.
                binding.invoiceFieldInput.inputType =
                    when (item.type.fieldType) {
                        InvoiceFieldInputType.None -> InputType.TYPE_NULL
                        InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                        InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                    }
                // The focus listener is already installed, so gaining focus here attaches the
                // watcher and clears the layout error, including an item error just set above.
                if (item.type.isFocused) {
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // Non-editable fields take no keyboard input and are never focus-requested here.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }
        }
    }
}
