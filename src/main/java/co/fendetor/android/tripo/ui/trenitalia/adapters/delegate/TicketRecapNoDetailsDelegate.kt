/*
 * Shows a single section-title row, titled with the tripo_no_trip_detail_available string,
 * whenever the list holds a NoDetailsItem. Unlike the inflated delegates, its holder view is a
 * SectionTitle built in code, and bind relies on that by casting itemView back to SectionTitle.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import com.quaderio.android.designsystem.components.sectiontitle.SectionTitle
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicketRecapNoDetailsDelegate :
    AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {

    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int) =
        items[position] is TrenitaliaTicketDetailItem.NoDetailsItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is constructed in code instead of inflated, and the cast to SectionTitle in
        // bind holds only because of this line.
        return NoDetailsItemViewHolder(SectionTitle(parent.context))
    }

    override fun onBindViewHolder(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as TrenitaliaTicketDetailItem.NoDetailsItem).let { item ->
            (holder as NoDetailsItemViewHolder).bind(item)
        }
    }

    class NoDetailsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            item: TrenitaliaTicketDetailItem.NoDetailsItem

        ) = with(itemView as SectionTitle) {
            setTitle(context.getString(R.string.tripo_no_trip_detail_available))
            // The colour comes from the dsColorUkko theme attribute of the view's context, so it
            // follows the active theme.
            setBackground(
                context.getColorIdFromAttr(
                    R.attr.dsColorUkko
                )
            )
        }
    }
}
