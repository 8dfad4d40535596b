/*
 * Shows one row per VehicleUiModel in mData and reports taps through two callbacks: the pencil
 * icon goes to modifyVehicleListener and the whole row goes to selectedVehicleListener. Assigning
 * mData rebinds every row. Each bind recolours the row for active parking and gives the selected
 * vehicle a bordered background.
 */
package it.talvelix.parkingstop.vehicles.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.commons.dpToPx
import it.talvelix.parkingstop.vehicles.uimodels.VehicleUiModel

/**
 * The layout given as mLayoutItem must contain vehicle_name, pencil_icon, vehicle_icon,
 * active_parking and single_vehicle_container, because every holder looks these up by id.
 */
class VehiclesAdapter(
    var mLayoutItem: Int = R.layout.item_single_vehicle,
    private val modifyVehicleListener: (vehicle: VehicleUiModel) -> Unit,
    private val selectedVehicleListener: (vehicle: VehicleUiModel) -> Unit
) : RecyclerView.Adapter<VehiclesAdapter.ViewHolder>() {

    /**
     * Holds the last parent passed to onCreateViewHolder. render takes colours and drawables from
     * its context, so a bind relies on a holder having been created first.
     */
    private lateinit var viewGroup: ViewGroup

    /**
     * Only assigning a new list refreshes the rows: the setter calls notifyDataSetChanged. For
     * example, a three-item list makes getItemCount return 3, and every visible row is bound
     * again.
     */
    var mData: List<VehicleUiModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These are captured once, when the holder is built and before render changes anything, so
         * they keep the layout's own colours for the else branch to restore.
         */
        private val defaultNameColors =
            itemView.findViewById<TextView>(R.id.vehicle_name).textColors
        private val defaultPencilTint =
            itemView.findViewById<ImageView>(R.id.pencil_icon).imageTintList
        private val defaultVehicleIconTint =
            itemView.findViewById<ImageView>(R.id.vehicle_icon).imageTintList

        open fun render(vehicle: VehicleUiModel) {

            itemView.findViewById<TextView>(R.id.vehicle_name).text =
                "${vehicle.name} - ${vehicle.plateNumber}"

            itemView.findViewById<ImageView>(R.id.pencil_icon).setOnClickListener {
                // The tap is acted on only when hasActiveParking equals false, so a vehicle with
                // an active parking cannot be edited.
                if (vehicle.hasActiveParking == false) {
                    modifyVehicleListener(vehicle)
                }
            }
            // The tints and text colour set here are restored to the layout defaults in the else
            // branch, so a recycled row does not keep the active-parking colours.
            if (vehicle.hasActiveParking == true) {
                val textColor =
                    viewGroup.context.getColor(R.color.we_taxi_sdk_quaternary_background)

                itemView.findViewById<TextView>(R.id.active_parking).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.vehicle_name).setTextColor(textColor)

                itemView.findViewById<ImageView>(R.id.pencil_icon).imageTintList =
                    AppCompatResources.getColorStateList(
                        viewGroup.context,
                        R.color.we_taxi_sdk_quaternary_background
                    )

                itemView.findViewById<ImageView>(R.id.vehicle_icon).imageTintList =
                    AppCompatResources.getColorStateList(
                        viewGroup.context,
                        R.color.we_taxi_sdk_quaternary_background
                    )
            } else {
                itemView.findViewById<TextView>(R.id.active_parking).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.vehicle_name).setTextColor(defaultNameColors)
                itemView.findViewById<ImageView>(R.id.pencil_icon).imageTintList = defaultPencilTint
                itemView.findViewById<ImageView>(R.id.vehicle_icon).imageTintList =
                    defaultVehicleIconTint
            }

            // Unselected rows get a null background, so a recycled row loses any earlier border.
            if (vehicle.isSelected == true) {
                val mainColor = SdkProvider.provideSdk().themeParams.mainTintColor

                val secondaryColor =
                    viewGroup.context.getColor(R.color.we_taxi_sdk_neutral_background)

                val backgroundDrawable =
                    AppCompatResources.getDrawable(
                        viewGroup.context,
                        R.drawable.dralelia_sdk_selected_vehicle_border
                    ) as GradientDrawable
                // mutate gives this drawable its own state, so the stroke and colour set below do
                // not change other drawables loaded from the same resource.
                backgroundDrawable.mutate()
                // The border is 2 dp converted to pixels for the screen density, drawn in the SDK
                // theme's main tint colour.
                backgroundDrawable.setStroke(
                    2.dpToPx(viewGroup.context),
                    mainColor
                )
                backgroundDrawable.setColor(secondaryColor)

                itemView.findViewById<ConstraintLayout>(R.id.single_vehicle_container)
                    .background = backgroundDrawable
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.single_vehicle_container)
                    .background = null
            }
            itemView.setOnClickListener {
                // Selection follows the same rule as editing: the vehicle is reported only when
                // hasActiveParking is false.
                if (vehicle.hasActiveParking == false) {
                    selectedVehicleListener(vehicle)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(mLayoutItem, parent, false)
        viewGroup = parent
        return ViewHolder(view)
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.render(mData[position])
    }
}
