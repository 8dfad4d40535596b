/*
 * Shows the user's saved payment modes in a RecyclerView, with a header row above them and a
 * footer row below. Position 0 is the header, with Satispay and Google Pay rows and a title.
 * Positions 1 through items.size map to items[position - 1]. The last position is the footer,
 * which is rebuilt from scratch on each bind with an add-card action, subscription spending, valid
 * and expired wallet credits, and an optional Milano MaaS balance. Taps and swipe deletions go
 * back to the host through getUrbiPayPaymentModeSelect: the flag is false for a selection and true
 * for a pending removal. Those removals sit in itemsPendingRemoval until remove() clears them by
 * token.
 */
package co.fendetor.android.urbipay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.urbipay.util.DeleteAdapter
import co.fendetor.android.urbipay.util.getResourceCard
import com.quaderio.android.core.network.utility.DateUtils
import com.quaderio.android.core.network.utility.isExpired
import com.quaderio.android.designsystem.SectionDivider
import com.quaderio.android.designsystem.components.listitem.ListItemChips
import com.quaderio.android.designsystem.components.listitem.ListItemUrbi
import com.quaderio.android.designsystem.molecules.content.IconLabel
import com.quaderio.android.designsystem.molecules.content.Label
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.HelperJava
import com.quaderio.android.model.utility.java.extensions.getPriceWithCurrency
import com.quaderio.android.model.utility.java.extensions.isBookingTimeValid
import com.quaderio.android.model.utility.java.extensions.timesThousand
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet
import com.quaderio.android.model.v3enum.PaymentModeProvider

/**
 * Callbacks come from the host. Each of the lists and Milano data is read again on every bind, so
 * a new value only shows after the host triggers a rebind.
 */
