/*
 * Draws each add-on offer as a ListItemStepperOld row that is built in code rather than inflated.
 * On every bind, the holder attaches a new listener and a new container built from the offer and
 * the current selected quantity. Plus and minus presses both send
 * AddOnSelectionAction.QuantityMod, holding the item and the quantity that the stepper reports, to
 * the onCLick lambda given to the constructor. The parent then decides the new state and submits
 * an updated list. Info presses do nothing, and the info icon is switched off in the container
 * anyway.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.addon

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.AddOnItemDetail
import co.fendetor.android.tripo.models.sealedclassadapter.AddOnSelectionAction
import co.fendetor.android.tripo.util.formatTextWithEuro
import co.fendetor.android.tripo.util.fromCentToEuro

import com.quaderio.android.designsystem.components.listitem.ListItemStepperOld
import com.quaderio.android.designsystem.components.listitem.StepperViewContainerOld
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AddOnSelectorDelegate(
    val onCLick: (AddOnSelectionAction) -> Unit
) : AdapterDelegate<List<AddOnItemDetail>>() {
    class AddOnSelectorViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun bind(item: AddOnItemDetail.AddOnSelector, onCLick: (AddOnSelectionAction) -> Unit) {
            with(containerView as ListItemStepperOld) {
                // The listener is replaced on every bind, so a recycled row reports actions for
                // its current item and never for an earlier one.
                setListener(object : ListItemStepperOld.OnStepperListener {
                    override fun onMinusClicked(quantity: Int, stepperCode: String) {
                        onCLick.invoke(AddOnSelectionAction.QuantityMod(item, quantity))
                    }

                    override fun onPlusClicked(quantity: Int, stepperCode: String) {
                        onCLick.invoke(AddOnSelectionAction.QuantityMod(item, quantity))
                    }

                    override fun onInfoClicked(stepperCode: String) {
                    }
                })
                // The stepper runs from 0 to the offer's maxAmount and starts at selectedQuantity.
                // The offer id serves as its stepperCode.
                setContainer(
                    StepperViewContainerOld(
                        title = item.offer.name,
                        subtitles = listOf("${item.offer.description?.let { "$it, " }.orEmpty()}${item.offer.price.fromCentToEuro(containerView.context).formatTextWithEuro()} ${this.context.getString(R.string.tripo_for_person)}"),
                        info = false,
                        defaultMaxAmount = item.offer.maxAmount,
                        defaultMinAmount = 0,
                        quantity = item.selectedQuantity,
                        stepperCode = item.offer.id
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) = AddOnSelectorViewHolder(
        ListItemStepperOld(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // This converts 16 dp to pixels, rounded to the nearest pixel. At density 2.0 that is
            // 16*2+0.5 = 32.5, which truncates to 32 px. At density 1.5 it is 24.5, which becomes
            // 24 px.
            val paddingInPixel = (16 * parent.context.resources.displayMetrics.density + 0.5f).toInt()
            setPadding(paddingInPixel, 0, paddingInPixel, 0)
        }
    )

    override fun onBindViewHolder(items: List<AddOnItemDetail>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as AddOnSelectorViewHolder).bind(items[position] as AddOnItemDetail.AddOnSelector, onCLick)
    }

    override fun isForViewType(items: List<AddOnItemDetail>, position: Int) = items[position] is AddOnItemDetail.AddOnSelector
}
