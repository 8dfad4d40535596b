/*
 * Shows a list of ActivityUiState items in a RecyclerView, choosing one of four view types from
 * which optional lines an item has. updateItems replaces the whole list and redraws every row.
 * getItemViewType and onCreateViewHolder decide whether the footer is shown for that type.
 * ActivityViewHolder.bind fills in text, icons and state and footer colors, putting back the
 * layout's own colors when an item has none. A tap on a row passes the item last bound to that
 * holder to onClick.
 */
package it.talvelix.feature.activities.ui.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.databinding.ActivitiesActivityItemBinding
import it.talvelix.utility.Utils

class ActivitiesAdapter(private val onClick: (ActivityUiState) -> Unit) :
    ListAdapter<ActivityUiState, RecyclerView.ViewHolder>(ActivityUiStateDiffCallback) {

    companion object {
        const val TYPE_3_LINES_WITH_FOOTER = 1
        const val TYPE_3_LINES_WITHOUT_FOOTER = 2
        const val TYPE_4_LINES_WITH_FOOTER = 3
        const val TYPE_4_LINES_WITHOUT_FOOTER = 4
    }

    /**
     * Set only by updateItems, and read by the count, view type and bind lookups, so it must be
     * assigned before the RecyclerView first asks for the item count.
     */
    private lateinit var items: List<ActivityUiState>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActivitiesActivityItemBinding.inflate(inflater, parent, false)
        // Footer visibility is fixed per view type here rather than in bind. Holders are reused
        // only for rows of the same view type, so a holder made for a with-footer type keeps its
        // footer shown.
        binding.footerTv.isGone = viewType !in listOf(TYPE_3_LINES_WITH_FOOTER, TYPE_4_LINES_WITH_FOOTER)
        return ActivityViewHolder(binding, onClick)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemToBind = items[position]
        (holder as ActivityViewHolder).bind(itemToBind)
    }

    fun updateItems(newItems: List<ActivityUiState>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * A footer picks a WITH_FOOTER type, and either address2 or timeEvent adds a fourth line. For
     * example, footer set, address2 null and timeEvent set gives TYPE_4_LINES_WITH_FOOTER (3).
     * Footer, address2 and timeEvent all null gives TYPE_3_LINES_WITHOUT_FOOTER (2).
     */
    override fun getItemViewType(position: Int): Int {
        val itemToBind = items[position]
        if ((itemToBind.footer != null && itemToBind.address2 != null) || (itemToBind.footer != null && itemToBind.address2 == null && itemToBind.timeEvent != null)) return TYPE_4_LINES_WITH_FOOTER
        if (itemToBind.footer != null && itemToBind.address2 == null) return TYPE_3_LINES_WITH_FOOTER
        if (itemToBind.footer == null && (itemToBind.address2 != null || (itemToBind.address2 == null && itemToBind.timeEvent != null))) return TYPE_4_LINES_WITHOUT_FOOTER
        return if (itemToBind.footer == null && itemToBind.address2 == null) TYPE_3_LINES_WITHOUT_FOOTER else -1
    }

    class ActivityViewHolder(val binding: ActivitiesActivityItemBinding, val onClick: (ActivityUiState) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind, so a tap before that does nothing.
         */
        private var activityUiState: ActivityUiState? = null

        /**
         * Captured from the freshly inflated layout before any bind changes them, so they hold the
         * layout's colors that bind puts back for items without their own.
         */
        private val defaultStateTint: ColorStateList? = binding.stateTv.backgroundTintList
        private val defaultStateTextColors: ColorStateList = binding.stateTv.textColors
        private val defaultFooterTint: ColorStateList? = binding.footerTv.backgroundTintList
        private val defaultFooterTextColors: ColorStateList = binding.footerTv.textColors

        init {
            binding.root.setOnClickListener {
                activityUiState?.run(onClick)
            }
        }

        fun bind(activityUiState: ActivityUiState) {
            this.activityUiState = activityUiState

            binding.activityUiState = activityUiState
            binding.titleTv.text = activityUiState.title
            binding.address1Tv.text = Utils.getFormattedHtml(activityUiState.address1)
            binding.timeTv.text = Utils.getFormattedHtml(activityUiState.date)
            binding.paymentTv.text = Utils.getFormattedHtml(activityUiState.price)

            binding.titleTv.setCompoundDrawablesWithIntrinsicBounds(activityUiState.titleDrawable, 0, 0, 0)
            binding.address1Tv.setCompoundDrawablesWithIntrinsicBounds(activityUiState.address1Drawable, 0, 0, 0)

            // Visibility is set in both branches because a reused holder may still show this line
            // from the item it bound before.
            activityUiState.address2?.let {
                binding.address2Tv.text = Utils.getFormattedHtml(it)
                binding.address2Tv.visibility = View.VISIBLE
            } ?: run {
                binding.address2Tv.visibility = View.GONE
            }

            activityUiState.timeEvent?.let {
                binding.timeEventTv.text = Utils.getFormattedHtml(it)
                binding.timeEventTv.visibility = View.VISIBLE
            } ?: run {
                binding.timeEventTv.visibility = View.GONE
            }

            // Colors are applied only when both are present; otherwise the layout's default colors
            // are restored.
            if (activityUiState.stateColor != null && activityUiState.stateTextColor != null) {
                binding.stateTv.setBackgroundTint(activityUiState.stateColor)
                binding.stateTv.setTextColor(activityUiState.stateTextColor)
            } else {
                binding.stateTv.backgroundTintList = defaultStateTint
                binding.stateTv.setTextColor(defaultStateTextColors)
            }

            // Same rule as the state label: both footer colors are needed, or the captured
            // defaults are put back.
            if (activityUiState.footerColor != null && activityUiState.footerTextColor != null) {
                binding.footerTv.setBackgroundTint(activityUiState.footerColor)
                binding.footerTv.setTextColor(activityUiState.footerTextColor)
            } else {
                binding.footerTv.backgroundTintList = defaultFooterTint
                binding.footerTv.setTextColor(defaultFooterTextColors)
            }
        }

        /**
         * Takes a color string that Color.parseColor accepts, such as "#FF0000". A string it
         * cannot parse throws IllegalArgumentException, which is printed, and the view keeps its
         * current text color.
         */
        private fun TextView.setTextColor(color: String) {
            try {
                this.setTextColor(ColorStateList.valueOf(Color.parseColor(color)))
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
        }

        /**
         * Same parsing as setTextColor, applied to the background tint; on a parse failure the
         * tint already on the view stays.
         */
        private fun View.setBackgroundTint(color: String) {
            try {
                this.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
        }
    }
}
