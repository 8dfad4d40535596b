/*
 * Stateless helpers that the parking purchase and vehicle screens call to refresh views looked up
 * by id on the activity passed in. The banner and click-listener helpers both branch on the zone's
 * stallCodeRequired flag. When it is set, they use the combined plate-and-stall-code layout;
 * otherwise they use the plate-only layout. A missing plate or stall code is shown as a red
 * prompt, and a present one in the on-surface color. The start button is enabled only when
 * BuyParkingState holds a plate, a vehicle id, a qualifying end date, a finished price estimate
 * and, where the zone requires it, a stall code, with the time limit not exceeded.
 */
package it.talvelix.parkingstop.buyParking.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.button.MaterialButton

import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.buyParking.BuyParkingState
import it.talvelix.parkingstop.buyParking.activities.BuyParkingActivity
import it.talvelix.parkingstop.buyParking.dtos.ParkingZoneDetailDto
import it.talvelix.parkingstop.commons.setShowProgress
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.vehicles.activities.VehiclesActivity

internal object BuyParkingUiUtils {

    /**
     * Shows exactly one of the two containers and fills that container's labels, treating a null
     * plate or stall code as not yet chosen. Views are looked up on the activity on every call, so
     * the activity's layout must contain every id used here.
     */
    internal fun setVehicleAndStallCodeBanner(
        parkingZoneDetailDto: ParkingZoneDetailDto, selectedPlateNumber: String?,
        insertedStallCode: String?, activity: BuyParkingActivity,
        vehiclePlateAndStallCodeContainer: LinearLayout,
        vehiclePlateOnlyContainer: RelativeLayout
    ) {
        if (parkingZoneDetailDto.stallCodeRequired) {
            vehiclePlateAndStallCodeContainer.visibility =
                View.VISIBLE
            vehiclePlateOnlyContainer.visibility = View.GONE
            val tvPlateLabel =
                activity.findViewById<TextView>(R.id.plate_label_for_plate_part)
            // The same TextView holds either the plate or the prompt, so its color is set on both
            // branches; otherwise a red prompt color would remain after a plate is picked.
            if (selectedPlateNumber != null) {
                tvPlateLabel.setTextColor(activity.getColor(R.color.we_taxi_sdk_primary_on_surface))
                tvPlateLabel.text = selectedPlateNumber
            } else {
                tvPlateLabel.setTextColor(activity.getColor(R.color.we_taxi_red))
                tvPlateLabel.text =
                    activity.getString(R.string.set_parking_duration_activity_pick_a_vehicle_text)
            }
            val tvStalLabel =
                activity.findViewById<TextView>(R.id.stall_code_for_stall_code_part)
            // Only null triggers the prompt, so an empty stall code string is shown as is, with
            // the on-surface color.
            if (insertedStallCode != null) {
                tvStalLabel.text = insertedStallCode
                tvStalLabel.setTextColor(activity.getColor(R.color.we_taxi_sdk_primary_on_surface))
            } else {
                tvStalLabel.text = activity.getString(R.string.stall_code)
                tvStalLabel.setTextColor(activity.getColor(R.color.we_taxi_red))
            }
        } else {
            vehiclePlateAndStallCodeContainer.visibility =
                View.GONE
            vehiclePlateOnlyContainer.visibility = View.VISIBLE
            val label =
                activity.findViewById<TextView>(R.id.vehicle_plate_label_only_plate)
            val arrowImageView =
                activity.findViewById<ImageView>(R.id.arrow_icon_only_plate)
            val tvPlateNumber =
                activity.findViewById<TextView>(
                    R.id.plate_number_only_plate
                )
            // With a plate, the label becomes a heading, the plate number is shown and the arrow
            // is hidden. Without one, the label carries the red prompt, the number is cleared and
            // hidden, and the arrow appears.
            if (selectedPlateNumber != null) {
                label.text = activity.getString(R.string.buy_parkingstop_vehicle)
                label.setTextColor(activity.getColor(R.color.we_taxi_sdk_primary_on_surface))
                tvPlateNumber.text = selectedPlateNumber
                tvPlateNumber.visibility = View.VISIBLE
                tvPlateNumber.setTextColor(activity.getColor(R.color.we_taxi_sdk_primary_on_surface))
                arrowImageView.visibility = View.GONE
            } else {
                label.text =
                    activity.getString(R.string.set_parking_duration_activity_pick_a_vehicle_text)
                label.setTextColor(activity.getColor(R.color.we_taxi_red))
                tvPlateNumber.text = null
                tvPlateNumber.visibility = View.GONE
                arrowImageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the same stallCodeRequired branch as the banner. When a stall code is required, plate
     * and stall code get separate click targets; otherwise the single plate-only container takes
     * the plate handler.
     */
    internal fun setVehicleAndStallCodeClickListener(
        parkingZoneDetailDto: ParkingZoneDetailDto, onClickPlateBanner: () -> Unit,
        onClickStallCodeBanner: () -> Unit, activity: BuyParkingActivity
    ) {
        if (parkingZoneDetailDto.stallCodeRequired) {
            activity.findViewById<RelativeLayout>(R.id.plate_container)
                .setOnClickListener { onClickPlateBanner() }
            activity.findViewById<RelativeLayout>(R.id.stall_code_container)
                .setOnClickListener { onClickStallCodeBanner() }
        } else {
            activity.findViewById<RelativeLayout>(R.id.vehicle_plate_only_container)
                .setOnClickListener { onClickPlateBanner() }
        }
    }

    /**
     * Each line break becomes a bar, so "A\nB" is shown as "A|B". A null description sets the view
     * to an empty string, which clears any earlier text.
     */
    internal fun setParkingDescription(activity: BuyParkingActivity, description: String?) {
        if (description != null) {
            val parkingDescription: String = description.replace("\n", "|")
            activity.findViewById<TextView>(R.id.parking_zone_detail_parking_detail_tv)
                .text = parkingDescription
        } else {
            activity.findViewById<TextView>(R.id.parking_zone_detail_parking_detail_tv)
                .text = ""

        }
    }

    /**
     * While loading, the price text is hidden and the price argument is not applied, so the view
     * keeps its earlier text until the estimate arrives. The zone name is written on every call,
     * whatever the loading flag.
     */
    internal fun updateEstimatedParkingPriceAndDuration(
        activity: BuyParkingActivity, price: String, isLoadingEstimatedPrice: Boolean,
        parkingZone: String?
    ) {
        val tvParkingPrice: TextView =
            activity.findViewById<TextView>(R.id.parking_zone_detail_parking_price_tv)
        val estimatedPriceProgress =
            activity.findViewById<ProgressBar>(R.id.estimated_price_progress_bar)
        if (isLoadingEstimatedPrice) {
            estimatedPriceProgress.visibility = View.VISIBLE
            tvParkingPrice.visibility = View.GONE
        } else {
            estimatedPriceProgress.visibility = View.GONE
            tvParkingPrice.text = price
            tvParkingPrice.visibility = View.VISIBLE
        }
        val tvParkingZoneName: TextView =
            activity.findViewById<TextView>(R.id.parking_zone_detail_parking_tv)

        // A null zone name is shown as the literal "N/A".
        val zoneName = if (parkingZone == null) "N/A" else parkingZone
        tvParkingZoneName.text = zoneName
    }

    /**
     * Takes a VehiclesActivity rather than the purchase activity and reads both theme colors from
     * the SDK provider on each call. When no sticker is required, only the outer layout is hidden
     * and the container, its colors and its click listener are left untouched.
     */
    internal fun setParkingCoupon(
        activity: VehiclesActivity,
        stickerRequired: Boolean, onClickParkingCouponAlert: () -> Unit
    ) {
        val tintColor = SdkProvider.provideSdk().themeParams.mainTintColor
        val textColorOnMain = SdkProvider.provideSdk().themeParams.textColorOnMain
        val layout =
            activity.findViewById<LinearLayout>(R.id.parking_coupon_layout)
        val couponContainer =
            activity.findViewById<LinearLayout>(R.id.parking_coupon_container)
        layout.visibility = if (stickerRequired) View.VISIBLE else View.GONE
        if (stickerRequired) {
            val shape: GradientDrawable =
                AppCompatResources.getDrawable(
                    activity,
                    R.drawable.dralelia_sdk_parking_coupon_barckground
                ) as GradientDrawable
            // Gives this drawable its own state, so setting its color does not alter other
            // drawables loaded from the same resource.
            shape.mutate()
            shape.setColor(tintColor)
            couponContainer.background = shape
            couponContainer.visibility = View.VISIBLE
            val couponText =
                activity.findViewById<TextView>(R.id.coupon_alert_text)
            couponText.setTextColor(textColorOnMain)
            val imageView: ImageView =
                activity.findViewById<ImageView>(R.id.coupon_alert_download_icon)
            // Tints the drawable the ImageView already holds, so the icon must have a drawable set
            // in the layout before this runs.
            DrawableCompat.setTint(imageView.drawable, textColorOnMain)
            couponContainer.setOnClickListener {
                onClickParkingCouponAlert()
            }
        }
    }

    /**
     * Works out whether the start button may be pressed and redraws it through setShowProgress,
     * passing false as the first argument and applying the given colors.
     */
    internal fun toggleStartParkingButton(
        startPaidParkingBtn: MaterialButton, startPaidParkingBtnText: String,
        state: BuyParkingState, backGroundColor: Int, textColor: Int
    ) {
        // Base rule: the time limit has not been exceeded and both a plate number and a vehicle id
        // are selected.
        var enableStartParkingBtn = !state.exceededMaxTime && state.selectedPlateNumber != null
                && state.selectedVehicleId != null
        // With no zone detail loaded yet, the stall-code requirement is not applied.
        if (state.parkingZoneDetailDto != null && state.parkingZoneDetailDto.stallCodeRequired) {
            enableStartParkingBtn =
                enableStartParkingBtn && state.insertedStallCode != null
        }
        // Also needs a picked end date whose angle is not below 6f and no estimate still loading.
        // For example, an end date with angle 5.5 keeps the button disabled even when every other
        // condition holds.
        startPaidParkingBtn.setShowProgress(
            false, startPaidParkingBtnText,
            state.userPickedEndDate != null && !(state.userPickedEndDate.angle < 6f) && enableStartParkingBtn && !state.isLoadingEstimatedPrice,
            textColor, backGroundColor
        )
    }
}
