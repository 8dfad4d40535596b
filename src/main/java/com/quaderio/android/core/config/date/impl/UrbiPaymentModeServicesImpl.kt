/*
 * Keeps the list of UrbiPayPaymentMode items in SharedPreferences through the base class's
 * getDateList/saveDateList. Each mutating method reads the whole list, changes it in memory and
 * writes the whole list back. Selection is a flag on the items. "Special" cards are stored but
 * left out of the visible list, which getPairDataList returns together with the usable selected
 * item.
 */
package com.quaderio.android.core.config.date.impl

import android.content.SharedPreferences

import com.quaderio.android.core.config.date.UrbiPaymentModeServices
import com.quaderio.android.core.network.utility.isExpired
import com.quaderio.android.core.utility.WrapContext
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.model.data.AbstractDateServiceDaoPreference
import com.quaderio.android.model.v3.PaymentMode
import com.google.gson.Gson

import javax.inject.Singleton

@Singleton
class UrbiPaymentModeServicesImpl(
    private val wrapContext: WrapContext
    , val sharedPreferences: SharedPreferences
    , val gson: Gson
) : AbstractDateServiceDaoPreference<UrbiPayPaymentMode>(), UrbiPaymentModeServices {

    override fun getModelClass(): Class<UrbiPayPaymentMode> {
        return UrbiPayPaymentMode::class.java
    }

    /**
     * Returns the visible non-special items and the selected usable one, both computed by
     * getPairDataList.
     */
    fun getSelectedUrbiPaymentMode(): Pair<List<UrbiPayPaymentMode>, UrbiPayPaymentMode?> {
        val items = this.getDateList(wrapContext.context, gson, sharedPreferences)
        return getPairDataList(items)
    }

    fun getSelectedUrbiPaymentModeOnlyToken(): UrbiPayPaymentMode? {
        // Because && binds tighter than ||, the filter keeps special cards, plus cards that have a
        // setupId and are not expired.
        val filterList = this.getDateList(wrapContext.context, gson, sharedPreferences)?.filter {
            it.isSpecialCard() || it.setupId != null && !it.isExpired()
        }
        // The return inside apply leaves the whole function. Otherwise it falls back to the first
        // usable item, so with none flagged, [special B, valid C] yields B.
        filterList?.find { it.selected }?.getMinimalFields()?.apply {
            return this
        }
        return if (filterList.isNullOrEmpty()) null else filterList[0]
    }

    /**
     * The owner comparison ignores case; a missing list counts as not added.
     */
    fun isUrbiPaymentModeOwnerAdded(owner: String): Boolean {
        val items = this.getDateList(wrapContext.context, gson, sharedPreferences)
        val find = items?.find { it.owner.equals(owner, true) }
        return find != null
    }

    fun addUrbiPaymentMode(urbiPayPaymentMode: UrbiPayPaymentMode) {
        // Stored special cards are dropped here, so adding any card also discards them.
        val itemsFilter = this.getDateList(wrapContext.context, gson, sharedPreferences)
            ?.filter { !it.isSpecialCard() }.orEmpty()
        val items = itemsFilter.toTypedArray()
        // Deselects every existing card; the new card keeps whatever selected flag it arrives
        // with.
        items.forEach {
            it.selected = false
        }
        val newItems = ArrayList<UrbiPayPaymentMode>(items.toMutableList())
        newItems.add(urbiPayPaymentMode)
        this.saveDateList(wrapContext.context, newItems, gson, sharedPreferences)
    }

    fun saveListUrbiPaymentMode(listPaymentModes: List<UrbiPayPaymentMode>) {
        this.saveDateList(
            wrapContext.context,
            ArrayList(listPaymentModes),
            gson,
            sharedPreferences
        )
    }

    /**
     * Removes every item whose token matches, ignoring case; if none match, the list is rewritten
     * unchanged.
     */
    fun removeUrbiPaymentMode(urbiPayPaymentMode: UrbiPayPaymentMode) {
        val itemsFilter = this.getDateList(wrapContext.context, gson, sharedPreferences)
            ?.filter { !it.token.equals(urbiPayPaymentMode.token, true) }
            .orEmpty()

        val newItems = ArrayList<UrbiPayPaymentMode>(itemsFilter.toMutableList())
        this.saveDateList(wrapContext.context, newItems, gson, sharedPreferences)
    }

    /**
     * Exactly the items matching the token, ignoring case, end up selected; an unknown token
     * leaves all deselected. With no stored list, an empty list is saved.
     */
    fun selectUrbiPaymentMode(urbiPayPaymentMode: UrbiPayPaymentMode) {
        val items = this.getDateList(wrapContext.context, gson, sharedPreferences)
        items?.forEach {
            it.selected = it.token.equals(urbiPayPaymentMode.token, true)
        }
        this.saveDateList(wrapContext.context, items ?: ArrayList(), gson, sharedPreferences)
    }

    fun saveListPaymentMode(listPaymentModes: List<PaymentMode>): Pair<List<UrbiPayPaymentMode>, UrbiPayPaymentMode?> {
        // Read before the remove below because that call is the same one removeAllCard uses to
        // clear the stored cards. This may be a fallback item that was not flagged, so the next
        // step can turn it into the selection.
        val oldSelectedUrbiPaymentModeOnlyToken = getSelectedUrbiPaymentModeOnlyToken()
        val oldSelectedUrbiPaymentModeOnlyTokenKey =
            oldSelectedUrbiPaymentModeOnlyToken?.token
        this.remove(null, gson, sharedPreferences)
        // Example: old selection token "t1", server list [t1, t2]. t1 comes back selected and t2
        // unselected.
        val newItems = listPaymentModes.map { paymentMode ->
            paymentMode.toUrbiPaymentMode().apply {
                selected = this.token.equals(
                    oldSelectedUrbiPaymentModeOnlyTokenKey,
                    true
                )
            }
        }.toMutableList()
        // A previously selected Google Pay card is appended even though the server list may not
        // contain it.
        oldSelectedUrbiPaymentModeOnlyToken?.takeIf {
            it.isGooglePayCard()
        }?.apply {
            //se esistoni vecchie GoogleCard Aggiungile al backup
            newItems.add(this)
        }
        saveListUrbiPaymentMode(newItems)
        // The pair is built from the in-memory list just saved, not re-read from preferences.
        return getPairDataList(newItems)
    }

    fun removeAllCard() {
        this.remove(null, gson, sharedPreferences)
    }

    /**
     * Selected means the first item flagged selected that has a setupId, is special, or is not
     * expired. A selected special card can be returned while excluded from the list. Null input
     * gives (empty list, null).
     */
    private fun getPairDataList(listItem: List<UrbiPayPaymentMode>?): Pair<List<UrbiPayPaymentMode>, UrbiPayPaymentMode?> {
        return listItem?.let { items ->
            return Pair(
                items.filter { !it.isSpecialCard() }
                , items.firstOrNull { elem ->
                    elem.selected && (elem.setupId != null || elem.isSpecialCard() || !elem.isExpired())
                }
            )
        } ?:
        emptyList<UrbiPayPaymentMode>().run {
            return Pair(this, null)
        }
    }
}
