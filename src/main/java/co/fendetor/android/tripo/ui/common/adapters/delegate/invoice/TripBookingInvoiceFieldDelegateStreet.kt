/*
 * Renders the street row of a trip booking invoice form as an editable text field inside a
 * RecyclerView list driven by an AdapterDelegate. The delegate claims rows whose item is
 * InvoiceFieldStreet, inflates the invoice field layout and passes each row, with the
 * invoiceAction callback, to an inner view holder. On bind the holder sets the text, hint, error
 * and input type, and wires a focus listener that attaches a text watcher while the field is
 * focused. Through that watcher, typed text reaches invoiceAction as InvoiceFieldAction values.
 * The latest text is also kept in the delegate-level textUpdated, which every holder of this
 * delegate reads and writes.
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
import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceAction.InvoiceFieldAction
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem.InvoiceFieldStreet
import co.fendetor.android.tripo.ui.common.invoice.InvoiceFieldInputType

import com.quaderio.android.designsystem.utils.showKeyboardImplicit
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingInvoiceFieldDelegateStreet(
    private val invoiceAction: (InvoiceAction) -> Unit
) : AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    /**
     * Shared by all holders, since the holder is an inner class. Once it is non-empty, it wins
     * over the item's own value on each bind. Example: a first bind with value "Elm 5" stores "Elm
     * 5", and a later bind whose item holds another value still shows "Elm 5".
     */
    var textUpdated = ""

    override fun isForViewType(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int
    ): Boolean = items[position] is InvoiceFieldStreet

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FieldStreetViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.tripo_invoice_field_item, parent, false
            )
        )

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on the adapter calling this only for positions where isForViewType
        // returned true.
        val item = items[position] as InvoiceFieldStreet
        (holder as FieldStreetViewHolder).bind(item, invoiceAction)
    }

    inner class FieldStreetViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoInvoiceFieldItemBinding.bind(containerView)
        private var textWatcher: TextWatcher? = null

        fun bind(
            item: InvoiceFieldStreet,
            invoiceAction: (InvoiceAction) -> Unit
        ) {
            // Removing the earlier bind's watcher before setText keeps the programmatic text
            // change from firing an InvoiceFieldAction for a stale item.
            textWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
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

            // A new watcher is made on every bind. The focus listener only ever adds and removes
            // this one, and the watcher from an earlier bind is removed at the start of bind.
            val textChangedListener = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Storing the text here lets the focus-loss mandatory check and later binds
                    // see the latest input.
                    textUpdated = s.toString()
                    invoiceAction.invoke(
                        InvoiceFieldAction(
                            item.type,
                            s.toString()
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
            textWatcher = textChangedListener
            // Listens for text changes only while the field has focus
            val onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (item.type.fieldType != InvoiceFieldInputType.None) {

                        if (hasFocus) {
                            binding.invoiceFieldInput.addTextChangedListener(textChangedListener)
                            binding.invoiceFieldLayout.error = ""
                        } else {
                            // Checks textUpdated rather than the field text, so the mandatory
                            // error follows what the watcher last recorded.
                            if (textUpdated.isEmpty() && item.type.isMandatory) {
                                binding.invoiceFieldLayout.error =
                                    containerView.context.getString(R.string.tripo_mandatory_field)
                            } else {
                                binding.invoiceFieldLayout.error = ""
                            }
                            binding.invoiceFieldInput.removeTextChangedListener(textChangedListener)
                        }
                    }
                }

            // A later focus change clears or replaces this error through the focus listener.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }

            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = onFocusChangeListener
                // A field that already has focus gets no focus callback when the listener is
                // attached, so the watcher is added directly to keep capturing input.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(textChangedListener)
                }

                // The when covers all three InvoiceFieldInputType values. None gives an editable
                // row that takes no keyboard input.
                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.None -> InputType.TYPE_NULL
                    InvoiceFieldInputType.Number -> InputType.TYPE_CLASS_NUMBER
                    InvoiceFieldInputType.Letter -> InputType.TYPE_CLASS_TEXT
                }

                // The focus listener is already set, so requestFocus on an unfocused field goes
                // through it and attaches the watcher.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // This branch attaches no focus listener or watcher, so the row sends no actions
                // from this bind.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }
        }
    }
}
