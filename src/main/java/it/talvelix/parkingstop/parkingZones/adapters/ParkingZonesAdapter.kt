/*
 * Shows parking zones as a RecyclerView list whose rows display the zone name and vendor name and
 * forward taps to the onClick callback. ListAdapter diffs submitted lists with
 * ParkingZonesDiffUtil, which matches rows by zone name. The caller owns the selection state: each
 * bind asks isElementSelected and paints the row highlighted or restores its default background.
 * The context is captured in onCreateViewHolder and read later in bind.
 */
package it.talvelix.parkingstop.parkingZones.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.parkingZones.entities.ParkingZoneMapItem

/**
 * This adapter is responsible to set up the list
 */
internal class ParkingZonesAdapter(
    private val onClick: (ParkingZoneMapItem) -> Unit,
    private val isElementSelected: (ParkingZoneMapItem) -> Boolean) :
    ListAdapter<ParkingZoneMapItem, ParkingZonesAdapter.ParkingZoneViewHolder>(ParkingZonesDiffUtil()) {

    /**
     * Assigned in onCreateViewHolder, which runs before any bind, so bind can read it for the
     * highlight colour.
     */
    private lateinit var context: Context

    /**
     * This view holder is bind to the list_item layout
     */
    internal inner class ParkingZoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val container: LinearLayout by lazy {
            itemView.findViewById(R.id.parking_zone_list_item_container)
        }

        private val title: TextView by lazy {
            itemView.findViewById(R.id.parking_zone_list_item_title)
        }

        private val vendorInfo: TextView by lazy {
            itemView.findViewById(R.id.parking_zone_list_item_vendor_info)
        }

        /**
         * Reading container here resolves the lazy lookup when the holder is built. Keeping the
         * constant state lets each unselected bind create a fresh drawable, so a recycled row that
         * was highlighted gets its layout background back.
         */
        private val defaultBackground = container.background?.constantState

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION happens while the row is being removed or laid out, so getItem would
                // get an invalid index.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                onClick(item)
            }
        }

        fun bind(parkingZoneListItem: ParkingZoneMapItem) {
            title.text = parkingZoneListItem.parkingZoneDto.name

            vendorInfo.text = parkingZoneListItem.parkingZoneDto.vendorName

            // Selection is checked only during bind, so a change in selection appears only after
            // the caller rebinds the affected rows.
            if(isElementSelected(parkingZoneListItem)) {
                container.setBackgroundColor(ContextCompat.getColor(context, R.color.we_taxi_sdk_neutral_background))
            } else {
                container.background = defaultBackground?.newDrawable()
            }
        }

    }

    /**
     * @param parent the parent ViewGroup
     * @param viewType the view type
     *
     * @return ParkingZoneViewHolder binded to the parking_zone_list_item layout
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingZoneViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.parking_zone_list_item, parent, false)
        return ParkingZoneViewHolder(view)
    }

    /**
     * Passes the item to the ParkingZoneViewHolder to fill its view
     */
    override fun onBindViewHolder(holder: ParkingZoneViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Compares two list elements to verify whether they are the same item and have the same content
     */
    class ParkingZonesDiffUtil : DiffUtil.ItemCallback<ParkingZoneMapItem>() {

        override fun areItemsTheSame(oldItem: ParkingZoneMapItem, newItem: ParkingZoneMapItem): Boolean {
            // Two zones with the same name count as one item, and a renamed zone is diffed as a
            // removal plus an insertion.
            return oldItem.parkingZoneDto.name == newItem.parkingZoneDto.name
        }

        override fun areContentsTheSame(oldItem: ParkingZoneMapItem, newItem: ParkingZoneMapItem): Boolean {
            // Uses ParkingZoneMapItem equality: when it returns false for rows with the same name,
            // the row is rebound in place.
            return oldItem == newItem
        }
    }
}
