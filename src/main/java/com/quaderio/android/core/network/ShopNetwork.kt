/*
 * ShopNetwork wraps the UrbiApi shop, order, payment-mode and voucher endpoints in three styles.
 * The blocking methods run the Retrofit call on the calling thread with execute(), turn a
 * non-successful response into an UrbiException built by HelperNetwork.manageErrorRetrofit, and
 * otherwise return the body. The suspend methods hand the call to HelperKotlinNetwork.safeApiCall
 * on the dispatcher they are given and return its ResultWrapper instead of throwing. The remaining
 * one-line methods return the UrbiApi result directly, without executing it or mapping errors.
 */
package com.quaderio.android.core.network

import android.content.Context

import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.PaymentModeResponse
import com.quaderio.android.model.v3.ShopItemType
import com.quaderio.android.model.v3.ShopItemTypesResponse
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrderRequest
import com.quaderio.android.model.v3.ShopOrderResponse
import com.quaderio.android.model.v3.ShopPaymentModeRequest
import com.quaderio.android.model.v3.VoucherResponse
import com.quaderio.android.model.v3enum.PaymentModeProvider

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

import org.json.JSONObject

/**
 * Every constructor argument goes straight to BaseUrbiNetwork, which supplies the urbiApi and
 * context used below.
 */
