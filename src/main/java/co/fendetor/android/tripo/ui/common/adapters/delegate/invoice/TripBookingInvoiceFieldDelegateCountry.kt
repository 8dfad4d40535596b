/*
 * Renders the country field of a booking invoice form as a RecyclerView adapter delegate: it
 * claims InvoiceFieldCountry items, inflates the shared invoice field layout and hands binding to
 * an inner view holder. The holder fills the input from the delegate-level textUpdated and reports
 * each edit upward through invoiceAction as an InvoiceFieldAction. A text watcher is attached only
 * while the input has focus and is removed on blur or at the next bind, so the setText calls made
 * during bind are not reported as edits.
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

class TripBookingInvoiceFieldDelegateCountry(
    private val invoiceAction: (InvoiceAction) -> Unit,
) : AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    /**
     * Outer-class field, so every holder of this delegate shares it; once non-empty, bind shows it
     * instead of item.type.value. Example: after the user types "France", a rebind whose value is
     * empty still shows "France".
     */
    var textUpdated: String = ""

    override fun isForViewType(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
    ): Boolean {
        return items[position] is TripBookingInvoiceDatatItem.InvoiceFieldCountry
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tripo_invoice_field_item, parent, false)
        return FieldCountryViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (items[position] as TripBookingInvoiceDatatItem.InvoiceFieldCountry).let {
            (holder as FieldCountryViewHolder).bind(it, invoiceAction)
        }
    }

    inner class FieldCountryViewHolder(
        val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        val binding = TripoInvoiceFieldItemBinding.bind(containerView)

        /**
         * Tracks the attached watcher so the next bind can detach it; otherwise a recycled holder
         * would keep reporting edits under an earlier item's type.
         */
        private var activeWatcher: TextWatcher? = null

        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceFieldCountry,
            invoiceAction: (InvoiceAction) -> Unit,
        ) {
            activeWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            activeWatcher = null

            // With empty shared text, the item's value is copied into textUpdated, so the first
            // bind seeds what later binds display.
            if (textUpdated.isNotEmpty()) binding.invoiceFieldInput.setText(textUpdated)
            else {
                textUpdated = item.type.value
                binding.invoiceFieldInput.setText(textUpdated)
            }

            if (item.type.isMandatory) {
                binding.invoiceFieldLayout.hint = containerView.resources.getString(item.type.hintId)
            } else {
                binding.invoiceFieldLayout.hint = containerView.resources.getString(item.type.hintId)
            }

            val textWatcher = object : TextWatcher {
                // Stores the latest text for rebinds and the blur check before forwarding the
                // field type and text.
                override fun afterTextChanged(s: Editable) {
                    textUpdated = s.toString()
                    invoiceAction(InvoiceAction.InvoiceFieldAction(item.type, s.toString()))
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }

            val focusWatcher = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // Fields of type None never attach a watcher or change the error on focus.
                    if (item.type.fieldType != InvoiceFieldInputType.None) {
                        if (hasFocus) {
                            binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                            activeWatcher = textWatcher
                            binding.invoiceFieldLayout.error = ""
                        } else {
                            // On blur, a mandatory field with empty text shows the mandatory
                            // message; every other case clears the error, and the watcher is
                            // detached.
                            if (textUpdated.isNullOrEmpty() && item.type.isMandatory) {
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

            // An error carried by the item is shown as given; an empty one leaves the layout's
            // current error untouched.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }

            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                    InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                    InvoiceFieldInputType.None -> InputType.TYPE_NULL
                }
                // The focus listener fires only on a change, so a field already focused at bind
                // time needs its watcher attached here.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                    activeWatcher = textWatcher
                }
                // If this request moves focus to the input, the focus listener attaches the
                // watcher.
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
