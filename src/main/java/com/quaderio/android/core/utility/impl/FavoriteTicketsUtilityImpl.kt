/*
 * Stores a user's favorite tickets as one JSON array in shared preferences, along with a flag
 * recording whether the favorites info has been shown. saveFavoriteTicket reads the current list
 * through getFavoriteTickets, edits it in memory and writes the whole list back. Because of this,
 * a stored value that cannot be read comes back as null and is replaced by a fresh list on the
 * next save. resetFavoriteTickets clears both keys together.
 */
package com.quaderio.android.core.utility.impl

import android.content.SharedPreferences
import com.quaderio.android.core.utility.FavoriteTicketsUtility
import com.quaderio.android.model.shop.shop_info_type.BusinessShopItemType
import com.quaderio.android.model.utility.java.extensions.remove
import com.quaderio.android.model.utility.java.extensions.saveBoolean
import com.quaderio.android.model.utility.java.extensions.saveString
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Named

class FavoriteTicketsUtilityImpl @Inject constructor(
    @Named("standard_preference") private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : FavoriteTicketsUtility {

    override val key: String = "PREF_FAVORITE_TICKETS"
    override val infoShownKey: String = "PREF_FAVORITE_TICKET_INFO_SHOWN"

    override fun saveFavoriteTicket(ticket: BusinessShopItemType, newStatus: Boolean) {
        val favoriteTickets = getFavoriteTickets()

        // Adding skips a ticket whose id is already stored; removal drops every entry with that
        // id.
        val newTickets = if (favoriteTickets != null) {
            val mutableListOfTickets = favoriteTickets.toMutableList()

            if (newStatus) {
                if (mutableListOfTickets.none { it.id == ticket.id }) mutableListOfTickets.add(ticket)
                mutableListOfTickets.toList()
            } else {
                favoriteTickets.filter { it.id != ticket.id }
            }
        } else {
            // When nothing is stored, a removal still writes an empty JSON array instead of
            // leaving the key absent.
            if (newStatus) listOf(ticket) else listOf()
        }

        sharedPreferences.saveString(key, gson.toJson(newTickets))
    }

    override fun getFavoriteTickets(): List<BusinessShopItemType>? {
        return try {
            val stringTickets = sharedPreferences.getString(key, null)

            if (stringTickets != null) {
                // The TypeToken subclass keeps the List element type, which would otherwise be
                // erased; without it Gson would produce generic maps instead of
                // BusinessShopItemType objects.
                gson.fromJson<List<BusinessShopItemType>>(
                    stringTickets,
                    FavoriteTicketsListType().type
                )
            } else null
        } catch (e: Exception) {
            // Malformed JSON, or a non-string value under the key, is treated the same as having
            // no favorites.
            null
        }
    }

    override fun resetFavoriteTickets() {
        sharedPreferences.remove(key)
        sharedPreferences.remove(infoShownKey)
    }

    override fun favoriteInfoShown(): Boolean {
        return try {
            sharedPreferences.getBoolean(infoShownKey, false)
        } catch (e: Exception) {
            // A value of another type under this key makes getBoolean throw, and that case reads
            // as not shown.
            false
        }
    }

    /**
     * Only sets the flag; favoriteInfoShown then returns true until resetFavoriteTickets removes
     * it.
     */
    override fun showFavoriteInfo() {
        sharedPreferences.saveBoolean(infoShownKey, true)
    }

}
