/*
 * Models three post-sale trip variants, each forwarding its group id and order type to a shared
 * base.
 */
package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.PostSaleOperation

/**
 * Callers can read groupId and type from the base without matching on the subclass.
 */
sealed class PostSaleTripType(val groupId: String?, val type: PostSaleOperation.ShopOrderType) {
    data class ANDATA(
        val tripGroupId: String?, val flowType: PostSaleOperation.ShopOrderType,
    ) : PostSaleTripType(tripGroupId, flowType)

    data class RITORNO(
        val tripGroupId: String?, val flowType: PostSaleOperation.ShopOrderType,
    ) : PostSaleTripType(tripGroupId, flowType)

    data class ANDATARITORNO(
        val tripGroupId: String?, val flowType: PostSaleOperation.ShopOrderType,
    ) : PostSaleTripType(tripGroupId, flowType)
}
