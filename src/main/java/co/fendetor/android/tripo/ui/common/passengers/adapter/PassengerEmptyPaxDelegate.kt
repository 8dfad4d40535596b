package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import com.quaderio.android.designsystem.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.wdullaer.materialdatetimepicker.Utils

/**
 * Shows the placeholder row for a PassengersSelection.EmptyPAx item; the item carries no data, so
 * binding only sets a fixed string.
 */
class PassengerEmptyPaxDelegate : AdapterDelegate<List<PassengersSelection>>() {

    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.EmptyPAx
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            AppCompatTextView(parent.context, null, 0).apply {
                val resources = parent.context.resources
                // Utils.dpToPx is applied to the value getDimension already returns in pixels, so
                // the padding here is scaled twice relative to the dimension resource.
                val horizontalMargin =
                    Utils.dpToPx(resources.getDimension(R.dimen.space28), resources)
                val verticalMargin =
                    Utils.dpToPx(resources.getDimension(R.dimen.space40), resources)
                setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                gravity = Gravity.CENTER
                // MarginLayoutParams is used so margins can be set later; full width lets the
                // centred gravity centre the text across the list.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            },
        )
    }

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
        /**
         * Ignores position and payloads: every EmptyPAx row shows the same text.
         */
        fun bind() {
            containerView.setText(co.fendetor.android.tripo.R.string.no_pax)
        }
    }
}
