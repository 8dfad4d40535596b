/*
 * Draws the headline row of the add-on list. isForViewType claims only HeadLine items, and the
 * view holder writes the item's type into the headline view as text mapped through
 * mapToACustomString. The holder binds its layout once when it is created and then reuses that
 * binding on every bind call.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.addon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoAddonHeadlineTitleLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.AddOnItemDetail
import co.fendetor.android.tripo.util.mapToACustomString

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AddOnHeadLineDelegate : AdapterDelegate<List<AddOnItemDetail>>() {
    class HeadLineViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The view is bound once per holder, so recycled rows skip looking up views again.
         */
        val binding = TripoAddonHeadlineTitleLayoutBinding.bind(containerView)
        fun bind(item: AddOnItemDetail.HeadLine) {
            with(binding.tripoAddonHeadline) {
                // The title text depends on the item's type and on the view's context, which
                // supplies the resources for mapping.
                setTitle(item.type.mapToACustomString(containerView.context))
                setTitleStyle(R.style.SmallHeadline_Uto)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) = HeadLineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tripo_addon_headline_title_layout, parent, false))

    /**
     * These casts assume isForViewType has already matched this position to a HeadLine.
     */
    override fun onBindViewHolder(items: List<AddOnItemDetail>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as HeadLineViewHolder).bind(items[position] as AddOnItemDetail.HeadLine)
    }

    override fun isForViewType(items: List<AddOnItemDetail>, position: Int) = items[position] is AddOnItemDetail.HeadLine
}
