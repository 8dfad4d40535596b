/*
 * Shows one editable invoice field for the zip-code row of the booking invoice list and reports
 * each edit through the invoiceAction callback. The delegate claims rows holding
 * InvoiceFieldZipCode, inflates the shared field layout and hands binding to an inner view holder.
 * The holder reads and writes the delegate's textUpdated field, so the typed text outlives holder
 * recycling and rebinding. Edits are reported only while the field has focus, because the text
 * watcher is attached on focus gain and removed on focus loss.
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

class TripBookingInvoiceFieldDelegateZipCode(
    private val invoiceAction: (InvoiceAction) -> Unit,
) : AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {
    /**
     * Last known text of the field, held on the delegate rather than on a holder; each
     * FieldZipCodeViewHolder reads and writes it. An empty value means there is none yet, and bind
     * then loads it from the item.
     */
    var textUpdated = ""

    override fun isForViewType(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
    ): Boolean = items[position] is TripBookingInvoiceDatatItem.InvoiceFieldZipCode

    /**
     * Every call inflates a fresh copy of the shared invoice field layout, not attached to the
     * parent yet.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.tripo_invoice_field_item,
                    parent,
                    false,
                )
        return FieldZipCodeViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The cast holds because the adapter routes to this delegate only positions for which
        // isForViewType returned true.
        val item = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldZipCode
        (holder as FieldZipCodeViewHolder).bind(item, invoiceAction)
    }

    /**
     * Declared inner so that bind and its listeners can read and write the delegate's textUpdated.
     */
    inner class FieldZipCodeViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = TripoInvoiceFieldItemBinding.bind(containerView)
        /**
         * Watcher from the previous bind, kept so that a recycled holder can detach it before its
         * text is replaced.
         */
        private var currentWatcher: TextWatcher? = null

        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceFieldZipCode,
            invoiceAction: (InvoiceAction) -> Unit,
        ) {
            // Detaching first keeps the setText calls below from firing an old watcher, which
            // would send an InvoiceFieldAction for text the user did not type.
            currentWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            // Example: item value "00100" and textUpdated "" load "00100" and store it. If the
            // user then clears the field, textUpdated becomes "" again, and the next bind loads
            // the item's value once more.
            if (textUpdated.isNotEmpty()) {
                binding.invoiceFieldInput.setText(textUpdated)
            } else {
                textUpdated = item.type.value
                binding.invoiceFieldInput.setText(textUpdated)
            }

            if
                (item.type.isMandatory)
            {
                binding.invoiceFieldLayout.hint = containerView.resources.getString(item.type.hintId)
            } else {
                binding.invoiceFieldLayout.hint = containerView.resources.getString(item.type.hintId)
            }

            val watcher =
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {}

                    // Runs on every change while attached. It stores the full text for later binds
                    // and for the mandatory check, then sends it with the field's type.
                    override fun afterTextChanged(s: Editable) {
                        textUpdated = s.toString()
                        invoiceAction.invoke(
                            InvoiceAction.InvoiceFieldAction(
                                item.type,
                                s.toString(),
                            ),
                        )
                    }
                }
            currentWatcher = watcher

            // Fields whose fieldType is None ignore focus changes: no watcher is attached and the
            // error is never set or cleared here.
            val focus =
                View.OnFocusChangeListener { _, focusState ->
                    if (item.type.fieldType !=
                        InvoiceFieldInputType.None
                    ) {
                        if (focusState) {
                            binding.invoiceFieldInput.addTextChangedListener(
                                watcher,
                            )
                            binding.invoiceFieldLayout.error = ""
                        } else {
                            // A mandatory field left empty shows the mandatory-field error on
                            // blur. Any text clears the error, and the watcher is detached so that
                            // later setText calls are not reported.
                            if (textUpdated.isEmpty() &&
                                item.type.isMandatory
                            ) {
                                binding.invoiceFieldLayout.error =
                                    containerView.context.getString(
                                        R.string.tripo_mandatory_field,
                                    )
                            } else {
                                binding.invoiceFieldLayout.error = ""
                            }
                            binding.invoiceFieldInput.removeTextChangedListener(watcher)
                        }
                    }
                }

            // A non-empty error carried by the item replaces whatever error the layout currently
            // shows.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }
            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = focus
                // The focus listener fires only when focus changes, so a field that is already
                // focused at bind time gets its watcher here.
                if (binding.invoiceFieldInput.hasFocus() && item.type.fieldType != InvoiceFieldInputType.None) {
                    binding.invoiceFieldInput.addTextChangedListener(watcher)
                }
                // Sets the keyboard type from fieldType: None blocks typing, Number opens a
                // numeric keyboard and Letter opens a text keyboard.
                binding.invoiceFieldInput.inputType =
                    when (item.type.fieldType) {
                        InvoiceFieldInputType.None ->
                            InputType.TYPE_NULL
                        InvoiceFieldInputType.Number ->
                            InputType.TYPE_CLASS_NUMBER
                        InvoiceFieldInputType.Letter ->
                            InputType.TYPE_CLASS_TEXT
                    }

                // Opens the keyboard and moves focus to this field, which in turn fires the focus
                // listener set above.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(binding.invoiceFieldInput)
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // A non-editable row takes no keyboard input; the focus listener and watcher set
                // above are skipped.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL
            }
        }
    }
}
