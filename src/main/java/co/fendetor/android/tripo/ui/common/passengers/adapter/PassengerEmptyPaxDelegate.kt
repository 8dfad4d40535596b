/*
 * Shows a fixed "no passengers" row for PassengersSelection.EmptyPAx items. onCreateViewHolder
 * builds a centred, full-width text view with padding taken from the design system dimensions, and
 * bind fills it with the no_pax string. Nothing is read from the item, so every EmptyPAx entry
 * looks the same.
 */
package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import com.quaderio.android.designsystem.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.wdullaer.materialdatetimepicker.Utils

class PassengerEmptyPaxDelegate : AdapterDelegate<List<PassengersSelection>>() {

    /**
     * Reads items[position] directly, so position must lie within the list. The delegates manager
     * asks each delegate in turn and uses the one that answers true.
     */
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.EmptyPAx
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            AppCompatTextView(parent.context, null, 0).apply {
                val resources = parent.context.resources
                // getDimensionPixelSize already returns pixels, so the padding here matches the
                // dimension resource.
                val horizontalMargin =
                    resources.getDimensionPixelSize(R.dimen.space28)
                val verticalMargin =
                    resources.getDimensionPixelSize(R.dimen.space40)
                // Both sides get space28 and both top and bottom get space40, because setPadding
                // takes its values in left, top, right, bottom order.
                setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                gravity = Gravity.CENTER
                // The width matches the parent so the centred text sits in the middle of the whole
                // row, and the height wraps the text plus its padding.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            },
        )
    }

    /**
     * Items, position and payloads are all ignored here, because binding only sets the fixed text.
     */
    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind()
    }

    class ViewHolder(val containerView: AppCompatTextView) :
        RecyclerView.ViewHolder(containerView) {
        fun bind() {
            containerView.setText(co.fendetor.android.tripo.R.string.no_pax)
        }
    }
}
