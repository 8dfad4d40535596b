/*
 * Shows each DetailItem of the price-details list as a two-column design-system list item. The
 * adapter asks isForViewType which rows this delegate owns and inflates the row layout through
 * onCreateViewHolder. onBindViewHolder then casts the row and its holder and hands the item to
 * DetailItemViewHolder.bind. Bind writes texts, icon, text styles and background onto the one
 * ListItemButtonDouble in the row, and because holders are reused, most of these values are
 * written again on each bind.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.DetailType
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem
import com.quaderio.android.designsystem.components.listitem.ListItemButtonDouble
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingPriceDetailsDetailItemDelegate : AdapterDelegate<List<TripBookingPriceDetailsItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DetailItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tripo_trip_detail_item, parent, false)
        )
    }

    /**
     * Matches rows by the item's runtime subclass; the casts in onBindViewHolder rely on the
     * adapter binding this delegate only where this returned true.
     */
    override fun isForViewType(items: List<TripBookingPriceDetailsItem>, position: Int): Boolean {
        return items[position] is TripBookingPriceDetailsItem.DetailItem
    }

    override fun onBindViewHolder(
        items: List<TripBookingPriceDetailsItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as TripBookingPriceDetailsItem.DetailItem
        (holder as DetailItemViewHolder).bind(item)
    }


    class DetailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The list item is looked up on every bind rather than kept in the holder; run makes it
         * the receiver for all the setters below.
         */
        fun bind(item: TripBookingPriceDetailsItem.DetailItem) =
            itemView.findViewById<ListItemButtonDouble>(R.id.tripbooking_trip_detail).run {

                setEllipsizeOnStartItem(true)
                setTitleOne(item.detailContainer.titleOne)
                // Each optional text is set when present, and a null hides its slot with GONE.
                item.detailContainer.subTitleOne?.let {
                    setSubTitleOne(it)
                } ?: setSubTitleOneVisibility(Visibility.GONE)

                item.detailContainer.titleTwo?.let {
                    setTitleTwo(it)
                } ?: setTitleTwoVisibility(Visibility.GONE)

                // This runs after the plain titleTwo, so when both are present the spannable is
                // the value set last.
                item.detailContainer.titleTwoSpannable?.let {
                    setTitleTwo(it)
                }

                item.detailContainer.subTitleTwo?.let {
                    setSubTitleTwo(it)
                } ?: setSubTitleTwoVisibility(Visibility.GONE)


                // Both branches set the same big icon dimension; without an image the icon is made
                // INVISIBLE rather than GONE.
                item.detailContainer.imageId?.let {
                    setIconStart(
                        id = it,
                        colorId = itemView.context.getColorIdFromAttr(R.attr.dsColorUghina)
                    )
                    setIconLabelDim(itemView.context.resources.getDimension(R.dimen.tpay_icon_dim_big))
                } ?: run {
                    setIconVisibility(Visibility.INVISIBLE)
                    setIconLabelDim(itemView.context.resources.getDimension(R.dimen.tpay_icon_dim_big))
                }
                // Text styles depend on the detail type. TripDetail sets no style for the second
                // title, and only PostSaleDetail styles the second subtitle.
                when (item.detailContainer.detailType) {
                    DetailType.TripPriceDetail         -> {
                        setStyleTitleOne(R.style.Title_Uma)
                        setStyleSubtitleOne(R.style.Small_Uma)
                        setStyleTitleTwo(R.style.Title_Bold_Uma)
                    }
                    DetailType.TripDetail              -> {
                        setStyleTitleOne(R.style.Title_Bold_Uto)
                        setStyleSubtitleOne(R.style.Small_Uto)
                    }
                    DetailType.PostSaleDetail         -> {
                        setStyleTitleOne(R.style.Title_Bold_Uma)
                        setStyleSubtitleOne(R.style.Title_Brand)
                        setStyleTitleTwo(R.style.Title_Bold_Uma)
                        setStyleSubtitleTwo(R.style.Title_Brand)
                    }
                }
                // The default background is applied first, so a row whose backgroundColor is null
                // does not keep a colour from an earlier item; a non-null value is resolved as a
                // theme attribute.
                setBackgroundColor(itemView.context.getColorFromAttr(R.attr.dsColorUlisse))
                item.detailContainer.backgroundColor?.let {
                    setBackgroundColor(itemView.context.getColorFromAttr(it))
                }
            }
    }
}
