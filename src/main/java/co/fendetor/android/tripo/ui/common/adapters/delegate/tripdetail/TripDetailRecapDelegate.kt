/*
 * Binds one leg of a journey into a recap row showing times, travel duration, stations, transport
 * name, service icons and an optional change wait. `bind` first builds every string and bitmap,
 * then writes them into the view binding. Service icons come from one of two sources depending on
 * the provider. For Itabus, note ids are mapped to drawable names that are looked up by name. For
 * Trenitalia, image bytes carried by the notes are decoded. Any other provider gets no icons. The
 * icon container is cleared on every bind, so a recycled row does not pile up icons from earlier
 * legs.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoTripRecapBinding
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.VoyageDetailItem
import co.fendetor.android.tripo.util.DateUtils
import co.fendetor.android.tripo.util.formatTime
import co.fendetor.android.tripo.util.toDate

import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.model.v3.TripNote
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripDetailRecapDelegate : AdapterDelegate<List<VoyageDetailItem>>() {

    /**
     * Claims only `TripDetail` rows, which the cast in `onBindViewHolder` depends on.
     */
    override fun isForViewType(items: List<VoyageDetailItem>, position: Int) =
        items[position] is VoyageDetailItem.TripDetail

    override fun onCreateViewHolder(parent: ViewGroup) = TripDetailViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.tripo_trip_recap,
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        items: List<VoyageDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as VoyageDetailItem.TripDetail
        (holder as TripDetailViewHolder).bind(item)
    }

    class TripDetailViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is created once per holder and reused on every rebind.
         */
        val binding = TripoTripRecapBinding.bind(containerView)

        fun bind(item: VoyageDetailItem.TripDetail) {
            val dateDeparture = item.trip.trip.departureTime.toDate()
            val departureTime = dateDeparture.formatTime(containerView.context)
            val dateArrival = item.trip.trip.arrivalTime.toDate()
            val arrivalTime = dateArrival.formatTime(containerView.context)
            // The pair's first value always fills the hours slot. The second value is used as
            // minutes only when it is non-zero. For example, (2, 15) passes "2" and "15", while
            // (2, 0) uses the no-minutes string with just "2".
            val travelTime = DateUtils.getTravelHours(
                item.trip.trip.departureTime,
                item.trip.trip.arrivalTime
            )
            val resultTravelTime = if (travelTime.second.toInt() != 0)
                containerView.context.getString(
                    R.string.tripo_travel_time_for_string,
                    travelTime.first.toString(),
                    travelTime.second.toString()
                )
            else
                containerView.context.getString(
                    R.string.tripo_travel_time_no_min_for_string,
                    travelTime.first.toString()
                )
            val departureStation =
                item.trip.trip.departureLocation.name
            val arrivalStation = item.trip.trip.arrivalLocation.name

            val trainName = containerView.context.getString(
                R.string.tripo_two_strings_simple, item.trip.trip.departureTransportMean.name,
                item.trip.trip.departureTransportMean.classificationName
            )

            // Bytes are decoded for every note that carries `imageData`, whatever the provider,
            // but the bitmaps are only displayed in the Trenitalia branch.
            val imgServiceBitmap = arrayListOf<Bitmap>()
            item.trip.trip.tripNotes?.forEach {
                it.imageData?.let {
                    imgServiceBitmap.add(BitmapFactory.decodeByteArray(it, 0, it.size))
                }
            }
            // Stays null when the leg has no waiting time. With a value, (0, 25) uses the no-hour
            // string with "25", (1, 0) uses the no-minutes string with "1", and (1, 25) passes
            // both. A value of (0, 0) takes the first branch and shows "0".
            val waitingTime = item.trip.waitingTime?.let { duration ->
                if (duration.first == 0)
                    containerView.context.getString(
                        R.string.tripo_change_time_no_hour_for_string,
                        duration.second.toString()
                    )
                else if (duration.second == 0)
                    containerView.context.getString(
                        R.string.tripo_change_time_no_min_for_string,
                        duration.first.toString()
                    )
                else
                    containerView.context.getString(
                        R.string.tripo_change_time_for_string,
                        duration.first.toString(),
                        duration.second.toString()
                    )
            }

            this.binding.departureTime.text = departureTime
            this.binding.arrivalTime.text = arrivalTime
            this.binding.travelTime.text = resultTravelTime
            this.binding.departureStation.text = departureStation
            // The departure station is styled bold when this leg starts the journey, and the
            // arrival station below when it ends it.
            if (item.trip.isFirst) this.binding.departureStation.setTextAppearance(
                containerView.context,
                R.style.Body_Bold
            )
            this.binding.arrivalStation.text = arrivalStation
            if (item.trip.isLast) this.binding.arrivalStation.setTextAppearance(
                containerView.context,
                R.style.Body_Bold
            )
            this.binding.trainName.text = trainName
            // Clearing the container before either branch adds icons is what keeps a rebound row
            // from showing duplicates.
            this.binding.serviceImages.removeAllViews()
            when (item.trip.provider) {
                TripoProvider.Itabus -> {
                    item.trip.trip.tripNotes?.forEach {
                        // Notes whose id maps to null, such as "Outlets", add no icon.
                        // `getIdentifier` returns 0 when no drawable with that name exists.
                        getFileName(it)?.let { filename ->
                            val drawableResourceId =
                                containerView.resources.getIdentifier(
                                    containerView.context.packageName + ":drawable/$filename",
                                    null,
                                    null
                                )
                            val imageView = ImageView(containerView.context)
                            // `px` scales by the system density, so the 20 × 20 icon with a 4 end
                            // margin becomes 60 × 60 pixels with a 12 pixel margin at density 3.
                            val imgSize = 20.px
                            imageView.layoutParams =
                                LinearLayout.LayoutParams(imgSize, imgSize).apply {
                                    marginEnd = 4.px
                                }
                            imageView.setImageResource(drawableResourceId)
                            // Tints the icon with the theme's `dsColorUma` attribute, the same
                            // colour as the Trenitalia icons and the change icon.
                            imageView.setColorFilter(
                                containerView.context.getColorFromAttr(
                                    R.attr.dsColorUma
                                )
                            )
                            this.binding.serviceImages.addView(imageView)
                        }
                    }
                }
                TripoProvider.Trenitalia -> {
                    // Adds one equally sized and tinted view per decoded bitmap, in the order of
                    // the trip notes.
                    imgServiceBitmap.forEach {
                        val imageView = ImageView(containerView.context)
                        val imgSize = 20.px
                        imageView.layoutParams =
                            LinearLayout.LayoutParams(imgSize, imgSize).apply {
                                marginEnd = 4.px
                            }
                        imageView.setImageBitmap(it)
                        imageView.setColorFilter(
                            containerView.context.getColorFromAttr(
                                R.attr.dsColorUma
                            )
                        )
                        this.binding.serviceImages.addView(imageView)
                    }
                }
                else -> {

                }
            }

            // The change icon and text appear only when a waiting time was formatted. Otherwise
            // they become `INVISIBLE` rather than `GONE`, so they still keep their space in the
            // layout.
            if (waitingTime != null) {
                this.binding.changeIcon.visibility = View.VISIBLE
                this.binding.changeIcon.setColorFilter(
                    ContextCompat.getColor(
                        containerView.context,
                        containerView.context.getColorIdFromAttr(
                            R.attr.dsColorUma
                        )
                    )
                )
                this.binding.changeText.visibility = View.VISIBLE
                this.binding.changeText.text = waitingTime
            } else {
                this.binding.changeIcon.visibility = View.INVISIBLE
                this.binding.changeText.visibility = View.INVISIBLE
            }
        }

        // Maps a trip note id to the name of its drawable, null when there is no icon
        private fun getFileName(note: TripNote) = when (note.id) {
            "VendingMachine" -> "ic_vendingmachine"
            "WIFI" -> "ic_wifi"
            "Outlets" -> null
            "WC" -> "ic_wc"
            "USB" -> "ic_usb"
            else -> null
        }
    }
}