class ShopNetwork @Inject constructor(
    ctx: Context,
    urbiApi: UrbiApi,
    exsternalApi: ExsternalApi,
    configUtility: ConfigUtility,
    okHttpClient: OkHttpClient?,
    okHttpClientExsternal: OkHttpClient?
) : BaseUrbiNetwork(ctx, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal) {

	@Throws(Exception::class)
    fun putPaymentMode(paymentMode: Any): PaymentModeResponse? {
        val map = HashMap<String, Any>()
        map["paymentMode"] = paymentMode
        val response = urbiApi.putPaymentV3(map, null).execute()
        if (!response.isSuccessful) {
            // The error description produced from the failed response is what the thrown
            // UrbiException carries; every blocking method below repeats this pattern.
            val error = HelperNetwork.manageErrorRetrofit(response, context, 0, "")
            throw UrbiException(error)
        }
        return response.body()
    }

    @Throws(Exception::class)
    fun postShopOrderSync(shopOrder: ShopOrder?): ShopOrder {
        // The request wraps the given order with null as its first field.
        val shopOrderRequest = ShopOrderRequest(null, shopOrder)
        val response = urbiApi.postShop(shopOrderRequest, null).execute()
        if (!response.isSuccessful) {
            val error = HelperNetwork.manageErrorRetrofit(response, context, 0, "")
            throw UrbiException(error)
        }
        // A successful response that lacks a body or an order ends in a NullPointerException, not
        // an UrbiException.
        return response.body()!!.order!!
    }

    @Throws(Exception::class)
    fun postShopOrderProcessSync(shopOrder: ShopOrder, paymentMode: Any, discountCode: String?): ShopOrder {
        // The discount code is added only when it is non-null, so the key is left out rather than
        // sent as null. For example, ("card", null) sends just {"paymentMode": "card"}.
        val map = HashMap<String, Any>()
        map["paymentMode"] = paymentMode
        if (discountCode != null) {
            map["discountCode"] = discountCode
        }
        val response = urbiApi.postShopProcessor(shopOrder.id.toString(), map, null).execute()
        val shopOrderProcess: ShopOrder
        if (!response.isSuccessful) {
            val error = HelperNetwork.manageErrorRetrofit(response, context, 0, "")
            // Only errors that carry scaData are turned into a result. A null error or one without
            // scaData is thrown.
            if (error?.scaData == null) {
                throw UrbiException(error)
            } else {
                // an SCA challenge comes back as an error; the order carries its client secret instead
                shopOrder.clientSecret = error.scaData?.secret1
                // The caller's own order object is returned, now holding the client secret,
                // instead of an order from the server.
                shopOrderProcess = shopOrder
            }
        } else {
            // On success, the server's order replaces the input object.
            shopOrderProcess = response.body()?.order!!
        }
        return shopOrderProcess
    }

    @Throws(Exception::class)
    fun getShopOrderProcessStatusSync(orderId :String?): ShopOrder {
        // A null orderId fails with a NullPointerException before any request is made.
        val response = urbiApi.postShopOrderStatus(orderId!!, null).execute()
        if (!response.isSuccessful) {
            val error = HelperNetwork.manageErrorRetrofit(response, context, 0, "")
            throw UrbiException(error)
        }
        return response.body()?.order!!
    }

    @Throws(Exception::class)
    fun postCancelShopOrder(orderId: String?): ShopOrder {
        // Apart from calling the cancel endpoint, this follows the same flow as the status call
        // above.
        val response = urbiApi.postCancelOrder(orderId!!, null).execute()
        if (!response.isSuccessful) {
            val error = HelperNetwork.manageErrorRetrofit(response, context, 0, "")
            throw UrbiException(error)
        }
        return response.body()?.order!!
    }

    @Throws(Exception::class)
    fun deletePaymentMode(id: String?): JSONObject? {
        // A null id throws before any request is made. The parsed JSON body is returned as is and
        // may be null.
        val response = urbiApi.deletePaymentV3(id!!, null).execute()
        if (!response.isSuccessful) {
            val error = HelperNetwork.manageErrorRetrofit(response, context, 0, "")
            throw UrbiException(error)
        }
        return response.body()
    }

    companion object {

        /**
         * The logging tag is the class's canonical name, typed as nullable because canonicalName
         * can be null.
         */
        val LOG_TAG: String? = ShopNetwork::class.java.canonicalName
    }

    /**
     * The arguments are passed straight to the api with a null last argument, and the caller
     * decides how to run the result.
     */
    fun checkShopItemStatusV3(orderId: String?) = urbiApi.checkShopOrderStatusV3(orderId!!, null)

    /**
     * Both arguments are forced non-null, so passing null for either throws before the api is
     * reached.
     */
    fun getShopItemsByProvider(provider: String?, currentOnly: Boolean?) = urbiApi.getShopItemsByProvider(provider!!, currentOnly!!, null)

    fun getShopItemById(id: Int) = urbiApi.getShopItemById(id, null)

    // the payment mode sent along is flagged for the new Stripe account
    fun postProcessOrder(orderId: String?, jwt: String?, shopPaymentModeRequest: ShopPaymentModeRequest?) = urbiApi.processOrder(orderId!!, shopPaymentModeRequest?.let { it.copy(paymentMode = it.paymentMode?.apply { onNewStripeAccount = true }) }, jwt)

    /**
     * Unlike the blocking methods, which pass null, this forwards the caller's jwt as the last
     * argument.
     */
    fun placeOrder(jwt: String?, shopOrderRequest: ShopOrderRequest?) = urbiApi.placeOrderV3(shopOrderRequest!!, jwt)

    fun getOrderByProviderTxId(paymentProvider: PaymentModeProvider, transactionId: String, jwt :String?) = urbiApi.getOrderByProviderTxId(paymentProvider, transactionId, jwt)

    @Throws(Exception::class)
    fun checkVouchersSync(provider: String, code: String, shopItemType: ShopItemType?, price: Double? = null): VoucherResponse? {
        val map = HashMap<String, Any>()
        shopItemType?.let {
            map["shopItemType"] = it
        }
        price?.let {
            map["price"] = it
        }
        // This call takes no trailing null argument, unlike the other blocking calls.
        val response = urbiApi.checkVouchers(provider, code, map).execute()
        if (!response.isSuccessful) {
            val error = HelperNetwork.manageErrorRetrofit(response, context, 0, "")
            throw UrbiException(error)
        }
        return response.body()
    }

    @Throws(UrbiException::class, IOException::class)
    fun postSetupIntetOldCard(token: String): PaymentMode? {
        // The token is the only argument sent, and a successful response with no body returns
        // null.
        val response = urbiApi.postSetupIntentOldCard(token).execute()
        if (!response.isSuccessful) {
            val error = HelperNetwork.manageErrorRetrofit(response, context, 0, "")
            throw UrbiException(error)
        }
        return response.body()
    }

    suspend fun postShopList(dispatcher: CoroutineDispatcher, cityId: String?) : ResultWrapper<ShopItemTypesResponse> {
        // safeApiCall moves the request onto the given dispatcher and wraps its result or failure
        // in a ResultWrapper.
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            urbiApi.postShop(cityId)
        }
    }

    suspend fun postShopOrderDetail(dispatcher: CoroutineDispatcher, orderId: String?) : ResultWrapper<ShopOrderResponse> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            urbiApi.postShopOrderDetail(orderId)
        }
    }

    suspend fun postVoucherRedeemCode(dispatcher: CoroutineDispatcher, providerId: String, code: String?) : ResultWrapper<JSONObject> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            urbiApi.voucherRedeemCode(providerId, code)
        }
    }

    suspend fun getShopItemsById(dispatcher: CoroutineDispatcher, idShopItemTypeIds: List<String>) : ResultWrapper<List<ShopItemType>> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            // The ids are sent as one comma-separated string. For example, ["3", "7"] becomes
            // "3,7", and an empty list sends an empty string.
            val shopItemTypeString = idShopItemTypeIds.joinToString(",")
            urbiApi.getShopItemsMultipleById(shopItemTypeString)
        }
    }

    /**
     * This suspend overload takes the id as a String, while the one-line version above takes an
     * Int.
     */
    suspend fun getShopItemById(dispatcher: CoroutineDispatcher, itemsId: String) : ResultWrapper<ShopItemType> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            urbiApi.getShopItemById(itemsId)
        }
    }

    suspend fun postVoucherActive(dispatcher: CoroutineDispatcher, provider: String, voucher: String) : ResultWrapper<JSONObject> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            // The provider and the voucher code are sent under fixed field names.
            urbiApi.postVoucherActive(hashMapOf("provider" to provider, "code" to voucher))
        }
    }


}
