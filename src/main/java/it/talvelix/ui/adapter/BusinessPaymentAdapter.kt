/*
 * Extends PaymentAdapter, choosing a row layout and view holder for each integer view type. Card,
 * PayPal, Satispay and subscription rows use a layout with a business checkbox. onCreateViewHolder
 * stores the parent context in mContext, which the PayPal and Satispay holders later read for
 * strings. Each holder finds its views once in init and, in render, fills them from the item and
 * from mUser. Its isClickable overrides decide which rows respond to taps.
 */
package it.talvelix.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import it.talvelix.R
import it.talvelix.models.PaymentMethod

class BusinessPaymentAdapter : PaymentAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        // Saved before any holder is built, because render in the PayPal and Satispay holders
        // resolves strings through mContext.
        mContext = parent.context
        when (viewType) {
            // View type 0 is a header row.
            0 -> {
                val headerView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_header, parent, false)
                holder = HeaderViewHolder(headerView)
            }
            // These types share the plain payment layout; the else branch gives any unlisted type
            // the same holder.
            1, 2, 3, 7, 9 ->  holder = NoneViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_payment, parent, false))
            // Types 4, 5, 6 and 8 all inflate item_business_payment, whose holders each look up
            // text, text_add, icon and is_business_chkbox in it.
            4 ->  holder = CreditCardViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_business_payment, parent, false))
            5 ->  holder = PaypalViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_business_payment, parent, false))
            6 ->  holder = SatispayViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_business_payment, parent, false))
            8 ->  holder = SubscriptionViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_business_payment, parent, false))
            10 ->  holder = InfoViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_info, parent, false))
            else ->  holder = NoneViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_payment, parent, false))
        }
        return holder
    }

    /**
     * Row for a credit card, matched to the user's cards by item.id.
     */
    inner class CreditCardViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView
        private val textAdd: TextView
        private val icon: ImageView
        private val isBusiness: CheckBox

        init {
            text = itemView.findViewById(R.id.text)
            textAdd = itemView.findViewById(R.id.text_add)
            icon = itemView.findViewById(R.id.icon)
            isBusiness = itemView.findViewById(R.id.is_business_chkbox)
        }

        /**
         * A card marked as paid by the company is not clickable; a missing card or a null mUser
         * leaves the row clickable. Example: found card with isByCompany true gives !(true &&
         * true) = false.
         */
        override fun isClickable(item: PaymentMethod): Boolean {

            val card = mUser?.getPaymentCardById(item.id)
            return !(card != null && card.isByCompany)
        }

        override fun render(item: PaymentMethod) {
            super.render(item)
            textAdd.setText(item.intAliasName)
            icon.setImageResource(item.intResourceIcon)
            // Local copy so the null check smart-casts; with no user, nothing after super.render
            // is updated.
            val user = mUser
            if (user != null) {
                val card = user.getPaymentCardById(item.id)
                // A complete item shows its name and the checkbox; otherwise the row becomes an
                // add-card prompt and the checkbox is hidden.
                if (item.isComplete) {
                    text.visibility = View.VISIBLE
                    textAdd.visibility = View.GONE
                    text.text = item.name
                    // Defaults for an item with no matching card: unchecked and enabled. They are
                    // reset because holders are recycled and could keep another row's state.
                    isBusiness.isChecked = false
                    isBusiness.isEnabled = true
                    isBusiness.visibility = View.VISIBLE
                    // A company-paid card locks the checkbox; it is checked when the card has a
                    // linked payment profile.
                    if (card != null) {
                        isBusiness.isEnabled = !card.isByCompany
                        isBusiness.isChecked = card.hasPaymentProfileLinked()
                    }
                } else {
                    text.visibility = View.GONE
                    textAdd.visibility = View.VISIBLE
                    textAdd.setText(R.string.add_credit_card)
                    isBusiness.visibility = View.GONE
                }
                icon.setImageResource(R.drawable.ic_credit_card)
                icon.setImageResource(R.drawable.ic_credit_card)
            }
        }
    }

    /**
     * Row for the user's PayPal account; its state comes from mUser rather than from the item.
     */
    inner class PaypalViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView
        private val textAdd: TextView
        private val icon: ImageView
        private val isBusiness: CheckBox

        init {
            text = itemView.findViewById(R.id.text)
            textAdd = itemView.findViewById(R.id.text_add)
            icon = itemView.findViewById(R.id.icon)
            isBusiness = itemView.findViewById(R.id.is_business_chkbox)
        }

        override fun render(item: PaymentMethod) {
            super.render(item)
            val user = mUser
            if (user != null) {
                val account = user.payPalAccount
                var name = item.name
                // When PayPal is set, the label is the configured text followed by the PayPal
                // email in parentheses.
                if (user.isPayPalSet) {
                    name = mContext.getString(R.string.paypal_configurated) + " (" + user.paypalEmail + ")"
                }
                if (user.isPayPalSet) {
                    text.text = name
                    text.visibility = View.VISIBLE
                    textAdd.visibility = View.GONE
                    isBusiness.isChecked = account.hasPaymentProfileLinked()
                    isBusiness.visibility = View.VISIBLE
                } else {
                    text.visibility = View.GONE
                    textAdd.visibility = View.VISIBLE
                    textAdd.setText(R.string.add_paypal)
                    isBusiness.visibility = View.GONE
                }
                icon.setImageResource(R.drawable.ic_paypal_base)
            }
        }
    }

    /**
     * Row for Satispay, built like the PayPal row but from the Satispay account, set flag and
     * mobile number.
     */
    inner class SatispayViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView
        private val textAdd: TextView
        private val icon: ImageView
        private val isBusiness: CheckBox

        init {
            text = itemView.findViewById(R.id.text)
            textAdd = itemView.findViewById(R.id.text_add)
            icon = itemView.findViewById(R.id.icon)
            isBusiness = itemView.findViewById(R.id.is_business_chkbox)
        }

        override fun render(item: PaymentMethod) {
            super.render(item)
            val user = mUser
            if (user != null) {
                val account = user.satispayAccount
                var name = item.name
                // Label is the configured text followed by the mobile number in parentheses.
                if (user.isSatispaySet) {
                    name = mContext.getString(R.string.satispay_configurated) + " (" + user.satispayMobile + ")"
                }
                if (user.isSatispaySet) {
                    text.text = name
                    text.visibility = View.VISIBLE
                    textAdd.visibility = View.GONE
                    isBusiness.isChecked = account.hasPaymentProfileLinked()
                    isBusiness.visibility = View.VISIBLE
                } else {
                    text.visibility = View.GONE
                    textAdd.visibility = View.VISIBLE
                    textAdd.setText(R.string.add_satispay)
                    isBusiness.visibility = View.GONE
                }
                icon.setImageResource(R.drawable.ic_satispay_base)
            }
        }
    }

    /**
     * Row for a postpaid business method, always showing its name and a checkbox.
     */
    inner class SubscriptionViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView
        private val textAdd: TextView
        private val icon: ImageView
        private val isBusiness: CheckBox

        init {
            text = itemView.findViewById(R.id.text)
            textAdd = itemView.findViewById(R.id.text_add)
            icon = itemView.findViewById(R.id.icon)
            isBusiness = itemView.findViewById(R.id.is_business_chkbox)
        }

        /**
         * Subscription rows never respond to taps.
         */
        override fun isClickable(item: PaymentMethod): Boolean {
            return false
        }

        override fun render(item: PaymentMethod) {
            super.render(item)
            textAdd.setText(item.intAliasName)
            icon.setImageResource(item.intResourceIcon)
            text.visibility = View.VISIBLE
            textAdd.visibility = View.GONE
            text.text = item.name
            isBusiness.visibility = View.VISIBLE
            // The checkbox is shown but cannot be toggled.
            isBusiness.isEnabled = false
            //serve a leggere lo stato dal mUser
            val pay = mUser?.getPostpaidMethod(item.id)
            // Unchecked when mUser is null, no postpaid method matches item.id, or the method has
            // no linked profile.
            isBusiness.isChecked = pay?.hasPaymentProfileLinked() ?: false
            icon.setImageResource(R.drawable.icon_business)
        }
    }
}
