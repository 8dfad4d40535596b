/*
 * Gives a RecyclerView an endlessly repeating list of numbers, each shown as two digits. It
 * reports a huge item count and maps each position back into the list by modulo.
 * calculateShiftedPosition gives a starting position near the middle of that range, so the user
 * can scroll either way.
 */
package it.talvelix.parkingstop.datePicker.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.parkingstop.R
import java.text.DecimalFormat

class TimeAdapter(
    val colorProvider: () -> Int,
    val dataProvider: () -> ArrayList<Int>
) :
    RecyclerView.Adapter<LabelViewHolder>() {

    val data get() = dataProvider()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.dralelia_parking_sdk_time_selector_item, parent, false)
        return LabelViewHolder(root)

    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        // The modulo wraps any position into the list. For example, with 24 entries, position 50
        // shows entry 2.
        val time = data[position % data.size]
        holder.label.text = timeFormatter.format(time)
        holder.label.setTextColor(colorProvider())
        holder.itemView.tag = time
    }

    override fun getItemCount(): Int {
        // An empty list reports 0 items, which also keeps the modulo above from dividing by zero.
        return if (data.isEmpty()) 0 else Integer.MAX_VALUE
    }

    fun calculateShiftedPosition(index: Int): Int {
        return if (data.size == 0) {
            0
        } else {
            // With 24 entries: 2147483647 / 48 = 44739242, and index + 24 * 44739242 = index +
            // 1073741808. That is near the middle of the range and still a multiple of 24, so the
            // row shows entry index.
            val zeroPosition = itemCount / (data.size * 2)
            index + data.size * zeroPosition
        }
    }

    companion object {
        /**
         * Pads values to two digits, for example 5 becomes "05".
         */
        val timeFormatter = DecimalFormat("00")
    }
}
