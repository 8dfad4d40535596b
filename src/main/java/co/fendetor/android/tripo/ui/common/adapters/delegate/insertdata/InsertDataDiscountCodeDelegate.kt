/*
 * An adapter delegate that draws the single discount-code row of the passenger selection list. The
 * row takes one of two forms. With no codes it shows an add-code prompt, and a tap sends
 * DiscountCodeAction to the callback. With a code it shows a confirmation listing the applied
 * codes. The callback is given to the delegate at construction and passed into each bind. The
 * item's pair of codes decides which form is drawn.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoInsertDataDiscountCodeItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction

import com.quaderio.android.designsystem.components.CardList
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * action is the screen's handler. This row only ever sends DiscountCodeAction through it, from the
 * prompt's click.
 */
class InsertDataDiscountCodeDelegate(
    private val action: (PassengersSelectionAction) -> Unit
) : AdapterDelegate<List<PassengersSelection>>() {

    override fun isForViewType(items: List<PassengersSelection>, position: Int) =
        items[position] is PassengersSelection.DiscountCode

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DiscountCodeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_insert_data_discount_code_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The pair's first value is read as redeemCode and its second as partnerCode in bind.
        val discountCode = (items[position] as PassengersSelection.DiscountCode).appliedDiscountCodes

        (holder as DiscountCodeViewHolder).bind(discountCode, action)
    }

    class DiscountCodeViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is created once per holder, so view lookups are reused across binds.
         */
        val binding = TripoInsertDataDiscountCodeItemBinding.bind(containerView)

        fun bind(
            discountCodes: Pair<String?, String?>,
            action: ((PassengersSelectionAction) -> Unit)
        ) {
            with(binding) {
                tripbookingInsertDataDiscountCodeItem.apply {
                    val (redeemCode, partnerCode) = discountCodes
                    // Only a pair with both values null shows the prompt. Any non-null value, even
                    // a blank one, shows the applied form.
                    if (redeemCode == null && partnerCode == null) {
                        setTitle(context.getString(R.string.tripo_insert_discount_code_button))
                        // Keeps the prompt title to one line.
                        setMaxLines(1)
                        setTitleStyle(R.style.Body_Bold_Uma)
                        // The plus icon is tinted with the colour resolved from the theme's
                        // dsColorPrimary attribute.
                        setImage(
                            R.drawable.ds_ic_button_plus,
                            context.getColorIdFromAttr(R.attr.dsColorPrimary),
                            true
                        )
                        // A tap on the prompt forwards DiscountCodeAction to the callback given to
                        // the delegate.
                        setSafeOnClickListener {
                            action.invoke(PassengersSelectionAction.DiscountCodeAction)
                        }
                    } else {
                        setTitle(context.getString(R.string.tripo_discount_applied).uppercase())
                        // The subtitle comes from whichever codes are not blank. ("A1", "P2")
                        // gives "A1, P2", ("A1", null) gives "A1", and (null, "P2") gives "P2".
                        val subtitle = if (redeemCode.isNullOrBlank().not() &&
                            partnerCode.isNullOrBlank().not()
                        ) {
                            "$redeemCode, $partnerCode"
                        } else if (redeemCode.isNullOrBlank().not()) {
                            redeemCode.toString()
                        } else {
                            partnerCode.toString()
                        }
                        setSubTitle(subtitle)
                        setTitleStyle(R.style.Body_Bold_Uma)
                        setSubTitleStyle(R.style.Body_Uto)
                        // The check icon is set without the colour and flag arguments that the
                        // prompt's plus icon passes.
                        setImage(R.drawable.ds_ic_check_success)
                    }
                }
            }
        }
    }
}