class UrbiPaymentAdapter(
    val addNewCardListener: View.OnClickListener,
    val getUrbiPayPaymentModeSelect: (UrbiPayPaymentMode, Boolean) -> Unit,
    val showHideSpecialCard: Boolean?,
    private val getGooglePay: (() -> Unit)?,
    private val getSatisPay: (() -> Unit)?,
    var urbiWallet: List<UrbiWallet>? = null,
    private val showWalletDial: (String, String) -> Unit,
    var items: List<UrbiPayPaymentMode> = emptyList(),
    var listSubscription: List<Subscription>? = emptyList(),
    var maasMilanoUserData: MaasMilanoUserDataDto? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DeleteAdapter {

    /**
     * Compared case-insensitively in the header against "Google-PAY" and "Satispay" to place a
     * check mark on the matching row. Any other value, including the default, leaves both rows
     * unchecked.
     */
    var brandSelected: String = ""

    /**
     * The three view types must stay distinct: onCreateViewHolder builds a footer holder for any
     * type that is neither TYPE_ITEM nor TYPE_HEADER.
     */
    private var TYPE_HEADER = 0
    private val TYPE_FOOTER = 1
    private val TYPE_ITEM = 2

    /**
     * Items the user has swiped for deletion but that remove() has not yet cleared. Membership is
     * tested with contains, so it relies on UrbiPayPaymentMode equality.
     */
    var itemsPendingRemoval: ArrayList<UrbiPayPaymentMode> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_ITEM -> PaymentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.urbipay_payment_adapter, parent, false) as ListItemUrbi
        )
        TYPE_HEADER -> HeaderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.urbipay_payment_list_header, parent, false)
        )
        else -> FooterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.urbipay_payment_list_footer, parent, false)
        )
    }

    /**
     * Two extra slots for the header and footer, so an empty list still yields a count of 2.
     */
    override fun getItemCount(): Int = items.size + 2

    /**
     * With 3 items, position 0 is the header, positions 1 to 3 are items and position 4 is the
     * footer. With no items, position 1 is the footer. The 0 case is tested first, so the header
     * always wins.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> TYPE_HEADER
        items.size + 1 -> TYPE_FOOTER
        else -> TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // A null showHideSpecialCard counts as true. It gates only the Google Pay row, not
                // the Satispay one.
                val showMailbox: Boolean = showHideSpecialCard ?: true
                // The Satispay row appears only when no saved item is a Satispay card and the
                // satispaypreauth provider is enabled.
                holder.satisPayListItem.visible(showSatispayPreauth() && UrbiPay.paymentProviders.contains(PaymentModeProvider.satispaypreauth))
                holder.satisPayListItem.setOnClickListener { getSatisPay?.invoke() }

                holder.googlePayListItem.visible(showMailbox && UrbiPay.paymentProviders.contains(PaymentModeProvider.stripe))
                if (brandSelected.equals("Google-PAY", ignoreCase = true)) {
                    holder.googlePayListItem.setImageTwo(
                        R.drawable.ic_check_small,
                        holder.itemView.context.getColorIdFromAttr(R.attr.dsColorPrimary),
                        true
                    )
                } else {
                    // Clearing the trailing image on every bind keeps a rebound header from
                    // keeping an old check mark.
                    holder.googlePayListItem.setImageTwo(0)
                }

                if (brandSelected.equals("Satispay", ignoreCase = true)) {
                    holder.satisPayListItem.setImageTwo(
                        R.drawable.ic_check_small,
                        holder.itemView.context.getColorIdFromAttr(R.attr.dsColorPrimary),
                        true
                    )
                } else {
                    holder.satisPayListItem.setImageTwo(0)
                }

                holder.googlePayListItem.setOnClickListener { getGooglePay?.invoke() }
                holder.orderText.setTitle(holder.itemView.context.getString(R.string.select_payment_methods))
            }
            is FooterViewHolder -> {
                // The footer is rebuilt on every bind. Without this reset, each rebind would
                // append duplicate rows.
                holder.rootFooterView.removeAllViews()

                val inflated = LayoutInflater.from(holder.rootFooterView.context).inflate(R.layout.add_payment_layout, null)
                val addCardIcon: IconLabel = inflated.findViewById(R.id.addCardIcon)
                val swipeDelete: Label = inflated.findViewById(R.id.swipeDelete)
                // The swipe-to-delete hint shows only when there is at least one item to swipe.
                swipeDelete.visible(items.isNotEmpty())
                addCardIcon.setOnClickListener(addNewCardListener)
                holder.rootFooterView.addView(inflated)

                // The subscription section is skipped when the list is null or empty. Otherwise it
                // adds one divider, then one chip per subscription.
                listSubscription?.let { subscriptions ->
                    if (subscriptions.isNotEmpty()) {
                        val context = holder.rootFooterView.context

                        val paymentSeparator = LayoutInflater.from(context).inflate(R.layout.section_divider_payments, null) as SectionDivider
                        paymentSeparator.setTitle(context.getString(R.string.yourPlan))
                        holder.rootFooterView.addView(paymentSeparator)

                        listSubscription?.forEach { subscription ->
                            val listItemChips = LayoutInflater.from(context).inflate(R.layout.list_chip_payments, null) as ListItemChips
                            listItemChips.setTitleTwo(subscription.i18nLabel ?: context.getString(R.string.flatRate))
                            val spent = HelperJava.getPriceByLocateOrZero(subscription.spent, true)
                            val cap = HelperJava.getPriceByLocateOrZero(subscription.cap, true)
                            val currency = HelperJava.getCurrencyByCode(subscription.currency)
                            // The chip title is spent, a slash, the cap, then the currency symbol,
                            // with no spaces between them.
                            listItemChips.setTitle("$spent/$cap$currency")

                            listItemChips.setClickListenerIconEnd {
                                showWalletDial(subscription.i18nLabel ?: context.getString(R.string.flatRate), context.getString(R.string.subscription_dial))
                            }
                            holder.rootFooterView.addView(listItemChips)
                        }
                    }
                }

                // A null wallet list skips the whole wallet section, including the Milano chip. An
                // empty list shows only the Milano chip, if Milano data exists, with no divider. A
                // non-empty list shows a divider, the valid wallets, the Milano chip, then the
                // expired wallets.
                urbiWallet?.let { urbiWallets ->
                    if (urbiWallets.isEmpty()) {
                        this.maasMilanoUserData?.let { milano ->
                            val context = holder.rootFooterView.context
                            val listItemChips = LayoutInflater.from(context).inflate(R.layout.list_chip_payments, null) as ListItemChips
                            listItemChips.setChipAllCaps(false)
                            listItemChips.setTitle(getPriceWithCurrency(milano.amount.toDouble(), milano.currency))
                            listItemChips.setTitleTwo(context.getString(R.string.urbi_maas_milano))
                            listItemChips.setClickListenerIconEnd {
                                showWalletDial(milano.infoTitle, milano.infoDescription)
                            }
                            holder.rootFooterView.addView(listItemChips)
                        }
                    } else {
                        val context = holder.rootFooterView.context

                        val paymentSeparator = LayoutInflater.from(context).inflate(R.layout.section_divider_payments, null) as SectionDivider
                        paymentSeparator.setTitle(context.getString(R.string.your_credit))
                        holder.rootFooterView.addView(paymentSeparator)

                        // - valid
                        val walletList = urbiWallets.filter {
                            // A wallet with no expiry always counts as valid. Otherwise its expiry
                            // goes through timesThousand before the validity check, the same way
                            // the date shown in the title below is built.
                            val expiry = it.expiry
                            expiry == null || expiry.timesThousand().isBookingTimeValid()
                        }

                        // The Milano chip is inserted right after the first valid wallet. If every
                        // wallet has expired, this loop never runs and the Milano chip is not
                        // shown.
                        walletList.forEachIndexed {index, item ->
                            val listItemChips = LayoutInflater.from(context).inflate(R.layout.list_chip_payments, null) as ListItemChips
                            listItemChips.setChipAllCaps(false)
                            // Expiring wallets get a blank second title. Wallets without an expiry
                            // use their label, or the generic credit string when the label is null
                            // or empty.
                            listItemChips.setTitleTwo(if (item.expiry != null) "" else item.label.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.credit))
                            // Wallets without an expiry show only the amount. Expiring wallets add
                            // " /", the initial amount and a valid-until date. For an amount of 5
                            // and an initial amount of 10, the title reads formatted 5, " /",
                            // formatted 10, then the date text. The expiry!! is reached only
                            // inside the non-null branch.
                            listItemChips.setTitle("${getPriceWithCurrency(item.amount.toDouble(), item.currency)}${if (item.expiry != null)  " /" + getPriceWithCurrency(item.publicMetadata.initialAmount.toDouble(), item.currency) + " " + context.getString(R.string.urbi_wallet_valid_until, DateUtils.getDateByTimeSpam(context, item.expiry!!.timesThousand())) else ""}")

                            listItemChips.setClickListenerIconEnd {
                                // Falls back to the generic wallet title and private-wallet
                                // description when the wallet has none.
                                showWalletDial(item.infoTitle ?: context.getString(R.string.wallet), item.infoDescription ?: context.getString(R.string.wallet_dial_private))
                            }
                            holder.rootFooterView.addView(listItemChips)

                            // Milano MaaS
                            val urbiWallet = if (index == 0) this.maasMilanoUserData else null
                            urbiWallet?.let { maasMilanoUserDataDto ->
                                val listItemChipsMilano = LayoutInflater.from(context).inflate(R.layout.list_chip_payments, null) as ListItemChips
                                listItemChipsMilano.setChipAllCaps(false)
                                listItemChipsMilano.setTitle(getPriceWithCurrency(maasMilanoUserDataDto.amount.toDouble(), maasMilanoUserDataDto.currency))
                                listItemChipsMilano.setTitleTwo(context.getString(R.string.urbi_maas_milano))
                                listItemChipsMilano.setClickListenerIconEnd {
                                    showWalletDial(maasMilanoUserDataDto.infoTitle, maasMilanoUserDataDto.infoDescription)
                                }
                                holder.rootFooterView.addView(listItemChipsMilano)
                            }
                        }

                        // - expired
                        val walletListExpired = urbiWallets.filter {
                            // Wallets with a null expiry never land here, so the valid and expired
                            // filters together split the list with no overlap.
                            val expiry = it.expiry
                            if (expiry != null) !expiry.timesThousand().isBookingTimeValid()
                            else false
                        }
                        walletListExpired.forEachIndexed {index, item ->
                            if (index == 0) { // - Show section divider only the first time
                                val paymentSeparatorEx = LayoutInflater.from(context).inflate(R.layout.section_divider_payments, null) as SectionDivider
                                paymentSeparatorEx.setTitle(context.getString(R.string.urbi_expired_wallets))
                                holder.rootFooterView.addView(paymentSeparatorEx)
                            }

                            // Expired wallets use a different layout, have no second title, and
                            // get no click listener, so they open no dialog.
                            val listItemChips = LayoutInflater.from(context).inflate(R.layout.list_chip_ughina_payments, null) as ListItemChips
                            listItemChips.setChipAllCaps(false)
                            listItemChips.setTitle("${getPriceWithCurrency(item.amount.toDouble(), item.currency)}${if (item.expiry != null)  " /" + getPriceWithCurrency(item.publicMetadata.initialAmount.toDouble(), item.currency) + " " + context.getString(R.string.urbi_wallet_expired_on, DateUtils.getDateByTimeSpam(context, item.expiry!!.timesThousand())) else ""}")
                            listItemChips.setTitleTwo("")
                            holder.rootFooterView.addView(listItemChips)
                        }
                    }

                }
            }
            is PaymentViewHolder -> {
                // This guard is never needed in practice: with no items, getItemViewType never
                // returns TYPE_ITEM.
                if (items.isEmpty()) return
                val item = items[position - 1]
                holder.bind(item)
                // Each row stays in the list but is hidden when its provider is disabled:
                // satispaypreauth for Satispay cards, stripe for all others.
                holder.listItem.visible(if (item.isSatisPayCard()) UrbiPay.paymentProviders.contains(PaymentModeProvider.satispaypreauth) else UrbiPay.paymentProviders.contains(PaymentModeProvider.stripe))
            }
        }
    }

    /**
     * Swipe is allowed only on item rows that are not Satispay cards. The position + 1 < itemCount
     * test comes before indexing, so the footer never reads past the list. With 2 items, itemCount
     * is 4 and position 3 is rejected before items[2] is read. Position 0 maps to index 0 but is
     * then rejected by position != 0.
     */
    override fun isSwipePermitForPosition(position: Int): Boolean {
        val index = if (position > 0) position - 1 else position
        return (items.isEmpty()).not() && (position + 1 < itemCount && items[index].isSatisPayCard()).not() && position != 0 && itemCount != position + 1
    }

    override fun isPendingRemoval(position: Int): Boolean {
        // Like the other DeleteAdapter methods, position 0 also maps to index 0. The footer's
        // index equals items.size and fails the bounds check, so it returns false.
        val index = if (position > 0) position - 1 else position
        return if (index < items.size) {
            itemsPendingRemoval.contains(items[index])
        } else {
            false
        }
    }

    override fun pendingRemoval(position: Int) {
        val index = if (position > 0) position - 1 else position
        if (index >= items.size) return
        val item = items[index]
        // Duplicate swipes on the same item are ignored, so the host is notified once per item.
        // The adapter is not redrawn here.
        if (itemsPendingRemoval.contains(item).not()) {
            itemsPendingRemoval.add(item)
            getUrbiPayPaymentModeSelect(item, true)
        }
    }

    /**
     * Returns true for an empty list, or when no item is a Satispay card.
     */
    private fun showSatispayPreauth(): Boolean {
        if (items.isNotEmpty()) {
            items.firstOrNull { it.isSatisPayCard() }?.let { return false }
        }
        return true
    }

    inner class PaymentViewHolder(val listItem: ListItemUrbi) : RecyclerView.ViewHolder(listItem) {
        /**
         * Expired non-Satispay cards get error-colored text. The branches below can then override
         * the color and set the trailing icon.
         */
        fun bind(item: UrbiPayPaymentMode) {
            listItem.setTitle(getCardTitle(item))
            listItem.setImage(getResourceCard(item.getBrandName()))

            if (item.isExpired() && item.isSatisPayCard().not()) {
                listItem.setTextColor(listItem.context.getColorFromAttr(R.attr.dsColorError))
            } else {
                listItem.setTextColor(listItem.context.getColorFromAttr(R.attr.dsColorUma))
            }

            // A check mark appears only when the item is selected, has a setupId and has not
            // expired.
            if (item.selected && item.setupId != null && item.isExpired().not()) {
                listItem.setImageTwo(
                    R.drawable.ic_check_small,
                    itemView.context.getColorIdFromAttr(R.attr.dsColorPrimary),
                    true
                )
            } else if (item.setupId == null) {
                listItem.setTextColor(listItem.context.getColorFromAttr(R.attr.dsColorError))
                listItem.setImageTwo(
                    R.drawable.ic_refresh,
                    itemView.context.getColorIdFromAttr(R.attr.dsColorError),
                    true
                )
            } else {
                listItem.setImageTwo(0)
            }

            // Expired items ignore taps, so they can never be selected from the list.
            listItem.setOnClickListener { if (item.isExpired().not()) getUrbiPayPaymentModeSelect(item, false) }
        }
    }

    /**
     * Satispay cards show only their last-four string. Other cards add four spaces and the
     * expiration date.
     */
    fun getCardTitle(urbiPayPaymentMode: UrbiPayPaymentMode): String {
        return if (urbiPayPaymentMode.isSatisPayCard()) {
            urbiPayPaymentMode.getLast4String()
        } else {
            urbiPayPaymentMode.getLast4String() + "    " + urbiPayPaymentMode.getDateExpiration()
        }
    }

    /**
     * Only the first pending item whose token matches, ignoring case, is dropped, followed by a
     * full redraw. No match means no redraw. The items list itself is not changed here.
     */
    fun remove(urbiPayPaymentMode: UrbiPayPaymentMode) {
        itemsPendingRemoval.firstOrNull { it.token.equals(urbiPayPaymentMode.token, true) }?.let {
            itemsPendingRemoval.remove(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Each view is looked up by id, so the header layout must contain all three ids.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val satisPayListItem: ListItemUrbi = itemView.findViewById(R.id.satispay_listItem)
        val googlePayListItem: ListItemUrbi = itemView.findViewById(R.id.google_pay_listItem)
        val orderText: SectionDivider = itemView.findViewById(R.id.orderText)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Container that the footer bind clears and refills with its rows.
         */
        val rootFooterView: LinearLayout = itemView.findViewById(R.id.rootFooterView)
    }
}
