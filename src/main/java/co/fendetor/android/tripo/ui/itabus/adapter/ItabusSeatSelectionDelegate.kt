/*
 * Renders a seat selection item as a trip summary card above a WebView that shows the seat map.
 * Binding fills the card from the item's Trip and passenger count, writes the seat map layout to
 * an HTML file in app storage and loads that file in the WebView. Once the page finishes loading,
 * a bundled script is appended to it. The page then reports back through the JavaScript receiver,
 * and each report becomes an ItabusSeatSelectionAction passed to the click callback given to the
 * delegate.
 */
package co.fendetor.android.tripo.ui.itabus.adapter

import android.content.Context
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoSeatSelectionViewItemBinding
import co.fendetor.android.tripo.models.TripRecap
import co.fendetor.android.tripo.models.sealedclassadapter.ItabusSeatSelectionAction
import co.fendetor.android.tripo.models.sealedclassadapter.ItabusSeatSelectionItem
import co.fendetor.android.tripo.ui.itabus.ItabusJavascriptReceiver
import co.fendetor.android.tripo.util.DateUtils
import co.fendetor.android.tripo.util.formatDateForVoyageSelection
import co.fendetor.android.tripo.util.getVoyageDetails
import co.fendetor.android.tripo.util.toDate
import co.fendetor.android.tripo.util.composeRouteTrip
import com.quaderio.android.designsystem.components.CardCardOverView
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.v3.Trip
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

