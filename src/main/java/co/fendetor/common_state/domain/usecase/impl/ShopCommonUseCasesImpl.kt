/*
 * Calls the shop repository and turns each ResultWrapper outcome into a domain value or a thrown
 * exception, and sorts shop items by category. postShop converts the response to the domain shop.
 * When the session reports a logged-in user, it also sets each item's favorite flag from the
 * locally stored favorite ticket ids. The list helpers are plain filters with no state: one keeps
 * transport ticket categories, one drops the voucher, registration and wallet categories, and one
 * keeps only those three, grouped by category and optionally limited to one provider. Voucher
 * activation and order detail cast the success payload to the type they expect.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.ShopCommonUseCases
import co.fendetor.common_state.repository.ShopRepository
import co.fendetor.common_state.session.SessionInteractor

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.core.utility.FavoriteTicketsUtility
import com.quaderio.android.model.shop.shop_info_type.BusinessShopItemType
import com.quaderio.android.model.shop.shop_item_types.BusinessShopItemTypes
import com.quaderio.android.model.shop.ticket.Category
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrderResponse
import com.quaderio.android.model.v3.toDomain

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
class ShopCommonUseCasesImpl @Inject constructor(
    val shopRepository: ShopRepository,
    private val favoriteTicketsUtility: FavoriteTicketsUtility,
    private val sessionInteractor: SessionInteractor,
) : ShopCommonUseCases {
    /**
     * A GenericError rethrows its wrapped exception and any other non-success result throws a
     * plain Exception, so a caller gets either a full shop or an exception.
     */
    override suspend fun postShop(cityId: String): BusinessShopItemTypes {
        return when (val shopResult = shopRepository.postShop(cityId)) {
            is ResultWrapper.Success -> {
                val shop = shopResult.value.toDomain()
                when (sessionInteractor.isLoggedIn) {
                    true -> {
                        // This is null when no favorites are stored, and favorites without an id
                        // are dropped, so the list holds only ids.
                        val favoriteTicketIds =
                            favoriteTicketsUtility.getFavoriteTickets()?.mapNotNull { ticket -> ticket.id }
                        val itemsWithFavorite =
                            shop.items?.map { dto ->
                                val isFavoriteTranslation =
                                    if (dto.id?.let { favoriteTicketIds?.contains(it) } == true) {
                                        true
                                    } else if (dto.category == Category.transit.name || dto.category == Category.train.name) {
                                        false
                                    } else {
                                        null
                                    }
                                dto.copy(isFavorite = isFavoriteTranslation)
                            }
                        // If shop.items is null, itemsWithFavorite is also null and the copied
                        // shop keeps null items.
                        shop.copy(items = itemsWithFavorite)
                    }
                    else -> shop
                }
            }
            is ResultWrapper.GenericError -> throw shopResult.urbiException
            else -> throw Exception("Unknown error")
        }
    }

    /**
     * Keeps only transit, airport, ferry and train items in their original order, and drops items
     * whose category is null or empty.
     */
    override fun getTicketsItems(items: List<BusinessShopItemType>): List<BusinessShopItemType> =
        items.filter {
            it.category.isNullOrEmpty().not() && (
                it.category == Category.transit.name ||
                    it.category == Category.airport.name ||
                    it.category == Category.ferry.name ||it.category == Category.train.name)
        }

    /**
     * A null list returns null. Any non-empty category other than the three excluded ones passes,
     * including categories not listed in Category.
     */
    override fun getItemsShopTickets(items: List<BusinessShopItemType>?): List<BusinessShopItemType>? {
        return items?.filter {
            it.category.isNullOrEmpty().not() && (
                it.category != Category.voucher.name &&
                    it.category != Category.registration.name &&
                    it.category != Category.wallet.name)
        }
    }

    /**
     * A null or empty providerId keeps every provider. The `!!` on category cannot fail, because
     * the earlier filter already removed null categories. A null items list returns an empty map.
     * For example, items [voucher from A, wallet from B] with providerId "A" give {"voucher": [the
     * A item]}.
     */
    override fun getItemsShop(
        items: List<BusinessShopItemType>?,
        providerId: String?
    ): Map<String, List<BusinessShopItemType>> {
        return items?.filter {
            providerId.isNullOrEmpty() || it.provider == providerId
        }?.filter {
            it.category.isNullOrEmpty().not() && (
                it.category == Category.voucher.name ||
                    it.category == Category.registration.name ||
                    it.category == Category.wallet.name)
        }?.groupBy { it.category!! }
            ?: return hashMapOf()
    }

    override suspend fun postVoucherActive(
        provider: String,
        voucher: String
    ): Boolean {
        return when (val result =
            shopRepository.postVoucherActive(provider, voucher)) {
            is ResultWrapper.Success -> {
                // The cast throws if the payload is not a JSONObject, and optBoolean returns false
                // when "success" is missing or not a boolean.
                val json = result.value as JSONObject
                json.optBoolean("success")
            }

            is ResultWrapper.GenericError -> throw result.urbiException
            else -> throw Exception("Error")
        }
    }

    /**
     * A successful response whose order is null is treated as a failure and throws.
     */
    override suspend fun postShopOrderDetail(orderId: String): ShopOrder {
        return when (val result =
            shopRepository.postShopOrderDetail(orderId)) {
            is ResultWrapper.Success -> (result.value as ShopOrderResponse).order
                ?: throw Exception("Error")

            is ResultWrapper.GenericError -> throw result.urbiException
            else -> throw Exception("Error")
        }
    }


}
