package it.talvelix.parkingstop.parkingZones.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.commons.dtos.PlacesItem

/**
 * This adapter is responsible to set up the list
 */
internal class PlacesAdapter(
    private val onClick: (PlacesItem) -> Unit) :
    ListAdapter<PlacesItem, PlacesAdapter.PlacesViewHolder>(PlacesDiffUtil()) {

    /**
     * Assigned in onCreateViewHolder; bind here does not read it.
     */
    private lateinit var context: Context

    /**
     * This view holder is bind to the list_item layout
     */
    internal inner class PlacesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val title: TextView by lazy {
            itemView.findViewById(R.id.places_list_item_title)
        }

        private val placesItemIcon: ImageView by lazy {
            itemView.findViewById(R.id.places_list_item_icon)
        }

        private val vendorInfo: TextView by lazy {
            itemView.findViewById(R.id.places_list_item_subtitle)
        }

        init {
            itemView.setOnClickListener {
                // Looks up the item by the holder's position at click time, not the item it was
                // bound with.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                onClick(item)
            }
        }

        fun bind(placesItem: PlacesItem) {
            title.text = placesItem.title

            vendorInfo.text = placesItem.subtitle

            // The circle is set as the icon's background so it can be tinted separately from the
            // icon image.
            placesItemIcon.setBackgroundResource(R.drawable.dralelia_sdk_circle)

            // The icon takes the on-main text colour while its circle takes the main tint, so the
            // glyph contrasts with the circle behind it.
            placesItemIcon.drawable
                .setTint(SdkProvider.provideSdk().themeParams.textColorOnMain)

            placesItemIcon.background
                .setTint(SdkProvider.provideSdk().themeParams.mainTintColor)
        }

    }

    /**
     * @param parent the parent ViewGroup
     * @param viewType the view type
     *
     * @return PlacesViewHolder binded to the places_list_item layout
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.places_list_item, parent, false)
        return PlacesViewHolder(view)
    }

    /**
     * Passes the item to the PlacesViewHolder to fill its view
     */
    override fun onBindViewHolder(holder: PlacesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Compares two list elements to verify whether they are the same item and have the same content
     */
    class PlacesDiffUtil : DiffUtil.ItemCallback<PlacesItem>() {

        override fun areItemsTheSame(oldItem: PlacesItem, newItem: PlacesItem): Boolean {
            // Places are matched by title alone, so two places with the same title count as one
            // row when diffing.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: PlacesItem, newItem: PlacesItem): Boolean {
            // Uses the item's equals, so any changed field makes the row bind again.
            return oldItem == newItem
        }
    }
}
