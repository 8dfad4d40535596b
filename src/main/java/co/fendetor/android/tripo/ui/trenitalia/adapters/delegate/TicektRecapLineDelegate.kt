/*
 * Renders a TrenitaliaTicketDetailItem.Line entry of the ticket recap list by inflating a fixed
 * layout. The adapter-delegate framework calls isForViewType to route a position here, then
 * onCreateViewHolder to inflate the row and onBindViewHolder to bind it.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicektRecapLineDelegate :
  AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {
  /**
   * Claims a position only when its item is a Line. The cast in onBindViewHolder relies on this
   * check, because the framework binds this delegate only where it returned true.
   */
  override fun isForViewType(
    items: List<TrenitaliaTicketDetailItem>,
    position: Int
  ) = items[position] is TrenitaliaTicketDetailItem.Line

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    LineViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.tripo_line_layout, parent, false)
    )

  override fun onBindViewHolder(
    items: List<TrenitaliaTicketDetailItem>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val item: TrenitaliaTicketDetailItem.Line = items[position]
      as TrenitaliaTicketDetailItem.Line
    (holder as LineViewHolder).bind(item)
  }

  class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Static layout, nothing to bind.
    fun bind(item: TrenitaliaTicketDetailItem.Line) = with(itemView) {
    }
  }
}
