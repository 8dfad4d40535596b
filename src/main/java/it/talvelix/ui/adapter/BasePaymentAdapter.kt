/*
 * Shows payment methods as RecyclerView rows and reports taps through a replaceable callback.
 * setData swaps in a copy of the given list and redraws all rows. onBindViewHolder fills each row
 * from its item and attaches the tap handler. The constructor takes no arguments, so the list
 * starts empty and taps do nothing until clickListener is set.
 */
package it.talvelix.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.databinding.ItemPaymentBinding
import it.talvelix.models.PaymentMethod
import it.talvelix.ui.ext.click
import javax.inject.Inject

class BasePaymentAdapter
@Inject constructor() : RecyclerView.Adapter<BasePaymentAdapter.ViewHolder>() {

    private var mData: MutableList<PaymentMethod> = ArrayList()
    var clickListener: (PaymentMethod) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    //Pass the new list into this method
    fun setData(dateList: List<PaymentMethod>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setData is called again.
        mData = dateList.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.bind(item)
        // Delivers the item this row was bound to, even if the list is replaced before relayout.
        holder.itemView.click { clickListener(item) }
    }

    //View Holder Class, Grab the references
    class ViewHolder(private val itemBinding: ItemPaymentBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: PaymentMethod) {
            itemBinding.run {
                // Every row hides the delete control.
                methodDelete.visibility = View.GONE
                textAdd.setText(item.intAliasName)
                icon.setImageResource(item.intResourceIcon)
            }
        }
    }

}
