/*
 * Exposes the ATM Milano payment-plan, order, instalment, item, renewal and ticket endpoints of
 * UrbiApi in two styles. The RxJava methods return the API's Single streams as they come (one
 * converts an Observable). The suspend methods run the matching API call through
 * HelperKotlinNetwork.safeApiCall on a dispatcher the caller supplies, and return a ResultWrapper
 * instead. Every method delegates straight to the urbiApi property inherited from BaseUrbiNetwork.
 * The class keeps no state of its own and needs no call order.
 */
package com.quaderio.android.core.network

import android.content.Context

import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.AtmMilanoCheckRenewalResponse
import com.quaderio.android.model.v3.AtmMilanoCurrentItemsResponse
import com.quaderio.android.model.v3.AtmMilanoCurrentOrdersResponse
import com.quaderio.android.model.v3.AtmMilanoPaymentPlanResponse
import com.quaderio.android.model.v3.AtmMilanoPaymentPlansResponse
import com.quaderio.android.model.v3.AtmMilanoRegistrationInfo
import com.quaderio.android.model.v3.AtmMilanoRenewalRequest
import com.quaderio.android.model.v3.AtmMilanoTicketItemsCurrentResponse
import com.quaderio.android.model.v3.PaymentInInstalments
import com.quaderio.android.model.v3.ShopOrderRequest
import com.quaderio.android.model.v3.ShopOrderResponse

import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

/**
 * Built by dependency injection; every argument goes unchanged to BaseUrbiNetwork, which supplies
 * the urbiApi that all methods here use.
 */
class ATMNetwork @Inject constructor(
    ctx: Context,
    urbiApi: UrbiApi,
    exsternalApi: ExsternalApi,
    configUtility: ConfigUtility,
    okHttpClient: OkHttpClient?,
    okHttpClientExsternal: OkHttpClient?
) : BaseUrbiNetwork(ctx, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal) {

    /**
     * Where an Rx method takes a token, it accepts a nullable jwt, while the suspend counterparts
     * below require a non-null String.
     */
    fun getPaymentPlan(jwt: String?): Single<AtmMilanoPaymentPlanResponse> = urbiApi.getPaymentPlan(jwt)

    fun getCurrentOrders(jwt: String?): Single<AtmMilanoCurrentOrdersResponse> = urbiApi.getCurrentOrders(jwt)

    /**
     * The order endpoint returns an Observable, so Single.fromObservable turns it into a Single;
     * that Single fails if the Observable completes without an item or emits more than one.
     */
    fun postPlaceOrder(jwt: String?, order: ShopOrderRequest): Single<ShopOrderResponse> =
        Single.fromObservable(urbiApi.placeOrderV3(order, jwt))

    /**
     * orderId is passed before jwt, matching the parameter order of getAtmInstalments.
     */
    fun getInstalments(jwt: String?, orderId: String): Single<PaymentInInstalments> =
        urbiApi.getAtmInstalments(orderId, jwt)

    fun getPaymentPlans(jwt: String?): Single<AtmMilanoPaymentPlansResponse> = urbiApi.getPaymentPlans(jwt)

    fun getCurrentItems(jwt: String?): Single<AtmMilanoCurrentItemsResponse> = urbiApi.getAtmCurrentItems(jwt)

    /**
     * Both renewal calls take the same itemId and AtmMilanoRenewalRequest; checking yields
     * AtmMilanoCheckRenewalResponse, while placing yields the ShopOrderResponse shared with the
     * other order calls.
     */
    fun postCheckRenewal(itemId: String, jwt: String?, request: AtmMilanoRenewalRequest): Single<AtmMilanoCheckRenewalResponse> =
        urbiApi.checkAtmRenewal(itemId, jwt, request)

    fun postPlaceRenewalOrder(itemId: String, jwt: String?, request: AtmMilanoRenewalRequest): Single<ShopOrderResponse> =
        urbiApi.placeAtmRenewalOrder(itemId, jwt, request)

    /**
     * Unlike the renewal calls on an item, this one sends no jwt; only the item id and the
     * registration info are passed.
     */
    fun postPlaceAtmOrder(itemId: String, request: AtmMilanoRegistrationInfo): Single<ShopOrderResponse> =
        urbiApi.placeAtmOrder(itemId, request)

    //COROUTINES
    suspend fun getPaymentPlanSuspend(
        dispatcher: CoroutineDispatcher,
        jwt: String
    ): ResultWrapper<AtmMilanoPaymentPlanResponse> =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.getPaymentPlanSuspend(jwt) }

    suspend fun getCurrentOrdersSuspend(
        dispatcher: CoroutineDispatcher,
        jwt: String
    ): ResultWrapper<AtmMilanoCurrentOrdersResponse> =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.getCurrentOrdersSuspend(jwt) }

    /**
     * As in the Rx version, orderId goes to the API before jwt.
     */
    suspend fun getInstalmentsSuspend(dispatcher: CoroutineDispatcher, jwt: String, orderId: String): ResultWrapper<PaymentInInstalments> =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.getAtmInstalmentsSuspend(orderId, jwt) }

    suspend fun getPaymentPlansSuspend(dispatcher: CoroutineDispatcher, jwt: String): ResultWrapper<AtmMilanoPaymentPlansResponse> =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.getPaymentPlansSuspend(jwt) }

    suspend fun getCurrentItemsSuspend(dispatcher: CoroutineDispatcher, jwt: String): ResultWrapper<AtmMilanoCurrentItemsResponse> =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.getAtmCurrentItemsSuspend(jwt) }

    suspend fun postCheckRenewalSuspend(
        dispatcher: CoroutineDispatcher,
        itemId: String,
        jwt: String,
        request: AtmMilanoRenewalRequest
    ): ResultWrapper<AtmMilanoCheckRenewalResponse> =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.checkAtmRenewalSuspend(itemId, jwt, request) }

    suspend fun postPlaceRenewalOrderSuspend(
        dispatcher: CoroutineDispatcher,
        itemId: String,
        jwt: String,
        request: AtmMilanoRenewalRequest
    ): ResultWrapper<ShopOrderResponse> =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.placeAtmRenewalOrderSuspend(itemId, jwt, request) }

    /**
     * Despite its generic name, this is the suspend form of postPlaceAtmOrder: it calls
     * placeAtmOrderSuspend with no token, not placeOrderV3.
     */
    suspend fun postPlaceOrderSuspend(
        dispatcher: CoroutineDispatcher,
        itemId: String,
        request: AtmMilanoRegistrationInfo
    ): ResultWrapper<ShopOrderResponse> =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.placeAtmOrderSuspend(itemId, request) }

    /**
     * Has no Rx counterpart here and takes no jwt; getPurchasedTickets is called with no arguments
     * inside safeApiCall like the others.
     */
    suspend fun getCurrentTicketsSuspend(dispatcher: CoroutineDispatcher): ResultWrapper<AtmMilanoTicketItemsCurrentResponse> =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.getPurchasedTickets() }

}
