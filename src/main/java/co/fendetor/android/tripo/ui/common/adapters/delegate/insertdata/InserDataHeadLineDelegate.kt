/*
 * An adapter delegate that draws the section headline rows in a RecyclerView whose items are a
 * List<PassengersSelection>. isForViewType claims only PaxHeadLine items. onCreateViewHolder
 * inflates the headline layout, and onBindViewHolder casts the item and holder and hands them to
 * bind. bind sets the ListItem's title text and style from the headline type. The casts are sound
 * only because the delegate manager routes a position here after isForViewType has matched it.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PaxHeadLineType
import co.fendetor.android.tripo.util.exhaustive

import com.quaderio.android.designsystem.components.listitem.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class InserDataHeadLineDelegate : AdapterDelegate<List<PassengersSelection>>() {

    /**
     * The delegate manager asks each delegate in turn, so returning true only for PaxHeadLine
     * keeps other rows away from the casts below.
     */
    override fun isForViewType(items: List<PassengersSelection>, position: Int) =
        items[position] is PassengersSelection.PaxHeadLine


    /**
     * attachToRoot is false because RecyclerView attaches the view itself, while parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =

        HeadLineViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.tripo_headline_layout,
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind, partial or not, rewrites the whole row.
        val line = items[position] as PassengersSelection.PaxHeadLine

        (holder as HeadLineViewHolder).bind(line)
    }

    class HeadLineViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(item: PassengersSelection.PaxHeadLine) {
            // The holder keeps only the root view, so this lookup runs again on every bind.
            containerView.findViewById<ListItem>(R.id.voyage_headline)
                .apply {
                    // The three passenger types get an uppercased label and the Uto style. Invoice
                    // keeps the string's own casing and uses the Uma style.
                    when (item.type) {
                        PaxHeadLineType.PaxAdult -> {
                            // Kotlin's uppercase() is locale-invariant, so the label is uppercased
                            // the same way whatever the device locale.
                            setTitle(
                                context.getString(R.string.tripo_adult).uppercase()
                            )
                            setTitleStyle(R.style.SmallHeadline_Uto)
                        }
                        PaxHeadLineType.PaxChild -> {
                            setTitle(
                                context.getString(R.string.tripo_child).uppercase()
                            )
                            setTitleStyle(R.style.SmallHeadline_Uto)
                        }
                        PaxHeadLineType.PaxSenior -> {
                            setTitle(
                                context.getString(R.string.tripo_senior).uppercase()
                            )
                            setTitleStyle(R.style.SmallHeadline_Uto)
                        }

                        PaxHeadLineType.Invoice -> {
                            setTitle(
                                context.getString(R.string.tripo_invoice_title_footer)
                            )
                            setTitleStyle(R.style.SmallHeadline_Uma)
                        }
                    }.exhaustive
                }
        }
    }
}