class ItabusSeatSelectionDelegate(private val onCLick: (ItabusSeatSelectionAction) -> Unit) :
    AdapterDelegate<List<ItabusSeatSelectionItem>>() {

    /**
     * Only SeatSelection entries are claimed by this delegate.
     */
    override fun isForViewType(items: List<ItabusSeatSelectionItem>, position: Int): Boolean =
        items[position] is ItabusSeatSelectionItem.SeatSelection

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itabusSeatSelectionViewHolder = ItabusSeatSelectionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tripo_seat_selection_view_item, parent, false),
            onCLick
        )
        return itabusSeatSelectionViewHolder
    }

    override fun onBindViewHolder(
        items: List<ItabusSeatSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because isForViewType accepted only SeatSelection for this position.
        // Payloads are ignored, so every bind redoes the full card and WebView setup.
        val itabusSeatSelectionItem = items[position] as ItabusSeatSelectionItem.SeatSelection
        (holder as ItabusSeatSelectionViewHolder).bind(itabusSeatSelectionItem)
    }

    class ItabusSeatSelectionViewHolder(
        val containerView: View,
        private val onClick: (ItabusSeatSelectionAction) -> Unit
    ) : RecyclerView.ViewHolder(containerView) {

        val binding = TripoSeatSelectionViewItemBinding.bind(containerView)

        private val tripRecap = binding.itabusSeatSelectionTripRecap
        private val webView = binding.itabusSeatSelectionWebview
        /**
         * Trip id from the latest bind, read when the page reports chosen seats; it stays null
         * until bind runs.
         */
        private var tripId: String? = null

        fun bind(item: ItabusSeatSelectionItem.SeatSelection) {

            // Stored before the WebView loads, so a callback from the new page carries this trip's
            // id.
            tripId = item.seatMap.tripId
            val tripInfoTripRecap = getHeaderInfo(
                item.seatMap.goingTrip,
                item.tripGroupId,
                item.seatMap.tripId,
                containerView.context,
                item.trip
            )

            setValueForTripCard(tripInfoTripRecap, getTotalPax(item.paxAmount, containerView.context))

            // Only the first seat map's layout is shown, and first() throws if seatMaps is empty.
            // The layout text is written out as an HTML file named after the trip id.
            fillWebView(item.seatMap.seatMap.seatMaps.first().layout, item.seatMap.tripId)
        }

        private fun getHeaderInfo(
            goingTrip: Boolean,
            groupId: String?,
            tripId: String,
            context: Context,
            trip: Trip?
        ): TripRecap {
            // Departure and arrival times come from the nullable trip, so each one may be null
            // when passed to toDate.
            val tripHeaderDate = DateUtils.getRouteDateAndTime(
                formatDateForVoyageSelection(context, trip?.departureTime.toDate()),
                trip?.departureTime.toDate(),
                trip?.arrivalTime.toDate()
            )

            val voyageContainer = trip.getVoyageDetails(
                context
            )

            // A missing trip or location name falls back to the default no-value string on that
            // side of the route. For example, a null arrival gives the departure name composed
            // with the placeholder.
            val tripRoute = (trip?.departureLocation?.name ?: context.getString(R.string.tripo_default_no_value)).composeRouteTrip(
                trip?.arrivalLocation?.name ?: context.getString(R.string.tripo_default_no_value)
            )

            return TripRecap(voyageContainer, tripRoute, tripHeaderDate)
        }

        private fun getTotalPax(paxNumber: Int, context: Context): String {
            // Returns the count as plain text, for example 3 gives "3"; the context is not used.
            return "$paxNumber"
        }

        fun urbiShowMustDeselectDialog() {
            onClick(ItabusSeatSelectionAction.MustDeselectSeat)
        }

        fun urbiCallback(seats: List<String>) {
            // Depends on tripId having been set by bind; the !! throws if the page calls back
            // before any bind.
            onClick(ItabusSeatSelectionAction.SeatSelected(seats, tripId!!))
        }

        // Appends the bundled seat selection script to the loaded page's head.
        private fun injectScriptFile() {
            val context: Context? = containerView.context
            if (context != null) {
                try {
                    val input: InputStream = context.assets.open("itabusSeatSelectionScript.js")
                    val buffer = ByteArray(input.available())
                    input.read(buffer)
                    input.close()

                    // Base64 output holds only letters, digits, plus, slash and equals. The script
                    // can therefore sit inside the double-quoted literal of the javascript: URL
                    // without escaping, and window.atob decodes it back inside the page.
                    val encoded: String = Base64.encodeToString(buffer, Base64.NO_WRAP)
                    // Runs in the current page: it finds the first head element and appends a
                    // script element whose text is the decoded asset, so the browser runs the
                    // script.
                    webView.loadUrl(
                        "javascript:(function (){" +
                            "var parent = document.getElementsByTagName(" +
                            "\"HEAD\"" +
                            ")[0];" +
                            "var script = document.createElement(" +
                            "\"script\"" +
                            ");" +
                            "script.type = \"text/javascript\";" +
                            "script.innerHTML = window.atob(" +
                            "\"" +
                            encoded +
                            "\");" +
                            "parent.appendChild(script);" +
                            "})()"
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("INJECTION", Unit.toString())
                }
            }
        }

        private fun fillWebView(url: String, tripId: String) {
            // Injection is tied to onPageFinished, so the script is appended after every page
            // finish in this WebView, including reloads.
            webView.webViewClient = (object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    injectScriptFile()
                    super.onPageFinished(view, url)
                }
            })

            webView.settings.also {
                it.javaScriptEnabled = true
                it.setSupportZoom(false)
                it.domStorageEnabled = true
                it.allowContentAccess = true
                it.allowFileAccess = true
            }

            // Registered before loadUrl, because an object added this way becomes visible to
            // JavaScript only on the next page load. Page scripts reach it as
            // window.ItabusSeatSelectionJSReceiver.
            webView.addJavascriptInterface(
                ItabusJavascriptReceiver(context = containerView.context, reference = WeakReference(this)),
                "ItabusSeatSelectionJSReceiver"
            )

            val path = saveHtmlFile(url, tripId)
            webView.loadUrl(path)
        }

        private fun saveHtmlFile(s: String, tripId: String): String {
            // Wrapping in File(...).name keeps only the last path segment, so a trip id "a/b" is
            // saved as "b.html" directly in filesDir.
            val file = File(containerView.context.filesDir, File("$tripId.html").name)
            try {
                // Overwrites any earlier file for the same trip id. On a write error the exception
                // is only printed, and the URL is returned either way.
                val fos = FileOutputStream(file)
                fos.write(s.toByteArray())
                fos.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return "file://${file.canonicalPath}"
        }

        private fun setValueForTripCard(tripRecap: TripRecap, paxNumber: String) {
            val voyageContainer = tripRecap.voyageContainer

            this.tripRecap.visible(true)
            // When moreChanges is set, its text is shown in the bold style; when it is null, no
            // text is passed and the regular style is used.
            this.tripRecap.setVectorInfo(
                voyageContainer.logoOne,
                voyageContainer.vectorOne,
                voyageContainer.vectorTwo,
                voyageContainer.logoTwo,
                voyageContainer.moreChanges?.toString(),
                if (voyageContainer.moreChanges != null) R.style.Body_Bold_Uma else R.style.Body_Uto
            )
            this.tripRecap.addTitle(tripRecap.tripRoute)
            this.tripRecap.addSubtitle(tripRecap.travelTime)
            // Shows the passenger count next to the passenger icon, in a color resolved from the
            // theme attribute.
            this.tripRecap.addMoreInfo(
                text = paxNumber,
                img = R.drawable.ic_passenger,
                colorId = containerView.context.getColorIdFromAttr(R.attr.dsColorUto)
            )
        }
    }
}
