package it.talvelix.ui.view.components.dateselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.R
import java.text.DecimalFormat

/**
 * Time selector view adapter.
 * The view is infinitely repeated in order to create the illusion of continuity (circular view).
 */
class TimeAdapter internal constructor(
    val colorProvider: () -> Int,
    val dataProvider: () -> ArrayList<Int>
) : RecyclerView.Adapter<LabelViewHolder>() {
    companion object {
        /**
         * "00" pads single digits, e.g. 5 becomes "05".
         */
        val timeFormatter = DecimalFormat("00")
    }

    val data get() = dataProvider()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).inflate(R.layout.dralelia_time_selector_item, parent, false)
            .let { LabelViewHolder(it) }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        // The modulo folds the huge virtual position back into data; data must be non-empty here
        // or this divides by zero.
        val model = data[position % data.size]

        holder.label.text = timeFormatter.format(model)
        holder.label.setTextColor(colorProvider())
        holder.itemView.tag = model
    }

    /**
     * Since we repeat the calendar view many times to form a dynamic infinite slider,
     * we have to take into account this fact to determine the final position where we have to place
     * the view to simulate the continuity (placing the date in the middle of the view).
     *
     * The side effect is that, in order to achieve this, the final position is influenced by how many
     * times the view is repeated.
     */
    fun calculateShiftedPosition(index: Int) =
        if (data.isEmpty()) {
            0
        } else {
            /*
                We have to use the index expressed in drawing order (not the logical), so we need to
                modify the second term to obtain the correct shifting lower bound.
            */
            index + itemCount / (2 * data.size) * data.size
        }

    /**
     * Int.MAX_VALUE virtual rows make scrolling look endless in both directions when starting from
     * the middle.
     */
    override fun getItemCount() = if (data.isEmpty()) 0 else kotlin.Int.MAX_VALUE
}
