/*
 * Holds the complete generic list type so Gson can rebuild stored ticket lists.
 */
package com.quaderio.android.core.utility.impl

import com.quaderio.android.model.shop.shop_info_type.BusinessShopItemType
import com.google.gson.reflect.TypeToken

internal class FavoriteTicketsListType: TypeToken<List<BusinessShopItemType>>()
