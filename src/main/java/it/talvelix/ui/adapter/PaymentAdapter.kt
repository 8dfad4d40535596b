/*
 * Shows a user's payment methods as a RecyclerView list, one row per PaymentMethod.
 * getItemViewType picks a numeric view type for each row, first by special sentinel ids and then
 * by the method type, and onCreateViewHolder turns that number into a layout and a matching
 * holder. onBindViewHolder calls the holder's render and attaches the row click. Every holder is
 * an inner class, so render reads the adapter's shared state: mUser for balances, accounts and
 * selected ids, paymentMethodSelected for the tick mark, and the three listener lambdas. Setting
 * mData, mUser or paymentMethodSelected redraws the whole list.
 */
package it.talvelix.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.R
import it.talvelix.models.EAUser
import it.talvelix.models.PaymentMethod
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.models.enums.PaymentCardTypeEnum
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.getReadableAvailableCredit
import it.talvelix.utility.Utils
import javax.inject.Inject

@Suppress("PrivatePropertyName")
open class PaymentAdapter @Inject constructor() : RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {
    /**
     * The view-type codes must be distinct because RecyclerView pools views by these values.
     * WALLET_DISABILITY maps to 3 and PAYMENT_ADDRESS maps to 7, but onCreateViewHolder has no
     * branch for either code. Those rows therefore fall to its else branch and get a
     * NoneViewHolder, which hides them.
     */
    protected companion object {
        const val viewTypeNone = -1
        const val viewTypeSectionHeader = 0
        const val viewTypeOnBoard = 1
        const val viewTypeWallet = 2
        const val viewTypeWalletDisability = 3
        const val viewTypeCreditCard = 4
        const val viewTypePaypal = 5
        const val viewTypeSatispay = 6
        const val viewTypePaymentAddress = 7
        const val viewTypeSubscriber = 8
        const val viewTypeWarning = 9
        const val viewTypeInfo = 10
        const val viewTypeVdcPay = 12
        const val viewTypeFooter = 13
        const val viewTypeGooglePay = 14
        const val viewTypeSubscriberTT = 15
        const val viewTypeMaas4Italy = 16
    }

    /**
     * This is assigned in onCreateViewHolder, so it is always set before any render reads it.
     * Reading it before the first holder exists throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context
    /**
     * Several holders read the credit balance, the PayPal and Satispay accounts, and the selected
     * card and subscription from the user, so any change redraws every row. While the user is
     * null, the credit-card, PayPal, Satispay and SubscriberTT holders skip most of their binding.
     */
    var mUser: EAUser? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * This list is only ever replaced by setData and clear, never changed in place. Its size is
     * the row count.
     */
    protected var mData: List<PaymentMethod> = arrayListOf()
    /**
     * The three listeners default to no-op lambdas, so a row can be tapped before a screen
     * registers one without a null check.
     */
    var clickItemListener: Function1<PaymentMethod, Unit> = {}
    var clickSwitchListener: Function2<PaymentMethod, Boolean, Unit> = { _, _ -> }
    var clickOptionMenuListener: Function2<View, PaymentMethod, Unit> = { _, _ -> }
    /**
     * Holders compare each item's type with this value to decide whether to show the tick mark.
     * Changing it redraws every row so that only the new choice is ticked.
     */
    var paymentMethodSelected: PaymentMethodTypeEnum = PaymentMethodTypeEnum.getMainDefaultPaymentMethod()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * toMutableList makes a new list, so later changes to the caller's list do not reach the
     * adapter until setData is called again. notifyDataSetChanged rebinds every row, with no
     * per-item change animations.
     */
    fun setData(dateList: List<PaymentMethod>) {
        mData = dateList.toMutableList()
        notifyDataSetChanged()
    }

