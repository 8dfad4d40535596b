/*
 * Renders section-title rows in a RecyclerView driven by an adapter-delegates manager over a list
 * of ticket detail items. The manager asks isForViewType which delegate owns a position, calls
 * onCreateViewHolder to inflate the row, and later calls onBindViewHolder, which hands the
 * matching SectionTitleItem to the view holder to set its text and themed background.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import com.quaderio.android.designsystem.components.sectiontitle.SectionTitle
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicketRecapSectionTitleDelegate : AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {

    /**
     * Claims only SectionTitleItem positions, and the unchecked casts in onBindViewHolder depend
     * on this test.
     */
    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int): Boolean =
        items[position] is TrenitaliaTicketDetailItem.SectionTitleItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view =
            inflater.inflate(R.layout.tripo_ticket_recap_section_title, parent, false)

        return SectionTitleItemViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val item = items[position] as TrenitaliaTicketDetailItem.SectionTitleItem

        (holder as SectionTitleItemViewHolder).bind(item)
    }

    class SectionTitleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TrenitaliaTicketDetailItem.SectionTitleItem) {
            val categoryTitle: SectionTitle = itemView.findViewById(R.id.section_title)
            categoryTitle.setTitle(item.title)
            val context = itemView.context
            // The same theme attribute is resolved twice: as a color resource id for SectionTitle
            // and as a color value for the row, so both share one background.
            val dsColorUkko = context.getColorIdFromAttr(R.attr.dsColorUkko)
            categoryTitle.setBackground(dsColorUkko)
            itemView.setBackgroundColor(context.getColorFromAttr(R.attr.dsColorUkko))
        }
    }
}
