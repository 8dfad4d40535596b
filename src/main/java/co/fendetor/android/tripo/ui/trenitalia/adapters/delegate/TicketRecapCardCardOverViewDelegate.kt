/*
 * Renders the CardOverviewItem entry of the ticket recap as a card that sums up the trip: logos
 * and route segments, places, travel time and passenger count. onBindViewHolder casts the item and
 * hands it to the holder. The holder builds a voyage detail model through getVoyageDetails and
 * pushes its fields into the card view. onViewRecycled clears the card's vector info so that a
 * reused holder does not keep the previous trip's segments.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoCardOverviewDelegateLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.util.getVoyageDetails

import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicketRecapCardCardOverViewDelegate :
  AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {
  override fun isForViewType(
    items: List<TrenitaliaTicketDetailItem>,
    position: Int
  ) = items[position] is TrenitaliaTicketDetailItem.CardOverviewItem

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    CardOverviewItemViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.tripo_card_overview_delegate_layout, parent, false)
    )

  override fun onBindViewHolder(
    items: List<TrenitaliaTicketDetailItem>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val item: TrenitaliaTicketDetailItem.CardOverviewItem = items[position]
      as TrenitaliaTicketDetailItem.CardOverviewItem
    (holder as CardOverviewItemViewHolder).bind(item)
  }

  /**
   * The cast is unconditional, so this assumes only CardOverviewItemViewHolder instances reach
   * this delegate's recycle callback.
   */
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    (holder as CardOverviewItemViewHolder).resetView()
  }

  inner class CardOverviewItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
    val binding = TripoCardOverviewDelegateLayoutBinding.bind(containerView)
    fun bind(item: TrenitaliaTicketDetailItem.CardOverviewItem) = with(containerView) {
      val infoModel = item.trip.getVoyageDetails(context, item.paxListSize)
      // A missing first logo is passed as -1. The label text is moreChanges as a string, styled
      // Body_Bold_Uma when it is present and Body_Uto when it is null; for example, moreChanges 2
      // yields "2" in the bold style.
      binding.cardOverview.setVectorInfo(
        infoModel.logoOne ?: -1,
        infoModel.vectorOne,
        infoModel.vectorTwo,
        infoModel.logoTwo,
        infoModel.moreChanges?.toString(),
        if (infoModel.moreChanges != null) com.quaderio.android.designsystem.R.style.Body_Bold_Uma
        else com.quaderio.android.designsystem.R.style.Body_Uto
      )
      binding.cardOverview.addTitle(infoModel.places)
      binding.cardOverview.addSubtitle(infoModel.timeTravelInfo)
      // The passenger count is shown next to a passenger icon, tinted with the dsColorUto theme
      // attribute resolved from the holder's context.
      binding.cardOverview.addMoreInfo(
        infoModel.paxNumber.toString(),
        R.drawable.ic_passenger,
        R.style.Body_Uma,
        this@CardOverviewItemViewHolder.containerView.context.getColorIdFromAttr(R.attr.dsColorUto),
        false
      )
    }

    fun resetView() {
      binding.cardOverview.resetVectorInfo()
    }
  }
}
