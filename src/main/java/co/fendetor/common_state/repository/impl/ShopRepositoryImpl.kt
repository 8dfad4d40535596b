/*
 * Forwards shop, order and voucher requests to ShopNetwork and passes the injected dispatcher on
 * every call. Each method returns the network's ResultWrapper unchanged, so callers handle success
 * and error. No method here transforms, caches or validates its input, and each repository call
 * maps onto exactly one network call.
 */
package co.fendetor.common_state.repository.impl

import co.fendetor.common_state.repository.ShopRepository
import com.quaderio.android.core.network.ShopNetwork
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.ShopItemType
import com.quaderio.android.model.v3.ShopItemTypesResponse
import com.quaderio.android.model.v3.ShopOrderResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class ShopRepositoryImpl @Inject constructor(
    private val shopNetwork: ShopNetwork,
    private val dispatcher: CoroutineDispatcher
) : ShopRepository {

    override suspend fun postShopOrderDetail(orderId: String): ResultWrapper<ShopOrderResponse> {
        return shopNetwork.postShopOrderDetail(dispatcher, orderId)
    }

    override suspend fun postVoucherRedeemCode(providerId: String, code: String): ResultWrapper<JSONObject> {
        return shopNetwork.postVoucherRedeemCode(dispatcher, providerId, code)
    }

    override suspend fun postVoucherActive(provider: String, voucher: String): ResultWrapper<JSONObject> {
        return shopNetwork.postVoucherActive(dispatcher, provider, voucher)
    }

    /**
     * postShop is served by the network's list call for the given city id and returns the item
     * types offered there.
     */
    override suspend fun postShop(cityId: String): ResultWrapper<ShopItemTypesResponse> {
        return shopNetwork.postShopList(dispatcher, cityId)
    }

    /**
     * This takes a list of item-type ids and returns a list of items, while getShopItemById below
     * takes a single id string.
     */
    override suspend fun getShopItemsById(idShopItemTypeIds: List<String>): ResultWrapper<List<ShopItemType>> {
        return shopNetwork.getShopItemsById(dispatcher, idShopItemTypeIds)
    }

    override suspend fun getShopItemById(itemIds: String): ResultWrapper<ShopItemType> {
        return shopNetwork.getShopItemById(dispatcher, itemIds)
    }

}
