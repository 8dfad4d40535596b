/*
 * Provides a RecyclerView with a single row inflated from layoutItem. Binding that row attaches a
 * click listener that calls newVehicleListener with no arguments, so the host decides what a tap
 * does.
 */
package it.talvelix.parkingstop.vehicles.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.parkingstop.R

class NewVehicleAdapter(
    private val layoutItem: Int = R.layout.item_new_vehicle,
    private val newVehicleListener: () -> Unit
) : RecyclerView.Adapter<NewVehicleAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun render() {
            itemView.setOnClickListener {
                newVehicleListener()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutItem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.render()
    }

    /**
     * The count is constant, so onBindViewHolder only ever sees position 0.
     */
    override fun getItemCount() = 1
}
