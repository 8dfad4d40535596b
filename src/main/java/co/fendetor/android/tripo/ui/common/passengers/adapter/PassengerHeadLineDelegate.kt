/*
 * Shows the heading row for PassengersSelection.HeadLine items as a full-width ListItemUrbi. bind
 * sets the title, the title style and the background from resources and theme attributes. No data
 * is taken from the item, so every heading shows the same text.
 */
package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import com.quaderio.android.designsystem.components.listitem.ListItemUrbi
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PassengerHeadLineDelegate : AdapterDelegate<List<PassengersSelection>>() {
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.HeadLine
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
        (holder as ViewHolder).bind()
    }

    class ViewHolder(val containerView: ListItemUrbi) :
        RecyclerView.ViewHolder(containerView) {
        fun bind() {
            // Kotlin's uppercase() without a locale argument is locale-invariant, so the title is
            // upper-cased the same way whatever the device language is.
            containerView.setTitle(containerView.context.getString(R.string.tripo_choose_from_saved_pax).uppercase())
            containerView.setTitleStyle(R.style.Title_Bold_Uma)
            // The background colour is resolved from the dsColorUkko theme attribute at bind time,
            // so it follows the theme of the view's context.
            containerView.setBackgroundColor(containerView.context.getColorFromAttr(R.attr.dsColorUkko))
        }
    }
}
