/*
 * Shows a Google Wallet pass button row in the ticket recap list and forwards taps to the callback
 * supplied to the constructor. The adapter routes GoogleWalletPass items here, onCreateViewHolder
 * inflates the button layout, and bind attaches a click listener that reports the add-to-wallet
 * action.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItemAction

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * onItemClicked is stored once and passed to every holder on bind, so all rows created by this
 * delegate report to the same callback.
 */
class TicketRecapGooglePayPassesDelegate(
    private val onItemClicked: (TrenitaliaTicketDetailItemAction) -> Unit
) : AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.tripo_google_pay_pass_layout, parent, false)
        return GooglePayPassViewHolder(view)
    }

    /**
     * Matching on the item type lets the cast in onBindViewHolder succeed.
     */
    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int): Boolean =
        items[position] is TrenitaliaTicketDetailItem.GoogleWalletPass

    override fun onBindViewHolder(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as GooglePayPassViewHolder).bind(
            items[position] as TrenitaliaTicketDetailItem.GoogleWalletPass,
            onItemClicked
        )
    }

    class GooglePayPassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            item: TrenitaliaTicketDetailItem.GoogleWalletPass,
            onItemClicked: (TrenitaliaTicketDetailItemAction) -> Unit
        ) = with(itemView) {
            // Each bind replaces the button's previous listener, so a recycled holder never fires
            // twice. The listener reads no field of the item, so every tap emits the same
            // AddToGoogleWalletPassAction.
            findViewById<ImageView>(R.id.google_pay_pass_btn).setOnClickListener {
                onItemClicked(TrenitaliaTicketDetailItemAction.AddToGoogleWalletPassAction)
            }
        }
    }
}
