/*
 * Shows the profile-name invoice field as one row of a RecyclerView list and reports each edit to
 * the caller's invoiceAction callback as an InvoiceFieldAction. The delegate claims positions
 * holding InvoiceFieldProfileName, inflates the invoice field layout, and binds it through the
 * inner view holder. textUpdated lives on the delegate, so every holder it creates shares it, and
 * text typed earlier wins over the item's stored value on rebind. The text watcher is attached
 * only while the input is focused, so the setText calls made during bind never emit actions.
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

class TripBookingInvoiceFieldDelegateProfileName(private val invoiceAction: (InvoiceAction) -> Unit) :
    AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    // Last text entered by the user, kept across rebinds
    var textUpdated = ""

    /**
     * The delegate handles a position only when the item there is an InvoiceFieldProfileName;
     * other item types are left to other delegates.
     */
    override fun isForViewType(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int
    ): Boolean =
        items[position] is TripBookingInvoiceDatatItem.InvoiceFieldProfileName

    /**
     * attachToRoot is false because the RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tripo_invoice_field_item, parent, false)

        return FieldProfileNameViewHolder(inflatedView)
    }

    /**
     * Payloads are ignored, so every bind, partial or not, runs the full bind below.
     */
    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as FieldProfileNameViewHolder).bind(
            item = items[position] as TripBookingInvoiceDatatItem.InvoiceFieldProfileName,
            invoiceAction, position
        )
    }

    inner class FieldProfileNameViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        val binding = TripoInvoiceFieldItemBinding.bind(containerView)

        private var activeWatcher: TextWatcher? = null

        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceFieldProfileName,
            invoiceAction: (InvoiceAction) -> Unit,
            position: Int
        ) {
            // A recycled holder may still carry the watcher from its previous bind; removing it
            // before setText keeps the restored text from being reported and stops watchers from
            // stacking up.
            activeWatcher?.let { binding.invoiceFieldInput.removeTextChangedListener(it) }
            activeWatcher = null
            // Example: the item value is "Ana" and nothing has been typed yet, so textUpdated
            // becomes "Ana"; once the user types "Anna", later rebinds show "Anna" whatever the
            // item holds.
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

            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // textUpdated is stored before the callback runs, so the focus-loss check and
                    // later rebinds see the current text.
                    textUpdated = s.toString()

                    invoiceAction.invoke(
                        InvoiceAction.InvoiceFieldAction(
                            item.type,
                            s.toString()
                        )
                    )
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            }

            activeWatcher = textWatcher

            // Fields whose fieldType is None get neither a watcher nor validation. Gaining focus
            // attaches the watcher and clears the error, and losing focus validates the field and
            // detaches the watcher.
            val focusWatcher = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (item.type.fieldType != InvoiceFieldInputType.None) {
                        if (hasFocus) {
                            binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                            binding.invoiceFieldLayout.error = ""
                        } else {

                            // Example: the user clears a mandatory field and then leaves it, so
                            // textUpdated is "" and the mandatory-field message appears.
                            if (textUpdated.isEmpty() && item.type.isMandatory)
                                binding.invoiceFieldLayout.error =
                                    containerView.context.getString(R.string.tripo_mandatory_field)
                            else
                                binding.invoiceFieldLayout.error = ""

                            binding.invoiceFieldInput.removeTextChangedListener(textWatcher)
                        }
                    }
                }
            }

            // A non-empty error carried by the item is shown even before the user has touched the
            // field.
            if (item.type.error.isNotEmpty()) {
                binding.invoiceFieldLayout.error = item.type.error
            }


            if (item.isEditable) {
                binding.invoiceFieldInput.onFocusChangeListener = focusWatcher
                binding.invoiceFieldInput.inputType = when (item.type.fieldType) {
                    InvoiceFieldInputType.Number -> {
                        InputType.TYPE_CLASS_NUMBER
                    }
                    InvoiceFieldInputType.Letter -> {
                        InputType.TYPE_CLASS_TEXT
                    }
                    InvoiceFieldInputType.None -> InputType.TYPE_NULL
                }

                // If the input already has focus when bound, no focus-change event will fire, so
                // the watcher is attached here instead.
                if (binding.invoiceFieldInput.hasFocus() &&
                    item.type.fieldType != InvoiceFieldInputType.None
                ) {
                    binding.invoiceFieldInput.addTextChangedListener(textWatcher)
                }

                // The focus listener is set before requestFocus, so gaining focus here also
                // attaches the watcher.
                if (item.type.isFocused) {
                    containerView.context.showKeyboardImplicit(
                        binding.invoiceFieldInput
                    )
                    binding.invoiceFieldInput.requestFocus()
                }
            } else {
                // A non-editable field gets TYPE_NULL input, and no focus listener or watcher is
                // set on this bind.
                binding.invoiceFieldInput.inputType = InputType.TYPE_NULL

            }
        }
    }
}
