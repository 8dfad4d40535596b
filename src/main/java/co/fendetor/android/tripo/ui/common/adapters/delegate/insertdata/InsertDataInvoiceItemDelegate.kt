/*
 * Shows the invoice profile as one row in a list of PassengersSelection items built with the
 * AdapterDelegates library. isForViewType claims only InsertDataInvoiceItem entries,
 * onCreateViewHolder inflates the row layout and onBindViewHolder hands the item and the shared
 * action callback to the holder. The holder turns the item's InsertDataType into an
 * InsertDataContainer of title, subtitle and edit icon, applies it to the design-system view, and
 * on tap emits ModifyInvoiceDataAction to the callback. Payloads are ignored, so every bind
 * redraws the whole row.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoInsertDataInvoiceItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.InsertDataContainer
import co.fendetor.android.tripo.models.sealedclassadapter.InsertDataType
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.v3.InvoiceProfile
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class InsertDataInvoiceItemDelegate(
    private val passengersSelectionAction: (PassengersSelectionAction) -> Unit
) :
    AdapterDelegate<List<PassengersSelection>>() {

    /**
     * The delegates manager uses this check to route positions, and the cast in onBindViewHolder
     * depends on it.
     */
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.InsertDataInvoiceItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return InsertDataItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_insert_data_invoice_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The cast holds because this delegate is only asked to bind positions where isForViewType
        // returned true.
        val item = items[position] as PassengersSelection.InsertDataInvoiceItem
        (holder as InsertDataItemViewHolder).bind(item, passengersSelectionAction)
    }

    class InsertDataItemViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is created once per holder and reused on every rebind of a recycled row.
         */
        val binding = TripoInsertDataInvoiceItemBinding.bind(containerView)

        fun bind(
            item: PassengersSelection.InsertDataInvoiceItem,
            passengersSelectionAction: (PassengersSelectionAction) -> Unit
        ) {
            with(containerView) {
                binding.tripbookingInsertDataInvoiceItem.apply {
                    // The when is used as an expression, so it must cover every InsertDataType
                    // subtype; adding a subtype needs a branch here. If both localInvoiceProfile
                    // and invoiceProfileFromInit are null, the !! throws a NullPointerException.
                    val container = when (val passengerName = item.type) {
                        is InsertDataType.InvoiceDataType -> {
                            // The locally edited profile wins over the one the screen started with
                            val profile =
                                passengerName.localInvoiceProfile
                                    ?: passengerName.invoiceProfileFromInit!!
                            // Title and subtitle come from the same chosen profile, and the end
                            // icon is ic_edit tinted with dsColorPrimary resolved from the current
                            // theme.
                            InsertDataContainer(
                                retriveTitle(profile),
                                R.style.Title_Uma,
                                retriveSubTitle(
                                    passengerName.localInvoiceProfile?.invoiceProfileType
                                        ?: passengerName.invoiceProfileFromInit!!.invoiceProfileType
                                ),
                                -1,
                                -1,
                                R.drawable.ic_edit,
                                containerView.context.getColorIdFromAttr(R.attr.dsColorPrimary)
                            )
                        }
                    }
                    this.apply {
                        setTitleOne(container.title)
                        setStyleTitleOne(container.titleStyle)
                        setSubTitleOne(container.subTitle)
                        setStyleSubtitleOne(R.style.Small_Uto)
                        // A null tint falls back to -1.
                        setIconEnd(container.imageEndId, container.imageEndColrId ?: -1)
                        // The tap only reports the action; what happens next is up to whoever
                        // supplied the callback.
                        setSafeOnClickListener {
                            when (item.type) {
                                is InsertDataType.InvoiceDataType ->
                                    passengersSelectionAction(PassengersSelectionAction.ModifyInvoiceDataAction)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The identifier shown must match the profile type. For example, a BUSINESS profile with
         * vatNumber "X" yields "X", while a BUSINESS profile with a null vatNumber yields the
         * no-value string even if fiscalCode is set.
         */
        private fun retriveTitle(invoiceProfile: InvoiceProfile) =
            if (invoiceProfile.invoiceProfileType == InvoiceProfile.InvoiceProfileType.BUSINESS && invoiceProfile.vatNumber != null) {
                invoiceProfile.vatNumber!!
            } else if (invoiceProfile.invoiceProfileType == InvoiceProfile.InvoiceProfileType.PERSON && invoiceProfile.fiscalCode != null) {
                invoiceProfile.fiscalCode!!
            } else {
                containerView.context.getString(R.string.tripo_default_no_value)
            }

        /**
         * Any type other than BUSINESS, PERSON included, gets the fiscal code label.
         */
        private fun retriveSubTitle(invoiceProfileType: InvoiceProfile.InvoiceProfileType) =
            if (invoiceProfileType == InvoiceProfile.InvoiceProfileType.BUSINESS) {
                containerView.context.getString(R.string.tripo_piva_label)
            } else {
                containerView.context.getString(R.string.tripo_fiscal_code)
            }
    }
}
