/*
 * Shows the "new passenger" row for PassengersSelection.NewPax items as a full-width ListItemUrbi
 * with a brand-styled title, a plus icon and a dsColorUlisse background. Tapping the row sends
 * PassengersSelectionAction.NewPax to the action callback handed in by the adapter. That callback
 * is the only way the row reports back.
 */
package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import com.quaderio.android.designsystem.components.listitem.ListItemUrbi
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The adapter gives this same callback to its other interactive delegates. This delegate only ever
 * calls it with NewPax.
 */
class PassengerNewSelectorDelegate(
    private val action: (PassengersSelectionAction) -> Unit,
) : AdapterDelegate<List<PassengersSelection>>() {

    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.NewPax
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ListItemUrbi(parent.context, null, 0).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            },
        )
    }

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(action)
    }

    class ViewHolder(val containerView: ListItemUrbi) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * Runs on every bind, including for a recycled holder, so the click listener is set again
         * each time. It always reports NewPax and never passes on anything from the item or its
         * position.
         */
        fun bind(action: (PassengersSelectionAction) -> Unit) {
            containerView.setSafeOnClickListener {
                action(PassengersSelectionAction.NewPax)
            }
            containerView.setTitle(containerView.context.getString(R.string.new_pax))
            containerView.setTitleStyle(R.style.Title_Brand)
            // The plus icon is tinted with the colour id resolved from dsColorBrand, which matches
            // the Title_Brand title style set above.
            containerView.setImageTwo(
                R.drawable.ds_ic_plus,
                containerView.context.getColorIdFromAttr(R.attr.dsColorBrand),
            )
            containerView.setBackgroundColor(containerView.context.getColorFromAttr(R.attr.dsColorUlisse))
        }
    }
}
