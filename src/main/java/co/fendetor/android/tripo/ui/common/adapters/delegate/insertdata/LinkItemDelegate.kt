/*
 * Renders one link row in a passenger-selection list, with a label chosen by the link's type and,
 * for Covid links, also by the provider. A click on the row becomes an action that goes to the
 * callback given at construction. The adapter-delegates framework calls isForViewType for each
 * position to route it here, then onCreateViewHolder to inflate the row. It then calls
 * onBindViewHolder, which casts the item and holder and hands both, plus the callback, to the
 * holder's bind.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoLinkItemBinding
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.LinkType
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import co.fendetor.android.tripo.util.getExhaustive
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LinkItemDelegate(
    private val onAction: (PassengersSelectionAction) -> Unit,
) : AdapterDelegate<List<PassengersSelection>>() {
    /**
     * Claims a position only when its item is a LinkItem; the unchecked casts in onBindViewHolder
     * rely on this check having routed the position here.
     */
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.LinkItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.tripo_link_item, parent, false)
        return TAndCLinkItemViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (items[position] as PassengersSelection.LinkItem).apply {
            (holder as TAndCLinkItemViewHolder).bind(this, onAction)
        }
    }

    /**
     * The view binding is created once per holder and reused each time a recycled holder is bound
     * to another LinkItem.
     */
    class TAndCLinkItemViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        val binding = TripoLinkItemBinding.bind(containerView)

        fun bind(
            item: PassengersSelection.LinkItem,
            onAction: (PassengersSelectionAction) -> Unit,
        ) {
            when (item.type) {
                // TEC and Privacy get fixed labels whatever the provider is.
                LinkType.TEC -> binding.linkItemLayout.run {
                    text = containerView.context.getText(R.string.tripo_t_and_c_link_label)
                }
                LinkType.Privacy -> binding.linkItemLayout.run {
                    text = containerView.context.getText(R.string.tripo_privacy_label)
                }
                LinkType.Covid -> binding.linkItemLayout.run {
                    // Only Trenitalia has its own Covid label; Itabus and every other provider
                    // share the generic one.
                    text = when (item.provider) {
                        TripoProvider.Itabus -> containerView.context.getText(R.string.tripo_generic_covid_label)
                        TripoProvider.Trenitalia -> containerView.context.getText(R.string.tripo_trenitalia_covid_label)
                        else -> containerView.context.getText(R.string.tripo_generic_covid_label)
                    }
                }
            }.getExhaustive()

            // Each bind replaces the listener, and the listener captures this bind's item. A
            // recycled row therefore reports its latest link: Covid becomes CovidAction, while
            // Privacy and TEC both become TAndCAction, each carrying item.link.
            binding.linkItemLayout.setSafeOnClickListener {
                when (item.type) {
                    LinkType.Covid -> PassengersSelectionAction.CovidAction(item.link)
                    LinkType.Privacy, LinkType.TEC -> PassengersSelectionAction.TAndCAction(item.link)
                }.run { onAction(this) }.getExhaustive()
            }
        }

        /**
         * Maps each link type to a fixed English title rather than to a string resource.
         */
        private fun getTitleFromType(type: LinkType): String = when (type) {
            LinkType.Covid -> "Covid-19"
            LinkType.Privacy -> "Privacy"
            LinkType.TEC -> "T&C"
        }.getExhaustive()
    }
}
