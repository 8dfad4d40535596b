/*
 * Renders the business-name invoice field in a RecyclerView list, edits its text and reports each
 * change upward as an InvoiceFieldAction. The delegate claims only InvoiceFieldBusinessName items,
 * inflates the shared invoice field layout and hands each item to its view holder. The holder
 * restores the text, sets hint, error and input type, and attaches a text watcher only while the
 * input has focus, so text set during binding is not reported as a user edit. The typed text lives
 * in the delegate, not the holder, so every holder this delegate creates reads and writes the same
 * value.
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
 * Every edit on a focused, editable field is passed to invoiceAction with the item's type and the
 * new text.
 */
class TripBookingInvoiceFieldDelegateBusinessName(

    private val invoiceAction: (InvoiceAction) -> Unit
) :
    AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {
    // Keeps the typed text so it survives rebinding of the view holder
    var textUpdated: String = ""
    /**
     * Claims only business-name items, so other delegates handle the remaining invoice rows.
     */
    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean =
        items[position] is TripBookingInvoiceDatatItem.InvoiceFieldBusinessName

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FieldBusinessNameViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_invoice_field_item, parent, false)
        )

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having matched this position, and the holder cast on
        // onCreateViewHolder having built it.
        val textData = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldBusinessName
        (holder as FieldBusinessNameViewHolder).bind(textData, invoiceAction)
    }

    inner class FieldBusinessNameViewHolder(
        val containerView: View
    ) :
        RecyclerView.ViewHolder(containerView) {

        val binding = TripoInvoiceFieldItemBinding.bind(containerView)

        /**
         * Remembers the watcher now attached to the input, so the next bind can detach it before
         * it changes the text.
         */
        private var activeWatcher: TextWatcher? = null

        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceFieldBusinessName,
            invoiceAction: (InvoiceAction) -> Unit
        ) {
            // Detaching first keeps the setText calls below from firing the old watcher and
            // sending an action, and keeps watchers from piling up when a holder is reused.
            activeWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            activeWatcher = null
            // Typed text wins over the item value: if "Acme" was typed and the list rebinds with
            // an empty value, "Acme" stays; only when nothing is kept is the field seeded from
            // item.type.value.
            if(textUpdated.isNotEmpty()){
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

            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {

                    textUpdated = s.toString()
                    invoiceAction.invoke(
                        InvoiceAction.InvoiceFieldAction(
                            item.type,
                            value = s.toString()
                        )
                    )

                }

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
            }

            // Fields whose type is None never get a watcher or a mandatory check; on losing focus
            // an empty mandatory field shows the mandatory-field message.
            val focusWatcher = View.OnFocusChangeListener { v, hasFocus ->
                if (item.type.fieldType != InvoiceFieldInputType.None) {
                    if (hasFocus) {
                        binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                        activeWatcher = textWatcher
                        binding.invoiceFieldLayout.error = ""
                    } else {
                        if ( textUpdated.isEmpty() && item.type.isMandatory) {
                            binding.invoiceFieldLayout.error =
                                containerView.context.getString(R.string.tripo_mandatory_field)
                        } else {
                            binding.invoiceFieldLayout.error = ""
                        }
                        binding.invoiceFieldInput.removeTextChangedListener(textWatcher)
                        activeWatcher = null
                    }
                }
            }

            // An error carried by the item is shown after binding and is cleared once the input
            // gains focus.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }

            if (item.isEditable) {

                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                // If the input is already focused at bind time no focus change will fire, so the
                // watcher is attached here directly.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                    activeWatcher = textWatcher
                }

                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.Number -> {
                        InputType.TYPE_CLASS_NUMBER
                    }
                    InvoiceFieldInputType.Letter -> {
                        InputType.TYPE_CLASS_TEXT
                    }
                    InvoiceFieldInputType.None -> {
                        InputType.TYPE_NULL
                    }
                }

                // requestFocus triggers the focus listener set above, which attaches the watcher
                // when the input was not already focused.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // TYPE_NULL keeps the soft keyboard from being used to type into a read-only
                // field.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL

            }

        }

    }
}
