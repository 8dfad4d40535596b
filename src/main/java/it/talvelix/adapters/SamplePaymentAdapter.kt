/*
 * Lists payment methods in a RecyclerView, with each row showing the type name and a matching icon
 * and its delete control hidden. Callers pass a list to setData, which stores a reversed copy and
 * refreshes the whole list. onBindViewHolder then reads rows by position from that copy, and row
 * taps go to clickListener.
 */
package it.talvelix.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.R
import it.talvelix.databinding.ItemPaymentBinding
import it.talvelix.models.PaymentMethod
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.ext.click
import javax.inject.Inject

open class SamplePaymentAdapter @Inject constructor() :
    RecyclerView.Adapter<SamplePaymentAdapter.ViewHolder>() {

    private var mData: List<PaymentMethod> = mutableListOf()
    /**
     * This is read only when a holder is created, so holders made before a reassignment keep the
     * old lambda.
     */
    var clickListener: (PaymentMethod) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding, clickListener)
    }

    override fun getItemCount(): Int = mData.size

    // Items are shown in reverse order of the given list
    fun setData(dateList: List<PaymentMethod>) {
        // Copying first keeps later edits to the caller's list from reaching the adapter, and
        // asReversed gives a reversed view: for example, [A, B, C] puts C at position 0.
        mData = dateList.toMutableList().asReversed()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    class ViewHolder(
        private val itemBinding: ItemPaymentBinding,
        private val clickListener: (PaymentMethod) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: PaymentMethod) {
            itemBinding.methodDelete.visibility = View.GONE
            itemBinding.textAdd.apply {
                text = item.type.name
                // Types without a branch here leave the icon as it was last set on this holder.
                when (item.type) {
                    PaymentMethodTypeEnum.GOOGLE_PAY -> {
                        itemBinding.icon.setImageResource(R.drawable.ic_google_pay_onboarding)
                    }
                    PaymentMethodTypeEnum.CREDIT_CARD -> {
                        itemBinding.icon.setImageResource(R.drawable.ic_icon_ic_credit_card)
                    }
                    PaymentMethodTypeEnum.PAYPAL -> {
                        itemBinding.icon.setImageResource(R.drawable.ic_paypal)
                    }
                    PaymentMethodTypeEnum.SATISPAY -> {
                        itemBinding.icon.setImageResource(R.drawable.ic_satispay)
                    }
                    PaymentMethodTypeEnum.SUBSCRIBER_TT -> {
                        itemBinding.icon.setImageResource(R.drawable.ic_subscription)
                    }
                    else -> {}
                }
            }
            // The tap passes the item bound at this moment, and the binding is refreshed each time
            // the row is recycled.
            itemBinding.root.click { clickListener.invoke(item) }
        }
    }
}
