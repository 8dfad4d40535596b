/*
 * Renders the EditTripItem entry of the ticket recap as a tappable list row that leads to editing
 * the booking. The delegate holds the onItemClicked callback and passes it into each bind. The
 * holder turns the item's flags into title text, styles, icons and a click action. Active items
 * emit ModifyBookingAction with the container's shop item id, travel id and title, while inactive
 * items emit NotEditableTrip, so a tap on either kind reaches the callback.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItemAction

import com.quaderio.android.designsystem.databinding.ComponentsListitemWithImageBinding
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * onItemClicked receives every action produced by rows of this type, and the caller decides how to
 * respond to each one.
 */
class TicketRecapClickableLabelDelegate(private val onItemClicked: (TrenitaliaTicketDetailItemAction) -> Unit) :
  AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {
  override fun isForViewType(
    items: List<TrenitaliaTicketDetailItem>,
    position: Int
  ) = items[position] is TrenitaliaTicketDetailItem.EditTripItem

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    LabelClickableViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.components_listitem_with_image, parent, false)
    )

  override fun onBindViewHolder(
    items: List<TrenitaliaTicketDetailItem>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val item: TrenitaliaTicketDetailItem.EditTripItem = items[position]
      as TrenitaliaTicketDetailItem.EditTripItem
    (holder as LabelClickableViewHolder).bind(item, onItemClicked)
  }

  class LabelClickableViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    val binding = ComponentsListitemWithImageBinding.bind(containerView)
    fun bind(
      item: TrenitaliaTicketDetailItem.EditTripItem,
      onItemClicked: (TrenitaliaTicketDetailItemAction) -> Unit
    ) = with(containerView) {
      val lisItem = binding.componentsListitemWithImageLayout

      // isWholeVoyageEdit selects the whole-trip wording only when it is true; any other value
      // falls through to tripo_change_trip.
      lisItem.setTitle(when (item.isWholeVoyageEdit) {
        true -> context.getString(R.string.tripo_modify_whole_trip)
        else -> context.getString(R.string.tripo_change_trip)
      })
      // With an icon, the start image is tinted with dsColorPrimary; without one, it is hidden as
      // GONE so it takes no layout space.
      item.icon?.let {
        lisItem.setImage(
          it,
          containerView.context.getColorIdFromAttr(R.attr.dsColorPrimary)
        )
      } ?: run {
        lisItem.hideImageStart(Visibility.GONE)
      }

      // Both branches set the title style, the trailing indicator and the click listener on every
      // bind, since recycled holders would otherwise keep the previous row's state.
      if (item.isActive) {
        lisItem.setTitleStyle(R.style.Title_Bold_Primary)
        lisItem.setImageTwo(
          R.drawable.ds_ic_indicator_b,
          containerView.context.getColorIdFromAttr(R.attr.dsColorPrimary)
        )

        // The action captures the container's shop item id, travel id and title at bind time.
        lisItem.setSafeOnClickListener {
          onItemClicked.invoke(
            TrenitaliaTicketDetailItemAction.ModifyBookingAction(
              item.container.shopItemId,
              item.container.travelId,
              item.container.travelTitle
            )
          )
        }
      } else {
        // Inactive rows use the Ughina title style and an indicator tinted with dsColorUghina in
        // place of the primary colour.
        lisItem.setTitleStyle(R.style.Title_Bold_Ughina)

        // An inactive row still responds to taps, reporting NotEditableTrip so the caller can
        // explain why the trip cannot be changed.
        lisItem.setSafeOnClickListener {
          onItemClicked.invoke(
            TrenitaliaTicketDetailItemAction.NotEditableTrip
          )
        }
        lisItem.setImageTwo(
          R.drawable.ds_ic_indicator_b,
          containerView.context.getColorIdFromAttr(R.attr.dsColorUghina)
        )
      }
    }
  }
}
