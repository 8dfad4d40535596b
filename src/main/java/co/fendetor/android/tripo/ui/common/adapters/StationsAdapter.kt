/*
 * Feeds the locations held in a LocationContainer to RouteViewHolder rows, one row per location.
 * All rows share the container's imageIdToShow and the click listener. Any exception thrown while
 * binding is caught and passed to the crash reporter along with the list contents, so the failure
 * does not propagate out of the adapter.
 */
package co.fendetor.android.tripo.ui.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.LocationContainer
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.BookingLocation

class StationsAdapter(
    private val locationContainer: LocationContainer,
    private val listener: (BookingLocation) -> Unit,
) : RecyclerView.Adapter<RouteViewHolder>() {

    /**
     * Passes the parent so the row gets layout params from it, and by default does not attach,
     * since RecyclerView adds the view itself.
     */
    private fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder =
        RouteViewHolder(parent.inflate(R.layout.tripo_station_selection))

    /**
     * Counts the list directly, so an empty list yields zero rows and onBindViewHolder is not
     * called for it.
     */
    override fun getItemCount(): Int {
        return locationContainer.locationList.size
    }

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        try {
            holder.bind(
                if (locationContainer.locationList.isEmpty()) null else locationContainer.locationList[position],
                listener,
                locationContainer.imageIdToShow
            )
        } catch (e: Exception) {
            // For example, with a two-location list the extras map holds one entry under the key
            // "List", with both locations joined by ", ".
            val extraInfo = if (locationContainer.locationList.isNotEmpty()) {
                hashMapOf<String, String>("List" to locationContainer.locationList.joinToString())
            } else {
                null
            }
            // crashReport may be null; then the failure is dropped without a report.
            Helper.crashReport
                ?.invoke("StationsAdapter", e, extraInfo)
        }
    }
}
