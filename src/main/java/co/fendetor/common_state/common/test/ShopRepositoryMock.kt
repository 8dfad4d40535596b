/*
 * Fakes ShopRepository for tests by reading fixed JSON fixtures from the classpath and wrapping
 * each parsed result in ResultWrapper.Success. Request arguments such as order, city and item ids
 * are ignored, so every call of a method returns the same content.
 */
package co.fendetor.common_state.common.test

import co.fendetor.common_state.repository.ShopRepository

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.ShopItemType
import com.quaderio.android.model.v3.ShopItemTypesResponse
import com.quaderio.android.model.v3.ShopOrderResponse

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.File

import org.json.JSONObject

class ShopRepositoryMock : ShopRepository {

    val gson = GsonBuilder().create()

    override suspend fun postShopOrderDetail(orderId: String): ResultWrapper<ShopOrderResponse> {
        // The fixture file is opened by its resource URL path and closed by use after Gson parses
        // it.
        val mockJsonFile = javaClass.getResource("/post_shop_order.json")?.path?.let { File(it) }
        return ResultWrapper.Success(
            mockJsonFile?.bufferedReader().use { reader ->
                gson.fromJson(reader, ShopOrderResponse::class.java)
            }
        )
    }

    override suspend fun postVoucherRedeemCode(
        providerId: String,
        code: String
    ): ResultWrapper<JSONObject> {
        // Redeeming any code succeeds with an empty JSON object.
        return ResultWrapper.Success(JSONObject())
    }

    override suspend fun postVoucherActive(
        provider: String,
        voucher: String
    ): ResultWrapper<JSONObject> {
        TODO("Not yet implemented")
    }

    override suspend fun postShop(cityId: String): ResultWrapper<ShopItemTypesResponse> {
        // The same Rome fixture is returned whatever cityId is passed.
        val mockJsonFile =
            javaClass.getResource("/mock_shop_roma.json")?.path?.let { File(it) }
        return ResultWrapper.Success(
            mockJsonFile?.bufferedReader().use { reader ->
                gson.fromJson(reader, ShopItemTypesResponse::class.java)
            }
        )
    }

    override suspend fun getShopItemsById(idShopItemTypeIds: List<String>): ResultWrapper<List<ShopItemType>> {
        // A TypeToken keeps the element type, which erasure removes from List, so Gson builds
        // ShopItemType objects rather than generic maps.
        val listType = object : TypeToken<List<ShopItemType>>() {}.type
        val mockJsonFile =
            javaClass.getResource("/mock_shop_items.json")?.path?.let { File(it) }
        val shopItems: List<ShopItemType> = mockJsonFile?.bufferedReader().use { reader ->
            gson.fromJson<List<ShopItemType>>(reader, listType)
        }
        return ResultWrapper.Success(shopItems)
    }

    override suspend fun getShopItemById(itemIds: String): ResultWrapper<ShopItemType> {
        // The single-item fixture is returned whatever itemIds holds.
        val mockJsonFile =
            javaClass.getResource("/mock_shop_item.json")?.path?.let { File(it) }
        return ResultWrapper.Success(
            mockJsonFile?.bufferedReader().use { reader ->
                gson.fromJson(reader, ShopItemType::class.java)
            }
        )
    }
}
