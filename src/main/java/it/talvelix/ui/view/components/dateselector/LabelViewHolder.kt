/*
 * Wraps one row view and finds its text view with id text once, when the holder is created.
 */
package it.talvelix.ui.view.components.dateselector

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.R

/**
 * ViewHolder based on text view.
 */
class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val label: TextView = view.findViewById(R.id.text)
}
