/*
 * Draws Divider items in a passengers list as full-width strips, dpToPx(8f) tall, colored by a
 * design-system theme attribute that the divider's type selects. onCreateViewHolder builds the
 * ImageView in code with no layout file, so its size is fixed there and bind only sets the
 * background. Because .exhaustive makes the when an expression, Kotlin requires a branch for every
 * DividerType.
 */
package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.DividerType
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.util.dpToPx
import co.fendetor.android.tripo.util.exhaustive

import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class PassengerDividerDelegate : AdapterDelegate<List<PassengersSelection>>() {

    /**
     * Claims only Divider items and leaves checkbox rows to PassengerDividerDelegate's sibling
     * delegate.
     */
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.Divider
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every divider shares the same size, so only the color varies from row to row.
        return DividerViewHolder(AppCompatImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.context.dpToPx(8f)
            )
        })
    }

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isForViewType having matched this position.
        val divider = items[position] as PassengersSelection.Divider
        (holder as DividerViewHolder).bind(divider)
    }

    internal class DividerViewHolder(val containerView: AppCompatImageView) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(item: PassengersSelection.Divider) {
            containerView.apply {
                // Ughina and Ukko each map to their own theme attribute. The color is resolved
                // from the current context's theme at every bind.
                when (item.type) {
                    DividerType.Ughina ->
                        setBackgroundColor(context.getColorFromAttr(R.attr.dsColorUghina))
                    DividerType.Ukko ->
                        setBackgroundColor(context.getColorFromAttr(R.attr.dsColorUkko))
                }.exhaustive
            }
        }
    }
}
