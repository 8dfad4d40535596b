/*
 * Declares suspending shop calls that fetch item types for a city, order details and items by one
 * or several ids, and that activate or redeem vouchers. Every result comes back in a
 * ResultWrapper, and four of the methods also declare FileNotFoundException for Java callers.
 */
package co.fendetor.common_state.repository

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.ShopItemType
import com.quaderio.android.model.v3.ShopItemTypesResponse
import com.quaderio.android.model.v3.ShopOrderResponse
import java.io.FileNotFoundException
import org.json.JSONObject

interface ShopRepository {
@Throws(FileNotFoundException::class)
suspend fun postShop(cityId: String) : ResultWrapper<ShopItemTypesResponse>
@Throws(FileNotFoundException::class)
suspend fun postShopOrderDetail(orderId: String) : ResultWrapper<ShopOrderResponse>
suspend fun postVoucherActive(provider: String, voucher: String) : ResultWrapper<JSONObject>
@Throws(FileNotFoundException::class)
suspend fun getShopItemById(itemIds: String) : ResultWrapper<ShopItemType>
suspend fun postVoucherRedeemCode(providerId: String, code: String): ResultWrapper<JSONObject>
@Throws(FileNotFoundException::class)
suspend fun getShopItemsById(
    idShopItemTypeIds: List<String>,
): ResultWrapper<List<ShopItemType>>
}
