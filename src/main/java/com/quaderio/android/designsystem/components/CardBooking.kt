/*
 * CardBooking is a FrameLayout that inflates a booking-card layout and offers setters that fill
 * its areas: header logos and texts, departure and arrival times with optional real-time and
 * next-day labels, station names, prices, the change row, the offer area and click callbacks. Each
 * setter writes straight into the binding's views, and the binding is the only state the class
 * holds. Setters can be called in any order. Several of them only ever make a view visible and
 * never hide it, so a reused card relies on resetInfo to clear the header, change row, real-time
 * label and next-day label before it is filled again. setPrices and setChanges choose what to show
 * from nullable inputs.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsCardBookingBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setStyle
import com.quaderio.android.designsystem.utils.setVisible

class CardBooking @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout as soon as the card is constructed.
     */
    private val binding: ComponentsCardBookingBinding =
        ComponentsCardBookingBinding.inflate(LayoutInflater.from(context), this, true)

    fun addImagesAndTextForHeader(
        headerItem: CardHeaderItem.Vectors
    ) {
        // The last argument picks the text style from remainingChange: a non-null value selects
        // Body_Bold_Uma, and null selects Body_Uto.
        binding.header.addLogosAndTexts(
            headerItem.imgOneId,
            headerItem.vectorOneName,
            headerItem.vectorTwoName,
            headerItem.imgTwoId,
            headerItem.remainingChange,
            if (headerItem.remainingChange != null) R.style.Body_Bold_Uma else R.style.Body_Uto
        )
    }

    @Deprecated("Use setTimeWithRT")
    fun setTime(departureTime: String, travelTime: String, arrivalTime: String) {
        // Writes the same three texts as setTimeWithRT but never touches the real-time or next-day
        // labels.
        binding.voyageDepartureTime.text = departureTime
        binding.voyageArriveTime.text = arrivalTime
        binding.voyageTravelTime.text = travelTime
    }

    fun setTimeWithRT(
        departureTime: String,
        travelTime: String,
        arrivalTime: String,
        rtTime: String?,
        isDelay: Boolean = true,
        nextDay: String?
    ) {
        binding.voyageDepartureTime.text = departureTime
        binding.voyageArriveTime.text = arrivalTime
        binding.voyageTravelTime.text = travelTime
        // When rtTime is null the real-time label is left as it is, not hidden, so an earlier
        // value stays on screen unless resetInfo ran. isDelay defaults to true, which gives the
        // Micro_Error style; false gives Micro_Success.
        rtTime?.let {
            binding.voyageDepartureTimeRt.visibility = VISIBLE
            binding.voyageDepartureTimeRt.text = rtTime
            if (isDelay) {
                binding.voyageDepartureTimeRt.setStyle(R.style.Micro_Error)
            } else {
                binding.voyageDepartureTimeRt.setStyle(R.style.Micro_Success)
            }
        }
        // resetInfo hides and clears voyageNextday, so a reused card shows it only when set again.
        nextDay?.let {
            binding.voyageNextday.visibility = VISIBLE
            binding.voyageNextday.text = it
        }
    }

    fun setStationsName(from: String, to: String) {
        binding.voyageDeparturePlace.text = from
        binding.voyageArrivePlace.text = to
    }

    /**
     * There are three outcomes. A non-null priceNoDiscount gives the discounted look, with the old
     * price struck through and the new price on a dsColorUma background. A null priceNoDiscount
     * with a non-null price gives a plain price on a transparent background. If both are null, an
     * unavailable message is shown.
     */
    fun setPrices(price: String?, priceNoDiscount: String?, isSaleOp: Boolean) {
        priceNoDiscount?.let {
            // In the discounted branch price may still be null, and it is written as is.
            binding.voyagePrice.text = price
            binding.voyagePriceNoDiscount.text = priceNoDiscount
            binding.voyagePriceNoDiscount.setVisible(DSVisibility.VISIBLE)
            // Assigning paintFlags replaces every existing paint flag on this view with
            // strike-through alone.
            binding.voyagePriceNoDiscount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.voyagePriceNoDiscount.visibility = VISIBLE
            binding.voyagePrice.setBackgroundColor(context.getColorFromAttr(R.attr.dsColorUma))
            binding.voyagePrice.setTextColor(
                context.getColorFromAttr(R.attr.dsColorUlisse)
            )
        } ?: run {
            if (price != null) {
                binding.voyagePrice.text = price
                binding.voyagePriceNoDiscount.setVisible(DSVisibility.GONE)
                binding.voyagePrice.setBackgroundColor(context.getColorFromAttr(R.attr.dsColorTransparent))
                binding.voyagePrice.setTextColor(context.getColorFromAttr(R.attr.dsColorUma))
            } else {
                // A sale operation (isSaleOp true) shows tb_not_available; otherwise the text is
                // tb_not_available_or_not_compatible.
                val message = if (isSaleOp)
                    R.string.tb_not_available
                else
                    R.string.tb_not_available_or_not_compatible
                binding.voyagePrice.text = context.getString(message)
                binding.voyagePriceNoDiscount.setVisible(DSVisibility.GONE)
                binding.voyagePrice.setBackgroundColor(context.getColorFromAttr(R.attr.dsColorTransparent))
                // Applying a text appearance replaces the text colour set by the other branches.
                TextViewCompat.setTextAppearance(
                    binding.voyagePrice,
                    R.style.Micro_Uma
                )
            }
        }
    }

    fun setPriceSubtitle(textToShow: String) {
        // The subtitle is only ever shown here; neither this class nor resetInfo hides userPoints
        // again.
        binding.userPoints.setVisible(DSVisibility.VISIBLE)
        binding.userPoints.text = textToShow
    }

    /**
     * The change row is shown first and then hidden again in the null case. Examples: 0 shows the
     * "detail" label in dsColorUghina, 1 shows one_change, and 3 shows more_changes formatted with
     * 3, all in the primary tint.
     */
    fun setChanges(numberOfChanges: Int?, purchasable: Boolean) {
        binding.changeDetailsLayout.setVisible(DSVisibility.VISIBLE)
        // INVISIBLE, unlike GONE, keeps the arrow's space, so the row keeps the same layout
        // whether or not the trip can be bought.
        if (purchasable) {
            binding.detailArrow.setVisible(DSVisibility.VISIBLE)
        } else {
            binding.detailArrow.setVisible(DSVisibility.INVISIBLE)
        }
        when {
            // A null count hides the whole row and leaves the text, icon and tints from any
            // earlier call unchanged.
            numberOfChanges == null -> {
                binding.changeDetailsLayout.setVisible(DSVisibility.GONE)
            }
            // Zero and any negative count land here, and the icon and arrow get the dsColorUghina
            // tint instead of the primary one.
            numberOfChanges < 1 -> {
                binding.changeNumber.setTextColor(context.getColorFromAttr(R.attr.dsColorUghina))
                binding.changeIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ds_ic_change)
                )
                ImageViewCompat.setImageTintList(
                    binding.changeIcon,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorUghina))
                    )
                )
                binding.changeNumber.text = resources.getString(R.string.detail)
                binding.changeDetailsLayout.setVisible(DSVisibility.VISIBLE)
                ImageViewCompat.setImageTintList(
                    binding.detailArrow,
                    ColorStateList.valueOf(ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorUghina)))
                )
            }
            numberOfChanges < 2 -> {
                binding.changeNumber.setTextColor(context.getColorFromAttr(R.attr.dsColorUma))
                binding.changeIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ds_ic_change)
                )
                ImageViewCompat.setImageTintList(
                    binding.changeIcon,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorPrimary))
                    )
                )
                binding.changeNumber.text = resources.getString(R.string.one_change)
                binding.changeDetailsLayout.setVisible(DSVisibility.VISIBLE)
                ImageViewCompat.setImageTintList(
                    binding.detailArrow,
                    ColorStateList.valueOf(ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorPrimary)))
                )
            }
            else -> {
                binding.changeNumber.setTextColor(context.getColorFromAttr(R.attr.dsColorUma))
                binding.changeIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ds_ic_change)
                )
                ImageViewCompat.setImageTintList(
                    binding.changeIcon,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorPrimary))
                    )
                )
                // numberOfChanges is smart-cast to Int here and passed as the format argument of
                // more_changes.
                binding.changeNumber.text = resources.getString(R.string.more_changes, numberOfChanges)
                binding.changeDetailsLayout.setVisible(DSVisibility.VISIBLE)
                ImageViewCompat.setImageTintList(
                    binding.detailArrow,
                    ColorStateList.valueOf(ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorPrimary)))
                )
            }
        }
    }

    fun setServicesIcons() {
        // Does nothing for now
    }

    fun setOffersLayout() {
        // Only ever makes the offer area visible; nothing in this class hides it.
        binding.voyageOfferLayout.setVisible(DSVisibility.VISIBLE)
    }
    /**
     * A non-null listener wires the details area to onChangeDetailsClicked and the whole voyage
     * area to onVoyageClicked through setSafeOnClickListener. Passing null removes both click
     * listeners.
     */
    fun setListener(listener: CardBookingListener?) {
        listener?.apply {
            binding.voyageDetailsLayout.setSafeOnClickListener {
                listener.onChangeDetailsClicked()
            }
            binding.voyageLayout.setSafeOnClickListener {
                listener.onVoyageClicked()
            }
        } ?: run {
            binding.voyageDetailsLayout.setOnClickListener(null)
            binding.voyageLayout.setOnClickListener(null)
        }
    }

    /**
     * These are the callbacks fired by the two click areas registered in setListener.
     */
    interface CardBookingListener {
        fun onVoyageClicked()
        fun onChangeDetailsClicked()
    }

    fun setBackground(backgroundId: Int) {
        // backgroundId must be a colour resource id, because it is resolved through
        // ContextCompat.getColor, which throws Resources.NotFoundException for an id that is not a
        // resource.
        binding.cardBookingItemsLayout.setBackgroundColor(ContextCompat.getColor(context, backgroundId))
    }

    /**
     * Only the header, change row, real-time label and next-day label are cleared; times, stations
     * and prices keep their values until set again.
     */
    fun resetInfo() {
        binding.header.resetInfo()
        binding.changeNumber.text = ""
        binding.changeDetailsLayout.setVisible(DSVisibility.GONE)
        // Both the text and the visibility are cleared, because setTimeWithRT only ever shows this
        // label and never hides it.
        binding.voyageDepartureTimeRt.text = ""
        binding.voyageDepartureTimeRt.setVisible(DSVisibility.GONE)
        binding.voyageNextday.text = ""
        binding.voyageNextday.setVisible(DSVisibility.GONE)
    }
}
