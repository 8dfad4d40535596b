/*
 * Holds the text view of one picker row; the date and time adapters both use it.
 */
package it.talvelix.parkingstop.datePicker.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.parkingstop.R

class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val label: TextView = view.findViewById(R.id.text)
}
