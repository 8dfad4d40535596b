/*
 * Shows a placeholder row for TripBookingStart.NoTrip entries in the start list. The delegate
 * matches NoTrip items and inflates the no-trip layout. Its bind reads nothing from the item, so
 * everything the row shows comes from that layout.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingStartNoTripDelegate : AdapterDelegate<List<TripBookingStart>>() {

    override fun isForViewType(items: List<TripBookingStart>, position: Int): Boolean {
        return items[position] is TripBookingStart.NoTrip
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NoTripViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_notrip_item, parent, false)
        )
    }

    /**
     * The item at position is never read here, since every NoTrip row looks the same.
     */
    override fun onBindViewHolder(
        items: List<TripBookingStart>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as NoTripViewHolder).bind()
    }

    class NoTripViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        fun bind() {
        }
    }
}
