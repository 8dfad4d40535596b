/*
 * Shows a free-text message row for PassengersSelection.Message items. The view is a text view
 * with side and bottom margins, and bind copies the item's message, style and optional background
 * onto it. Because one view can be recycled across several messages, bind resets the background
 * each time before it applies the item's own background.
 */
package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.util.dpToPx
import com.quaderio.android.designsystem.utils.setStyle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PassengerMessageDelegate : AdapterDelegate<List<PassengersSelection>>() {
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.Message
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MessageViewHolder(
            AppCompatTextView(parent.context, null, 0).apply {
                // The width fills the parent and the height wraps the text. MarginLayoutParams is
                // used here so that the margins below can be set on it.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // layoutParams is typed as ViewGroup.LayoutParams, so it is cast back before
                // setMargins and then assigned again so the view takes the updated params. The
                // margins are 16 dp left, 0 top, 12 dp right and 16 dp bottom, in setMargins'
                // left, top, right, bottom order.
                layoutParams = (
                    layoutParams as ViewGroup.MarginLayoutParams
                ).apply {
                    setMargins(
                        parent.context.dpToPx(16f),
                        0,
                        parent.context.dpToPx(12f),
                        parent.context.dpToPx(16f),
                    )
                }
            },
        )
    }

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as MessageViewHolder).bind(items[position] as PassengersSelection.Message)
    }

    class MessageViewHolder(val containerView: AppCompatTextView) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * Returns null when backgroundColor is null, and the view then keeps no background.
         * Otherwise the given resource id is set, and the result is Unit.
         */
        fun bind(item: PassengersSelection.Message): Unit? {
            containerView.text = item.message
            containerView.background = null
            containerView.setStyle(item.style)
            // The background is cleared before binding, so a recycled view does not show the
            // colour of an earlier message.
            return item.backgroundColor?.let { backgroundResId ->
                containerView.setBackgroundResource(backgroundResId)
            }
        }
    }
}
