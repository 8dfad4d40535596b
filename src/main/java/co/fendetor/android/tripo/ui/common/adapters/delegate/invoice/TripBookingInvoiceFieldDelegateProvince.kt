/*
 * Shows the province field of a trip booking invoice form in a RecyclerView through the
 * AdapterDelegates library. The delegate claims positions holding InvoiceFieldProvince items,
 * inflates the invoice field layout and passes each item to its view holder. Binding fills the
 * input from a text cache held on the delegate, then sets hint, error and input type, and installs
 * a focus listener that attaches a text watcher only while the field is focused. Each edit updates
 * that cache and reports an InvoiceFieldAction with the item's type and new text through the
 * constructor callback.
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

class TripBookingInvoiceFieldDelegateProvince(private val invoiceAction: (InvoiceAction) -> Unit) :
    AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    /**
     * Shared by every holder this delegate creates and kept across binds. Once non-empty it wins
     * over the item's own value; empty means the next bind seeds it from the item.
     */
    var textUpdated = ""

    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean {
        return items[position] is TripBookingInvoiceDatatItem.InvoiceFieldProvince
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.tripo_invoice_field_item, parent, false)
        return FieldProvinceViewHolder(inflate)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because the adapter sends only positions for which isForViewType returned
        // true.
        val item = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldProvince
        (holder as FieldProvinceViewHolder).bind(item, invoiceAction)
    }

    /**
     * Inner so that bind and its watchers read and write the delegate's textUpdated.
     */
    inner class FieldProvinceViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        val binding = TripoInvoiceFieldItemBinding.bind(containerView)

        private var boundWatcher: TextWatcher? = null

        fun bind(item: TripBookingInvoiceDatatItem.InvoiceFieldProvince, invoiceAction: (InvoiceAction) -> Unit) {
            // Detaches the previous bind's watcher before setText, so filling the field does not
            // report an action for this item or an earlier one.
            boundWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            boundWatcher = null

            // Example: cache "Madrid" is shown whatever the item holds; an empty cache with item
            // value "Sevilla" stores and shows "Sevilla".
            if (textUpdated.isNotEmpty()) {
                binding.invoiceFieldInput.setText(textUpdated)
            } else {
                textUpdated = item.type.value
                binding.invoiceFieldInput.setText(textUpdated)
            }


            if (item.type.isMandatory) {
                binding.invoiceFieldLayout.hint =
                    containerView.resources.getString(item.type.hintId)
            } else {
                binding.invoiceFieldLayout.hint =
                    containerView.resources.getString(item.type.hintId)
            }

            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Runs only while attached, so it reports just the user's edits made while the
                // field has focus.
                override fun afterTextChanged(s: Editable) {
                    textUpdated = s.toString()
                    invoiceAction.invoke(
                        InvoiceAction.InvoiceFieldAction(
                            item.type,
                            s.toString()
                        )
                    )
                }


            }

            // Stored so the next bind can remove it.
            boundWatcher = textWatcher

            // The text watcher is only attached while the field has focus
            val focusWatcher: View.OnFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(p0: View?, hasFocus: Boolean) {
                    // Fields of type None ignore focus changes, so they never get the watcher or
                    // the mandatory error.
                    if (item.type.fieldType != InvoiceFieldInputType.None) {
                        if (hasFocus) {
                            binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                            binding.invoiceFieldLayout.error = ""
                        } else if (textUpdated.isEmpty() && item.type.isMandatory) {
                            binding.invoiceFieldLayout.error =
                                containerView.context.getString(R.string.tripo_mandatory_field)
                            binding.invoiceFieldInput.removeTextChangedListener(textWatcher)
                        } else {
                            binding.invoiceFieldLayout.error = ""
                            binding.invoiceFieldInput.removeTextChangedListener(textWatcher)
                        }
                    }
                }

            }

            // An error carried by the item type is shown at bind time; later focus changes
            // overwrite it.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }

            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                // A field that already has focus will not fire onFocusChange again, so the watcher
                // is attached here directly.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                }
                // None maps to TYPE_NULL, so the field takes no keyboard input.
                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.None -> InputType.TYPE_NULL
                    InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                    InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                }
                // Requesting focus fires the focus listener set above, which attaches the watcher.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // Read-only items get no new focus listener and no watcher, so this bind sends no
                // actions for them.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }

        }
    }
}
