/*
 * Binds one station row. Given a BookingLocation, it shows the location's name, an optional icon
 * and a click handler that passes the location to the listener. Given null, it shows a no-elements
 * message instead.
 */
package co.fendetor.android.tripo.ui.common.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoStationSelectionBinding
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.model.v3.BookingLocation

class RouteViewHolder(
    val containerView: View
) : RecyclerView.ViewHolder(containerView) {

    fun bind(
        item: BookingLocation?,
        listener: (BookingLocation) -> Unit,
        imageIdToShow: Int? = null
    ) {
        // A new view binding is built from the row view on every bind call rather than being kept
        // in the holder.
        with(TripoStationSelectionBinding.bind(containerView)) {
            // run returns what its last call returns, so notEmpty is non-null only when item is
            // non-null, and the elvis check below keys on exactly that.
            val notEmpty = item?.let { location ->
                stationItem.run {
                    // The icon, its theme color and its larger size are set only when
                    // imageIdToShow is given; with null, neither call is made.
                    imageIdToShow?.let {
                        setImage(
                            it,
                            containerView.context.getColorIdFromAttr(R.attr.dsColorUghina)
                        )
                        setIconLabelDim(
                            itemView.context.resources.getDimension(R.dimen.tpay_icon_dim_big)
                        )
                    }
                    setTitle(location.name)
                    setTitleStyle(R.style.Body_Uma)
                    setOnClickListener { listener(item) }
                }
            }

            // No location to show: display the empty-list message instead
            notEmpty ?: let {
                // The empty branch clears any click listener left by an earlier bind of this
                // recycled view.
                stationItem.setOnClickListener(null)
                stationItem.setTitle(containerView.context.getString(R.string.tripo_alert_no_elements))
                stationItem.setTitleStyle(R.style.Body_Uma)
            }

        }
    }
}
