/*
 * Shows a change alert row in the ticket recap list for each ChangeHeader entry. isForViewType
 * selects ChangeHeader items and onCreateViewHolder inflates the alert layout. The holder then
 * sets a fixed localized string, so none of the item's own data reaches the view.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoAlertLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicketRecapAlertDelegate :
  AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {
  override fun isForViewType(
    items: List<TrenitaliaTicketDetailItem>,
    position: Int
  ) = items[position] is TrenitaliaTicketDetailItem.ChangeHeader

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ChangeHeaderViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.tripo_alert_layout, parent, false)
    )

  override fun onBindViewHolder(
    items: List<TrenitaliaTicketDetailItem>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    // The unchecked cast throws ClassCastException if this delegate is bound to a non-ChangeHeader
    // item, and only isForViewType keeps that from happening.
    val item: TrenitaliaTicketDetailItem.ChangeHeader = items[position]
      as TrenitaliaTicketDetailItem.ChangeHeader
    (holder as ChangeHeaderViewHolder).bind(item)
  }

  class ChangeHeaderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
    /**
     * The binding is created once per holder from the inflated view and reused on every later
     * bind.
     */
    val binding = TripoAlertLayoutBinding.bind(containerView)
    fun bind(item: TrenitaliaTicketDetailItem.ChangeHeader) =
      with(containerView) {
        binding.alertLabel.text = context.getString(R.string.tripo_change_alert_text_for_ticket_recap)
      }
  }
}
