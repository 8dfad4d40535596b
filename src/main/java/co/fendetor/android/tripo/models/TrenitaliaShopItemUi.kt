/*
 * Carries one shop item's order, barcode, voucher and document fields together with its
 * tripOption, returnTripOption and passenger list, as a data class with value equality.
 */
package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.Documents
import com.quaderio.android.model.v3.ShopItem
import com.quaderio.android.model.v3.ShopItemType
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.model.v3.Voucher
import com.google.gson.JsonElement

/**
 * All fields but passengers may be null; copy() is shallow, so copies share the same ArrayLists.
 */
data class TrenitaliaShopItemUi(
    val barcode: String?,
    val companyId: Int?,
    val created: Long?,
    val documents: Documents?,
    val expiration: Long?,
    val extraFields: JsonElement?,
    val id: Int?,
    val orderId: Int?,
    val pnr: String?,
    val quantity: Int?,
    val shopItemType: ShopItemType?,
    val status: ShopItem.Status?,
    val userId: Long?,
    val vouchers: ArrayList<Voucher>?,
    val travelId: Int?,
    val tripOption: TripOption?,
    val returnTripOption: TripOption?,
    val passengers: ArrayList<TripPassenger>
)