    // ------------------- RECYCLER ------------------- //

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every holder creation overwrites the stored context with the parent's context. All
        // holders then use it for string lookups.
        mContext = parent.context
        // Several view types share a layout. For example, WALLET gives code 2, which gives
        // WalletViewHolder with item_payment_credit, and VDCPAY, GOOGLE_PAY and MAAS_4_ITALY
        // inflate that same layout. Each holder then hides or fills the views it does not need.
        return when (viewType) {
            viewTypeSectionHeader -> HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_header, parent, false))
            viewTypeOnBoard -> OnBoardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment_on_board, parent, false))
            viewTypeWallet -> WalletViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment_credit, parent, false))
            viewTypeVdcPay -> VDCPayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment_credit, parent, false))
            viewTypeCreditCard -> CreditCardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment, parent, false))
            viewTypePaypal -> PaypalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment, parent, false))
            viewTypeSatispay -> SatispayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment, parent, false))
            viewTypeSubscriber -> SubscriberViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment, parent, false))
            viewTypeSubscriberTT -> SubscriberTTViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment_subscriber_tt, parent, false))
            viewTypeWarning -> WarningViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_warning, parent, false))
            viewTypeGooglePay -> GooglePayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment_credit, parent, false))
            viewTypeMaas4Italy -> Maas4ItalyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment_credit, parent, false))
            viewTypeInfo -> InfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info, parent, false))
            viewTypeFooter -> FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lottie_payment_methods, parent, false))
            else -> NoneViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment, parent, false))
        }
    }

    override fun getItemCount(): Int = mData.size

    /**
     * This empties the list with a fresh list rather than clearing the current one, then redraws.
     */
    fun clear() {
        mData = arrayListOf()
        notifyDataSetChanged()
    }

    /**
     * Sentinel ids are checked before the type. A row whose id is "HEADER_ID" therefore renders as
     * a section header whatever its type is, and the type only decides rows with any other id.
     */
    override fun getItemViewType(position: Int): Int {
        when (mData[position].id) {
            "WARNING_ID" -> return viewTypeWarning
            "HEADER_ID" -> return viewTypeSectionHeader
            "INFO_ID" -> return viewTypeInfo
            "FOOTER_ID" -> return viewTypeFooter
        }
        // A type that is not listed here, or a null type, gives -1. That reaches the else branch
        // of onCreateViewHolder and produces a hidden row.
        return when (mData[position].type) {
            PaymentMethodTypeEnum.ON_BOARD -> viewTypeOnBoard
            PaymentMethodTypeEnum.WALLET -> viewTypeWallet
            PaymentMethodTypeEnum.VDCPAY -> viewTypeVdcPay
            PaymentMethodTypeEnum.WALLET_DISABILITY -> viewTypeWalletDisability
            PaymentMethodTypeEnum.CREDIT_CARD -> viewTypeCreditCard
            PaymentMethodTypeEnum.PAYPAL -> viewTypePaypal
            PaymentMethodTypeEnum.SATISPAY -> viewTypeSatispay
            PaymentMethodTypeEnum.PAYMENT_ADDRESS -> viewTypePaymentAddress
            PaymentMethodTypeEnum.SUBSCRIBER -> viewTypeSubscriber
            PaymentMethodTypeEnum.SUBSCRIBER_TT -> viewTypeSubscriberTT
            PaymentMethodTypeEnum.MAAS_4_ITALY -> viewTypeMaas4Italy
            PaymentMethodTypeEnum.GOOGLE_PAY -> viewTypeGooglePay
            else -> viewTypeNone
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView reuses a holder only for rows of the same view type. Each render therefore
        // only has to reset the views that vary between items of its own kind.
        holder.render(mData[position])

        // None of the holders declared here override isClickable, so every row gets the item
        // listener, including headers, info, footer and hidden rows.
        if (holder.isClickable(mData[position])) {
            // The click listener is reattached on every bind and reports the item this row was
            // bound to, even if the list is replaced before relayout. Non-clickable rows keep no
            // guard here and inherit a previous listener if the view is recycled.
            val item = mData[position]
            holder.itemView.click { clickItemListener(item) }
        }
    }

    /**
     * Holders are inner classes so they can read mUser, paymentMethodSelected and the listeners of
     * their adapter. The disable overlay is looked up as nullable because some layouts may not
     * contain disable_overlay, and then the safe call skips it.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val disableLayer: View? = itemView.findViewById(R.id.disable_overlay)

        /**
         * The base render covers disabled items with the overlay. Every subclass calls
         * super.render first and then binds its own views.
         */
        open fun render(item: PaymentMethod) {
            disableLayer?.visibility = if (item.isEnabled) View.GONE else View.VISIBLE
        }

        /**
         * The default of true makes onBindViewHolder attach the item click listener to every row.
         */
        open fun isClickable(item: PaymentMethod): Boolean = true
    }

    /**
     * The header shows the item's name as its title text. The view type comes from the "HEADER_ID"
     * sentinel id, not from the item's type.
     */
    protected inner class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        private val label: TextView = itemView.findViewById(R.id.text)
        override fun render(item: PaymentMethod) {
            super.render(item)
            label.text = item.name
        }
    }

    // ----------------------- ON BOARD ------------------------ //

    protected inner class OnBoardViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)
        private val withPosSwitch: Switch = itemView.findViewById(R.id.with_pos_switch)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)
        /**
         * The row text and icon are fixed. Only the switch state and the tick depend on runtime
         * state.
         */
        override fun render(item: PaymentMethod) {
            super.render(item)
            text.setText(R.string.pay_on_board)

            // The switch shows the stored preference rather than a field of the item. Toggling it
            // only forwards the item and the new state to clickSwitchListener, and this adapter
            // never writes the preference itself.
            withPosSwitch.isChecked = PreferencesCodes.getUserExtraPos()
            icon.setImageResource(R.drawable.ic_paga_a_bordo)

            withPosSwitch.setOnCheckedChangeListener { _, isChecked ->
                clickSwitchListener(item, isChecked)
            }
            // The tick is shown when this row's type equals paymentMethodSelected.
            iconTick.visibility = if (item.type == paymentMethodSelected) View.VISIBLE else View.GONE
        }
    }

    // ------------------- WALLET ------------------ //

    private inner class WalletDisabilityViewHolder(itemView: View) : ViewHolder(itemView)

    protected inner class WalletViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)
        private val textAdd: TextView = itemView.findViewById(R.id.text_add)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val delete: ImageView = itemView.findViewById(R.id.method_delete)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)
        override fun render(item: PaymentMethod) {
            super.render(item)
            // A missing user or a missing balance counts as 0.0 and takes the plain-label branch.
            val availableCredit = mUser?.availableCredit ?: 0.0

            // For example, a balance of 12.5 fills the formatted label with the readable amount in
            // the user's credit currency. A balance of 0.0 or a negative balance shows the plain
            // label without any amount.
            when {
                availableCredit > 0.0 -> {
                    text.text = itemView.context.getString(R.string.payment_method_label_voucher_dralelia,
                            availableCredit.getReadableAvailableCredit(Utils.getCurrency(mUser?.creditCurrency)))
                }
                else -> {
                    text.setText(R.string.nav_voucher_dralelia)
                }
            }
            textAdd.visibility = View.GONE
            icon.setImageResource(R.drawable.icon_logo)
            // The delete icon's tap passes the whole row view and the item to
            // clickOptionMenuListener, so the caller can anchor a menu on that row.
            delete.click { clickOptionMenuListener(itemView, item) }
            iconTick.visibility = if (item.type == paymentMethodSelected) View.VISIBLE else View.GONE
        }
    }

    // ------------------- WALLET ------------------ //

    protected inner class VDCPayViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * This shares the credit layout but hides both the credit and add texts. The delete icon's
         * visibility is left as inflated and only its click is wired.
         */
        private val text: TextView = itemView.findViewById(R.id.text)
        private val textCredit: TextView = itemView.findViewById(R.id.text_credit)
        private val textAdd: TextView = itemView.findViewById(R.id.text_add)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val delete: ImageView = itemView.findViewById(R.id.method_delete)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)
        override fun render(item: PaymentMethod) {
            super.render(item)
            text.setText(R.string.vdc_pay_label)

            textAdd.visibility = View.GONE
            textCredit.visibility = View.GONE
            icon.setImageResource(R.drawable.ic_icon_vdc_pay)
            delete.click { clickOptionMenuListener(itemView, item) }
            iconTick.visibility = if (item.type == paymentMethodSelected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Google Pay hides the delete icon and wires no option menu, so this row offers only the item
     * click.
     */
    protected inner class GooglePayViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)
        private val textCredit: TextView = itemView.findViewById(R.id.text_credit)
        private val textAdd: TextView = itemView.findViewById(R.id.text_add)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val delete: ImageView = itemView.findViewById(R.id.method_delete)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)

        override fun render(item: PaymentMethod) {
            super.render(item)
            text.setText(R.string.payment_label_google_pay)
            textAdd.visibility = View.GONE
            textCredit.visibility = View.GONE
            delete.visibility = View.GONE
            icon.setImageResource(R.drawable.ic_icon_google_pay)
            iconTick.visibility = if (item.type == paymentMethodSelected) View.VISIBLE else View.GONE
        }
    }

    // ------------------- WALLET ------------------ //

    protected inner class Maas4ItalyViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)
        private val textCredit: TextView = itemView.findViewById(R.id.text_credit)
        private val textAdd: TextView = itemView.findViewById(R.id.text_add)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val delete: ImageView = itemView.findViewById(R.id.method_delete)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)
        /**
         * Unlike the other credit-layout rows, this one shows the delete icon and the wallet
         * balance.
         */
        override fun render(item: PaymentMethod) {
            super.render(item)

            text.setText(R.string.payment_label_maas_4_italy)
            textAdd.visibility = View.GONE
            delete.visibility = View.VISIBLE
            icon.setImageResource(R.drawable.maasdesign_ic_maas4italy_wallet)
            // The credit text is only rewritten when a user is present. For example, a wallet
            // value of 1250 becomes 12.5 before it is formatted, and a null value shows 0.0.
            mUser?.let {
                // wallet value is stored in cents
                textCredit.text = Utils.getPriceByLocate((it.maasWalletValue ?: 0.0) / 100, Utils.getCurrency())
            }

            iconTick.visibility = if (item.type == paymentMethodSelected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Info rows come from the "INFO_ID" sentinel and show only the item's name.
     */
    protected inner class InfoViewHolder(itemView: View) : ViewHolder(itemView) {
        private val label: TextView = itemView.findViewById(R.id.text)
        override fun render(item: PaymentMethod) {
            super.render(item)
            label.text = item.name
        }
    }

    /**
     * The footer binds nothing beyond the base overlay, so its content comes entirely from its
     * layout.
     */
    protected inner class FooterViewHolder(itemView: View) : ViewHolder(itemView)

    // ------------------- CREDIT CARD ----------------- //

    protected inner class CreditCardViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)
        private val textAdd: TextView = itemView.findViewById(R.id.text_add)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val delete: ImageView = itemView.findViewById(R.id.method_delete)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)
        /**
         * The alias text and the item's icon are set before the user check. These values stay only
         * when mUser is null, because the branch below replaces the icon.
         */
        override fun render(item: PaymentMethod) {
            super.render(item)
            delete.visibility = View.GONE
            textAdd.setText(item.intAliasName)
            icon.setImageResource(item.intResourceIcon)

            mUser?.let { user ->
                val card = user.getPaymentCardById(item.id)
                when {
                    item.isComplete -> {
                        // trimIndent strips the raw string's indentation and blank edge lines. The
                        // result is the card name followed, for a card linked to a payment
                        // profile, by a space and the business description.
                        text.setText(
                            """
                        ${item.name}${when {
                                card?.hasPaymentProfileLinked() == true -> " ${mContext.getString(R.string.business_payment_description)}"
                                else -> ""
                            }}
                        """.trimIndent())
                        // Company cards never show the delete icon.
                        delete.visibility = if (card?.isByCompany != true) View.VISIBLE else View.GONE
                    }
                    else -> {
                        // An incomplete card row becomes an add prompt. BUSINESS cards use the
                        // business add text and all other card types use the standard one.
                        textAdd.setText(
                                when (item.cardType) {
                                    PaymentCardTypeEnum.BUSINESS -> R.string.add_credit_card_business
                                    else -> R.string.add_credit_card
                                }
                        )

                        delete.visibility = View.GONE
                    }
                }

                // Exactly one of the name text and the add prompt is visible, depending on whether
                // the card is complete.
                text.visibility = if (item.isComplete) View.VISIBLE else View.GONE
                textAdd.visibility = if (item.isComplete) View.GONE else View.VISIBLE

                icon.setImageResource(R.drawable.ic_credit_card)

                delete.click { clickOptionMenuListener(itemView, item) }

                // Several card rows share the CREDIT_CARD type. The tick therefore also requires
                // the user's selected card id to equal this item's id, so only the chosen card is
                // ticked.
                iconTick.visibility = if (item.type == paymentMethodSelected && user.selectedPaymentCardId == item.id) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    // -------------------- PAYPAL ------------------ //

    protected inner class PaypalViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)
        private val textAdd: TextView = itemView.findViewById(R.id.text_add)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val delete: ImageView = itemView.findViewById(R.id.method_delete)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)
        override fun render(item: PaymentMethod) {
            super.render(item)
            mUser?.let { user ->

                val paypal = user.payPalAccount

                // The item name is kept as a fallback but shown only when PayPal is set. The
                // not-set branch shows the add prompt instead.
                var paypalName = item.name
                if (user.isPayPalSet) {
                    paypalName = mContext.getString(R.string.paypal_configurated) + " (${user.paypalEmail})"
                }

                if (user.isPayPalSet) {
                    // When the account is linked to a payment profile, the business description is
                    // appended after a space.
                    text.text = """$paypalName${if (paypal.hasPaymentProfileLinked()) " ${mContext.getString(R.string.business_payment_description)}" else ""}"""
                    text.visibility = View.VISIBLE
                    textAdd.visibility = View.GONE
                    delete.visibility = View.VISIBLE
                } else {
                    text.visibility = View.GONE
                    textAdd.visibility = View.VISIBLE
                    textAdd.setText(R.string.add_paypal)
                    delete.visibility = View.GONE
                }
                delete.click { clickOptionMenuListener(itemView, item) }
                icon.setImageResource(R.drawable.ic_paypal_base)
            }
            // This tick is updated outside the user check, so it still follows
            // paymentMethodSelected when mUser is null.
            iconTick.visibility = if (item.type == paymentMethodSelected) View.VISIBLE else View.GONE
        }
    }

    // -------------------- SATISPAY ------------------ //

    protected inner class SatispayViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)
        private val textAdd: TextView = itemView.findViewById(R.id.text_add)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val delete: ImageView = itemView.findViewById(R.id.method_delete)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)
        override fun render(item: PaymentMethod) {
            super.render(item)
            mUser?.let { user ->

                val satispay = user.satispayAccount

                var name = item.name

                // When Satispay is configured, the label becomes the configured text with the
                // mobile number in parentheses.
                if (user.isSatispaySet) {
                    name = mContext.getString(R.string.satispay_configurated) + " (${user.satispayMobile})"
                }

                if (user.isSatispaySet) {
                    text.text = """$name${if (satispay.hasPaymentProfileLinked()) " ${mContext.getString(R.string.business_payment_description)}" else ""}"""
                    text.visibility = View.VISIBLE
                    textAdd.visibility = View.GONE
                    delete.visibility = View.VISIBLE
                } else {
                    text.visibility = View.GONE
                    textAdd.visibility = View.VISIBLE
                    textAdd.setText(R.string.add_satispay)
                    delete.visibility = View.GONE
                }

                icon.setImageResource(R.drawable.ic_satispay_base)
                delete.click { clickOptionMenuListener(itemView, item) }
                // Unlike the PayPal row, this tick sits inside the user check and is left
                // unchanged while mUser is null.
                iconTick.visibility = if (item.type == paymentMethodSelected) View.VISIBLE else View.GONE
            }
        }
    }

    // -------------------- SUBSCRIBER ---------------- //

    private inner class SubscriberViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)
        private val textAdd: TextView = itemView.findViewById(R.id.text_add)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val delete: ImageView = itemView.findViewById(R.id.method_delete)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)
        override fun render(item: PaymentMethod) {
            super.render(item)
            delete.visibility = View.GONE
            textAdd.visibility = View.GONE

            text.visibility = View.VISIBLE
            icon.setImageResource(R.drawable.icon_business)

            // Subscription rows always show the business description after the name and never
            // offer delete.
            text.text = item.name + " " + mContext.getString(R.string.business_payment_description)

            // This needs both a matching type and the user's selected subscription id equal to
            // this item's id. With no user, the left side is null, so the tick is hidden unless
            // the item id is also null.
            iconTick.visibility = if (item.type == paymentMethodSelected && mUser?.selectedSubscriptionId == item.id) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    // -------------------- SUBSCRIBER TT ------------- //

    protected inner class SubscriberTTViewHolder(itemView: View) : ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val delete: ImageView = itemView.findViewById(R.id.method_delete)
        private val arrowRight: ImageView = itemView.findViewById(R.id.ic_arrow_right)
        private val iconTick: ImageView = itemView.findViewById(R.id.icon_tick)

        override fun render(item: PaymentMethod) {
            super.render(item)
            mUser?.let {
                text.text = when {
                    // An active subscription shows its own name, and otherwise a generic
                    // subscription label is shown.
                    it.hasSubscriberTT() -> it.subscriberTTName
                    else -> mContext.getString(R.string.subscription_label)
                }
                icon.setImageResource(R.drawable.ic_subscription)
                iconTick.visibility = if (item.type == paymentMethodSelected) View.VISIBLE else View.GONE

                // An active subscription gets a delete icon wired to the option menu. Otherwise
                // the row shows an arrow and relies on the item click.
                if (it.hasSubscriberTT()) {
                    arrowRight.visibility = View.GONE
                    delete.visibility = View.VISIBLE
                    delete.click { clickOptionMenuListener(itemView, item) }
                } else {
                    arrowRight.visibility = View.VISIBLE
                    delete.visibility = View.GONE
                }
            }
        }
    }

    // --------------- PAYMENT ADDRESS ---------------- //

    private inner class PaymentAddressViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * Warning rows come from the "WARNING_ID" sentinel and show the item's name as their text.
     */
    protected inner class WarningViewHolder(itemView: View) : ViewHolder(itemView) {
        private val label: TextView = itemView.findViewById(R.id.text)
        override fun render(item: PaymentMethod) {
            super.render(item)
            label.text = item.name
        }
    }

    /**
     * This holder is used for every view-type code without a dedicated holder. Because only this
     * holder receives those codes, the view never needs to be made visible again.
     */
    protected inner class NoneViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun render(item: PaymentMethod) {
            super.render(item)
            itemView.visibility = View.GONE
        }
    }
}
