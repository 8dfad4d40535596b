/*
 * Exposes local storage, sign-up and sign-in, Firebase session and remote API operations behind
 * one class as RxJava Observables. Local values such as trip planning, referral codes, deep link
 * data and dialog data pass straight to localDataSource. Many remote calls go through
 * dataDataSource or authDataSource and then onErrorCheckRetrofitException. Several flows first
 * read the stored user from localDataSource to get an id for the remote call, and some write the
 * user they get back into local storage. Single ride requests are looked up in the EARequests
 * singleton cache before the remote endpoint is called.
 */
package it.talvelix.data.repository

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import it.talvelix.activities_commesse.Commessa
import it.talvelix.data.model.ActiveLoyalty
import it.talvelix.data.model.AddOrUpdateFavoriteRequest
import it.talvelix.data.model.BizDeepLinkData
import it.talvelix.data.model.BizRedeemCodeRequest
import it.talvelix.data.model.BraintreePayPalRequest
import it.talvelix.data.model.CardRequest
import it.talvelix.data.model.DeleteCardRequest
import it.talvelix.data.model.DriverAnomalyCommentRequest
import it.talvelix.data.model.EmptyResponse
import it.talvelix.data.model.ExtinguishDebtResponse
import it.talvelix.data.model.ExtinguishRequest
import it.talvelix.data.model.FavoriteAddressRideData
import it.talvelix.data.model.KnownCards
import it.talvelix.data.model.Loyalties
import it.talvelix.data.model.Loyalty
import it.talvelix.data.model.PagaAlVoloAddEmailRequest
import it.talvelix.data.model.PagaAlVoloFeedbackRequest
import it.talvelix.data.model.PagaAlVoloPaymentDataRequest
import it.talvelix.data.model.PagaAlVoloPaymentDataResponse
import it.talvelix.data.model.PagaAlVoloRequest
import it.talvelix.data.model.PartnerDeepLinkData
import it.talvelix.data.model.PayPalDeleteRequest
import it.talvelix.data.model.PaymentAccount
import it.talvelix.data.model.PickupData
import it.talvelix.data.model.ProfileEnterprise
import it.talvelix.data.model.ProfileEnterpriseRequest
import it.talvelix.data.model.ProfileEnterpriseRequestForDelete
import it.talvelix.data.model.Promotion
import it.talvelix.data.model.QrDriverDataResponse
import it.talvelix.data.model.Referral
import it.talvelix.data.model.RemoveFavoriteRequest
import it.talvelix.data.model.RequestWithPaymentIntent
import it.talvelix.data.model.BancomatPayRequest
import it.talvelix.data.model.BancomatPayResponse
import it.talvelix.data.model.SatispayDeleteRequest
import it.talvelix.data.model.SatispayRequest
import it.talvelix.data.model.SatispayResponse
import it.talvelix.data.model.SavedUser
import it.talvelix.data.model.SavedUserResponse
import it.talvelix.data.model.SelectedPayment
import it.talvelix.data.model.SendSmsRequest
import it.talvelix.data.model.SendSmsResponse
import it.talvelix.data.model.ShareTripResponse
import it.talvelix.data.model.SocialNumber
import it.talvelix.data.model.SubscriberTTModel
import it.talvelix.data.model.TermsAndConditionsRequest
import it.talvelix.data.model.TextualFeedbackRequest
import it.talvelix.data.model.ToggleProfileEnterprise
import it.talvelix.data.model.Tokens
import it.talvelix.data.model.TripPlanning
import it.talvelix.data.model.UpdateCommessaRequest
import it.talvelix.data.model.UserRequest
import it.talvelix.data.model.UserResponse
import it.talvelix.data.model.VDCValidationResponse
import it.talvelix.data.model.Voucher
import it.talvelix.data.model.VoucherRequest
import it.talvelix.data.source.AuthDataSource
import it.talvelix.data.source.DataDataSource
import it.talvelix.data.source.FirebaseAuthSource
import it.talvelix.data.source.GpsDataSource
import it.talvelix.data.source.ImgDataSource
import it.talvelix.data.source.LocalDataSource
import it.talvelix.data.source.exception.onErrorCheckRetrofitException
import it.talvelix.models.EAAddress
import it.talvelix.models.EARequest
import it.talvelix.models.EARequests
import it.talvelix.models.EAUser
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Takes its sources through the constructor. localDataSource is internal rather than private, so
 * other code in the same module can reach local storage through this instance.
 */
class DraleliaRepository(
    private val dataDataSource: DataDataSource,
    private val authDataSource: AuthDataSource,
    private val gpsDataSource: GpsDataSource,
    private val imgDataSource: ImgDataSource,
    internal val localDataSource: LocalDataSource,
    private val firebaseAuthSource: FirebaseAuthSource
) {

    fun setToken(tokens: Tokens): Observable<String> {
        return localDataSource.setToken(tokens)
    }

    fun setTripPlanning(tripPlanning: TripPlanning): Observable<TripPlanning> {
        return localDataSource.setTripPlanning(tripPlanning)
    }

    fun getTripPlanning(): Observable<TripPlanning> {
        return localDataSource.getTripPlanning()
    }

    fun clearTripPlanning(): Observable<Boolean> {
        return localDataSource.clearTripPlanning()
    }

    fun isTripPlanningSetToShowDialog(): Observable<Boolean> {
        // Calls the local source's differently spelled method, so searches for this flag must use
        // both names.
        return localDataSource.isTripPlanningSettedToSwowDialog()
    }

    fun isTripPlanningSetToSetAddress(): Observable<Boolean> {
        return localDataSource.isTripPlanningSettedToSetAddress()
    }

    fun setTripPlanningSetToSetAddress(setAddress: Boolean): Observable<Boolean> {
        return localDataSource.setTripPlanningSettedToSetAddress(setAddress)
    }

    fun setTripPlanningToShowDialog(showDialog: Boolean): Observable<Boolean> {
        return localDataSource.setTripPlanningToShowDialog(showDialog)
    }

    fun getBannerClicked(): Observable<Boolean> {
        return localDataSource.getBannerClicked()
    }

    fun setBannerClicked(isClicked: Boolean): Observable<Boolean> {
        return localDataSource.setBannerClicked(isClicked)
    }

    fun getReferral(): Observable<Referral> {
        // Reads the user id from local storage and fetches the referral for it; concatMap handles
        // one id at a time, in the order the ids arrive.
        return localDataSource.getUserId().concatMap { uid ->
            dataDataSource.getReferral(uid).map { it.referral }
        }
    }
    fun getReferralCode(): Observable<String> {
        return localDataSource.getReferralCode()
    }

    fun clearReferralCode(): Observable<Boolean> {
        return localDataSource.clearReferralCode()
    }

    fun setReferralCode(referralCode: String): Observable<Boolean> {
        return localDataSource.setReferralCode(referralCode)
    }

    fun getDeepLinkData(): Observable<BizDeepLinkData> {
        return localDataSource.getDeepLinkData()
    }

    fun clearDeepLinkData(): Observable<Boolean> {
        return localDataSource.clearDeepLinkData()
    }

    fun setDeepLinkData(bizDeepLinkData: BizDeepLinkData): Observable<Boolean> {
        return localDataSource.setDeepLinkData(bizDeepLinkData)
    }

    fun getPartnerDeepLinkData(): Observable<PartnerDeepLinkData> {
        return localDataSource.getPartnerDeepLinkData()
    }

    fun clearPartnerDeepLinkData(): Observable<Boolean> {
        return localDataSource.clearPartnerDeepLinkData()
    }

    fun setPartnerDeepLinkData(partnerDeepLinkData: PartnerDeepLinkData): Observable<Boolean> {
        return localDataSource.setPartnerDeepLinkData(partnerDeepLinkData)
    }

    fun validateReferral(referral: String): Observable<Boolean> {
        // Errors are mapped by onErrorCheckRetrofitException before the map, so only a successful
        // response is reduced to its referral_found flag.
        return authDataSource.validateReferral(referral)
            .onErrorCheckRetrofitException()
            .map { it.referral_found }
    }

    fun validateNumber(number: String): Observable<Boolean> {
        return authDataSource.validateNumber(number)
            .onErrorCheckRetrofitException()
            .map { it.number_exist }
    }

    fun signup(userRequest: UserRequest): Observable<UserResponse> {
        // Sign-up and sign-in both hand any trip_planning in the response to
        // localDataSource.setTripPlanning and then emit the unchanged response; a response without
        // trip_planning skips that call.
        return authDataSource.signup(userRequest)
            .map {
                it?.trip_planning?.apply { localDataSource.setTripPlanning(this) }
                it
            }
            .onErrorCheckRetrofitException()
    }

    fun signIn(userRequest: UserRequest): Observable<UserResponse> {
        return authDataSource
            .signin(userRequest)
            .map {
                it?.trip_planning?.apply { localDataSource.setTripPlanning(this) }
                it
            }
            .onErrorCheckRetrofitException()
    }

    fun sendSms(sms: SendSmsRequest): Observable<SendSmsResponse> {
        return authDataSource
            .sendSms(sms)
            .map { SendSmsResponseValidator(it) }
            .onErrorCheckRetrofitException()
    }

    fun sendSocialNumber(uid: String, socialNumber: SocialNumber): Observable<SavedUserResponse> {
        // The next four user updates that return a SavedUserResponse go through the private
        // mapUser overload, like every user fetch in this class.
        return mapUser(dataDataSource.sendSocialNumber(uid, socialNumber))
    }

    fun sendSelectedPayment(uid: String, selectedPayment: SelectedPayment): Observable<EmptyResponse> {
        return dataDataSource.sendSelectedPayment(uid, selectedPayment)
    }

    fun sendBillingAddress(uid: String, address: PaymentAccount.BillingAddress): Observable<SavedUserResponse> {
        return mapUser(dataDataSource.sendBillingAddress(uid, address))
    }

    fun sendHomeAddress(uid: String, address: PaymentAccount.BillingAddress): Observable<SavedUserResponse> {
        return mapUser(dataDataSource.sendHomeAddress(uid, address))
    }

    fun acceptTerms(type: String, body: TermsAndConditionsRequest): Observable<SavedUserResponse> {
        return mapUser(dataDataSource.acceptTerms(type, body))
    }

    fun bizRedeem(code: String): Observable<SavedUser> {
        // Chain order: stored user id, redeem call with the code, switch to the Android main
        // thread, error mapping, conversion to SavedUser, then a write to storage. Because
        // observeOn comes first, the storage write runs on the main thread.
        return localDataSource.getUserId()
            .concatMap { userId -> mapUser(dataDataSource.callBizRedeem(userId, BizRedeemCodeRequest(code))) }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorCheckRetrofitException()
            .map { BizRedeemUserMapper(it) }
            .doOnNext { localDataSource.setUserInStorage(it) }
    }

    fun getUser(): Observable<SavedUser> {
        // Fetches the remote user and converts it with SavedUserFromResponse. Each result is
        // written to local storage on the main thread, so callers of getUserInStorage see it
        // afterwards.
        return getUserInternal()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorCheckRetrofitException()
            .map { SavedUserFromResponse(it) }
            .doOnNext { localDataSource.setUserInStorage(it) }
    }

    fun getUserInStorage(forceDownload: Boolean = false): Observable<EAUser> {
        // With forceDownload true, the user is first downloaded and stored by getUser, and each
        // download is then followed by a read of the stored EAUser. With false, or by default,
        // only local storage is read and no network call is made.
        return if (forceDownload) getUser().flatMap { localDataSource.getUserInStorage() } else localDataSource.getUserInStorage()
    }

    fun updateUser(userRequest: UserRequest): Observable<UserResponse> {
        // When the update succeeds and the response has non-null info, that info is also written
        // to the local user. A response without info is emitted without touching storage.
        return dataDataSource.updateUser(userRequest).onErrorCheckRetrofitException().doOnNext { userResponse ->
            userResponse.info?.apply {
                localDataSource.updateLocalUser(this)
            }
        }
    }

    fun callReviewsRefuse(uid: String): Observable<Void> {
        return dataDataSource.callReviewsRefuse(uid).toObservable<Void>().onErrorCheckRetrofitException()
    }

    fun callReviewsMarket(uid: String): Observable<Void> {
        return dataDataSource.callReviewsMarket(uid).toObservable<Void>().onErrorCheckRetrofitException()
    }

    fun saveDialogData(type: Int, title: String, msg: String, data: String?): Observable<Map<String, String>> {
        // Dialog data is stored per integer type, so saving, reading and clearing with the same
        // type act on the same entry.
        return localDataSource.saveDialogData(type, title, msg, data)
    }

    fun getDialogData(type: Int): Observable<Map<String, String>> {
        return localDataSource.getDialogData(type)
    }

    fun clearDialogData(type: Int): Observable<Boolean> {
        return localDataSource.clearDialogData(type)
    }

    fun extinguishDebt(pid: String, request: ExtinguishRequest): Observable<ExtinguishDebtResponse> {
        return dataDataSource.extinguishDebt(pid, request).onErrorCheckRetrofitException()
    }

    fun confirmPayment(rid: String): Observable<RequestWithPaymentIntent> {
        // A confirmed or settled payment is converted into a RequestWithPaymentIntent after error
        // mapping.
        return dataDataSource.confirmPayment(rid).onErrorCheckRetrofitException().map { ConfirmPaymentMapper(it) }
    }

    fun settlePayment(rid: String, request: ExtinguishRequest): Observable<RequestWithPaymentIntent> {
        return dataDataSource.settlePayment(rid, request).onErrorCheckRetrofitException().map { SettlePaymentFunction(it) }
    }

    fun getSatispayPreAuth(satispayRequest: SatispayRequest): Observable<SatispayResponse> {
        // Uses the stored user without a download, because forceDownload defaults to false. The
        // user's id goes to the pre-auth call, and each response is passed to
        // SatispayPreAuthUpdater, which is given this repository.
        return getUserInStorage().flatMap { user ->
            dataDataSource.getSatispayPreAuth(user.id, satispayRequest).concatMap(SatispayPreAuthUpdater(this))
        }.onErrorCheckRetrofitException()
    }

    // polls the user until it has a stripe id, giving up after `time` attempts
    fun getUserForSatispayPreAuth(time: Int): Observable<SavedUser> {
        // count and skip are created once per call of this method and captured by the stream, so
        // they are not reset if the returned Observable is subscribed again.
        var count = 0
        var skip = false
        // getUser downloads and stores the user once; for each result, polling then starts on the
        // raw remote user.
        return getUser().flatMap {
            getUserInternal().map {
                // repeatWhen subscribes again 500 ms after each fetch completes, so the remote
                // user is fetched over and over until take(1) disposes the chain.
                SavedUserForSatispay(it)
            }.repeatWhen { completed ->
                completed.delay(500, TimeUnit.MILLISECONDS)
            }.skipWhile { user ->
                count++
                if (count > time) {
                    // Once the attempt count passes time, skip stays true and the next user is
                    // emitted whether or not it has a stripe id. For example, with time = 3, three
                    // users without a stripe id are dropped and the fourth is emitted.
                    skip = true
                }
                // A user is dropped only while the limit has not been reached and it has no stripe
                // id; the first user that is not dropped is taken by take(1), which ends the
                // polling.
                !skip && !user.hasStripeId
            }
        }.take(1).onErrorCheckRetrofitException()
    }

    private fun getUserInternal(): Observable<SavedUserResponse> {
        // Fetches the current remote user with no error mapping or thread switch of its own;
        // callers add those.
        return mapUser(dataDataSource.getUser())
    }

    private fun mapUser(userResource: Observable<SavedUserResponse>): Observable<SavedUserResponse> {
        // Applies the companion mapUser to each response. That function returns its argument, so
        // the values pass through as they came.
        return userResource.map { mapUser(it) }
    }

    fun hasValidFirebaseSession(): Observable<Boolean> {
        return firebaseAuthSource.hasValidSession()
    }

    fun firebaseLogout(): Observable<Boolean> {
        return firebaseAuthSource.logout()
    }

    fun saveCreditCard(cardRequest: CardRequest): Observable<PaymentAccount> {
        // The response must carry info.payment_account. If it does, the local user is updated from
        // info, and that update's result is turned into the emitted account by
        // SaveCreditCardAccountFunction.
        return dataDataSource.saveCreditCard(cardRequest).concatMap {
            it.info?.payment_account?.let { paymentAccount ->
                localDataSource.updateLocalUser(it.info).map {
                    SaveCreditCardAccountFunction(paymentAccount)(it)
                }
            } ?: throw IllegalArgumentException("missing payment_account")
        }.onErrorCheckRetrofitException()
    }

    fun deleteCreditCard(cardId: String): Observable<Boolean> {
        // The customer id comes from the stored user, not from a download. It is sent together
        // with cardId, and the delete response is reduced to a Boolean by
        // DeleteCreditCardResultMapper.
        return localDataSource.getUserInStorage()
                .map { DeleteCreditCardCustomerIdMapper(it) }
                .flatMap { dataDataSource.deleteCreditCard(DeleteCardRequest(it, cardId)) }
                .map { DeleteCreditCardResultMapper(it) }
                .onErrorCheckRetrofitException()
    }

    fun deleteSubscriberTT(): Observable<SavedUser> {
        // After the remote change, the returned user is written back to local storage before error
        // mapping is applied.
        return localDataSource.getUserInStorage()
                .map { DeleteSubscriberTTIdMapper(it) }
                .flatMap { dataDataSource.deleteSubscriberTT(it) }
                .map { DeleteSubscriberTTUserMapper(it) }
                .doOnNext { localDataSource.setUserInStorage(it) }
                .onErrorCheckRetrofitException()
    }

    fun addSubscriberTT(subscriptionTT: SubscriberTTModel): Observable<SavedUser> {
        return localDataSource.getUserInStorage()
                .map { AddSubscriberTTIdMapper(it) }
                .flatMap { dataDataSource.addSubscriberTT(it, subscriptionTT) }
                .map { AddSubscriberTTUserMapper(it) }
                .doOnNext { localDataSource.setUserInStorage(it) }
                .onErrorCheckRetrofitException()
    }

    fun getBraintreeToken(): Observable<String> {
        // BraintreeTokenInfo is passed as the mapping function itself rather than wrapped in a
        // lambda.
        return dataDataSource.getBraintreeToken().map(BraintreeTokenInfo).onErrorCheckRetrofitException()
    }

    fun addPayPal(payPalRequest: BraintreePayPalRequest): Observable<PaymentAccount.Paypal> {
        // Emits only the paypal part of the response's info.
        return dataDataSource.addPayPal(payPalRequest).map { it.info.paypal }.onErrorCheckRetrofitException()
    }

    fun removePayPal(): Observable<Boolean> {
        // Like removeSatispay below, this takes the customer id from the stored user, sends a
        // delete request built from it and turns the response into a Boolean.
        return localDataSource.getUserInStorage()
            .map { PayPalCustomerIdFunction(it) }
            .flatMap { dataDataSource.removePaypal(PayPalDeleteRequest(it)) }
            .map { PayPalDeleteResponseValidator(it) }
            .onErrorCheckRetrofitException()
    }

    fun addBancomatPay(request: BancomatPayRequest): Observable<BancomatPayResponse> {
        return dataDataSource.addBancomatPay(request).onErrorCheckRetrofitException()
    }

    fun removeSatispay(): Observable<Boolean> {
        return localDataSource.getUserInStorage()
            .map { SatispayCustomerIdFunction(it) }
            .flatMap { dataDataSource.removeSatispay(SatispayDeleteRequest(it)) }
            .map { SatispayResponseValidator(it) }
            .onErrorCheckRetrofitException()
    }

    fun redeemVoucher(voucherRequest: VoucherRequest): Observable<Voucher> {
        // Emits only the info part of the voucher response.
        return dataDataSource.redeemVoucher(voucherRequest).map { it.info }.onErrorCheckRetrofitException()
    }


    fun setFirebaseVerificationId(verificationId: String): Observable<String>{
        // Delegates to the local source's differently spelled verification-id methods.
        return localDataSource.setFirebaaseVerificationId(verificationId)
    }

    fun getFirebaseVerificationId(): Observable<String>{
        return localDataSource.getFirebaaseVerificationId()
    }

    fun getMaskedNumberForCall(pid: String, cid: String, fromAnomaly: Boolean): Observable<String> {
        // Emits only driverPublicNumber from the masked number response, after error mapping.
        return dataDataSource.getMaskedNumberForCall(pid, cid, fromAnomaly).onErrorCheckRetrofitException().map { it.driverPublicNumber }
    }


    fun getEnterprise(vatNumber: String): Observable<ProfileEnterprise> {
        // Takes the client id from the stored user through EnterpriseUserId and passes each
        // enterprise response through ValidatedEnterprise.
        return localDataSource.getUserInStorage()
            .map { EnterpriseUserId(it) }
            .flatMap { cid -> dataDataSource.getEnterprise(cid, vatNumber).map { ValidatedEnterprise(it) } }
    }

    fun saveBusinessProfile(profileEnterpriseRequest: ProfileEnterpriseRequest): Observable<Boolean> {
        return localDataSource.getUserInStorage()
            .map { BusinessProfileIdFunction(it) }
            .flatMap { cid -> dataDataSource.saveBusinessProfile(profileEnterpriseRequest).map { BusinessProfileResponseValidator(it) } }
            .onErrorCheckRetrofitException()
    }

    fun updateBusinessProfile(profileEnterpriseRequest: ProfileEnterpriseRequest): Observable<Boolean> {
        return localDataSource.getUserInStorage()
            .map { UpdateBusinessProfileIdFunction(it) }
            .flatMap { cid -> dataDataSource.updateBusinessProfile(cid, profileEnterpriseRequest.vat_number ?: "", profileEnterpriseRequest).map { UpdateBusinessProfileResponseValidator(it) } }
            .onErrorCheckRetrofitException()
    }

    fun deleteBusinessProfile(profileEnterpriseRequestForDelete: ProfileEnterpriseRequestForDelete): Observable<Boolean> {
        return localDataSource.getUserInStorage()
            .map { DeleteBusinessProfileIdMapper(it) }
            .flatMap { cid -> dataDataSource.deleteBusinessProfile(profileEnterpriseRequestForDelete).map { DeleteBusinessProfileStatusMapper(it)} }
            .onErrorCheckRetrofitException()
    }

    fun toggleBindBusinessPaymentProfile(ppid: String, paid: String, urlContext: String, action: String): Observable<Boolean> {
        return dataDataSource.toggleBindBusinessPaymentProfile(urlContext, action, ToggleProfileEnterprise(paid, ppid)).map { ToggleBindBusinessProfileResponseValidator(it) }.onErrorCheckRetrofitException()
    }



    /**
     * A getter, so each read builds a new history request. It asks for the listed fields with the
     * other two arguments null. The field list matches the one in getActiveRequestFromRemote, so a
     * change to one should be made to both.
     */
    val requestHistory: Observable<List<EARequest>>
        get() = dataDataSource.getRequestHistory("simple_id,external_id,state,creation,repeat,location,start_pt,end_pt,pickup_point,request_date,due_date,due_date_r,flag,passenger,promo,ride,ride_flag,payment,reason,receipt_url,invoice_url,product,last_update,sharing,shared,extra,anomaly,tip,position_state,voucher_code,time_cancellable,time_accepted,goods_delivery,wayPoints,mode,can_always_cancel,penalityAmount,state_title,state_subtitles,timezone,promotion_name,no_taxi,not_done,comment_enabled,comment_left,company,pickup_point,time_arrived,waiting_time,term_condition_text,term_condition_url,reasonUserCancellation, service_dialog, show_back_button", null,null)

    private fun getActiveRequestFromRemote(reqId: String): Observable<EARequest> {
        val fields = "simple_id,external_id,state,creation,repeat,location,start_pt,end_pt,pickup_point,request_date,due_date,due_date_r,flag,passenger,promo,ride,ride_flag,payment,reason,receipt_url,invoice_url,product,last_update,sharing,shared,extra,anomaly,tip,position_state,voucher_code,time_cancellable,time_accepted,goods_delivery,wayPoints,mode,can_always_cancel,penalityAmount,state_title,state_subtitles,timezone,promotion_name,no_taxi,not_done,comment_enabled,comment_left,company,pickup_point,time_arrived,waiting_time,term_condition_text,term_condition_url,reasonUserCancellation, service_dialog, show_back_button"
        // The response is flattened into single items, and only those that GetActiveRequestFilter
        // accepts for reqId pass. If none match, the Observable completes without emitting.
        return dataDataSource.getActiveRequest(fields, reqId)
            .flatMapIterable { GetActiveRequestListMapper(it)}
            .filter { GetActiveRequestFilter(reqId)(it) }
            .map { GetActiveRequestStorer(it) }
    }

    fun triggerRequest(reqId: String): Observable<EARequest> {
        return dataDataSource.triggerRequest(reqId)
            .map { TriggerRequestFunction(it) }
    }

    fun getRequestFromHistory(reqId: String): Observable<EARequest> {
        // Downloads the full history on every call and keeps only entries whose id equals reqId;
        // an unknown id gives a stream that completes empty.
        return requestHistory.flatMapIterable { it }.filter { it.id == reqId }
    }

    fun getRequest(reqId: String): Observable<EARequest> {
        // defer moves the cache check to subscription time, so each subscriber sees the cache as
        // it is then and not as it was when getRequest was called.
        return Observable.defer {
            val cachedRequest = EARequests.getInstance().getRequest(reqId)
            // A cached request is emitted at once with no network call; otherwise the active
            // request is fetched from the remote source.
            if (cachedRequest != null) { Observable.just(cachedRequest) }
            else {
                getActiveRequestFromRemote(reqId)
            }
        }
    }

    fun pollActiveRequestRequest(reqId: String, intervalInSeconds: Long): Observable<EARequest> {
        // interval emits first after one full interval, not at once, and switchMap drops a fetch
        // that is still running when the next tick comes. With 5 seconds, fetches start at 5 s, 10
        // s and so on; a fetch still running at 10 s is discarded.
        return Observable.interval(intervalInSeconds, TimeUnit.SECONDS).switchMap { getActiveRequestFromRemote(reqId) }
    }

    fun shareTrip(requestId: String): Observable<ShareTripResponse> {
        return dataDataSource.shareRequestTrip(requestId)
    }

    fun trigger(requestId: String): Observable<ShareTripResponse> {
        // Calls the same share endpoint as shareTrip with the same argument.
        return dataDataSource.shareRequestTrip(requestId)
    }

    fun validateVDCCode(code: String): Observable<VDCValidationResponse> {
        return dataDataSource.validateVDCCode(code)
    }

    fun deactivateUser(): Observable<Unit> {
        // The response body is discarded and mapped to Unit, so callers only see completion or an
        // error.
        return dataDataSource.deactivateUser().map { }
    }

    fun getPromotion(id: String? = null): Observable<Promotion> {
        // A null id is sent as the literal "generic".
        return dataDataSource.getPromotion(id ?: "generic")
    }

    fun fallbackFleetGroup(reqId: String, fleetGroupId: String): Observable<Unit> {
        return dataDataSource.fallbackFleetGroup(reqId, fleetGroupId).map { }
    }

    fun getDriverDataFromQr(qr: String): Observable<QrDriverDataResponse> {
        return dataDataSource.getDriverDataFromQr(qr)
    }
    
    fun getPaymentDataForPagaAlVolo(body: PagaAlVoloPaymentDataRequest) : Observable<PagaAlVoloPaymentDataResponse> {
        return dataDataSource.getPaymentDataForPagaAlVolo(body)
    }
    fun pagaAlVolo(paymentId: String, body: PagaAlVoloRequest): Observable<RequestWithPaymentIntent> {
        return dataDataSource.pagaAlVolo(paymentId, body)
    }
    
    fun pagaAlVoloFeedback(paymentId: String, body: PagaAlVoloFeedbackRequest): Observable<EmptyResponse> {
        return dataDataSource.pagaAlVoloFeedback(paymentId, body)
    }
    
    fun textualFeedback(verb: String, feedbackUrl: String, body: TextualFeedbackRequest): Observable<EmptyResponse> {
        // The verb is upper-cased with the default locale, so "post" selects POST. Any verb other
        // than POST or PUT throws UnsupportedOperationException right away, during this call,
        // rather than as an error on the stream.
        return when (verb.toUpperCase(Locale.getDefault())){
            "POST" -> dataDataSource.postTextualFeedback(feedbackUrl, body)
            "PUT" -> dataDataSource.putTextualFeedback(feedbackUrl, body)
            else -> throw UnsupportedOperationException("verb $verb not definde for feedback api")
        }
    }

    fun pagaAlVoloUpdateEmail(paymentId: String, email: String): Observable<UserResponse> {
        return dataDataSource.pagaAlVoloUpdateEmail(paymentId, PagaAlVoloAddEmailRequest(email))
    }
    
    fun commentDriverAnomaly(body: DriverAnomalyCommentRequest): Observable<EmptyResponse> {
        return dataDataSource.commentDriverAnomaly(body).map { CommentDriverAnomalyMapper(body)(it) }
    }

    fun getLoyalties(): Observable<Loyalties> {
        // When Loyalties.from returns null, the !! throws a NullPointerException inside map, and
        // that error is not seen by onErrorCheckRetrofitException, which comes before map.
        return dataDataSource.getLoyalties().onErrorCheckRetrofitException().map { Loyalties.from(it)!! }
    }

    fun getLoyalty(id: String): Observable<Loyalty> {
        return dataDataSource.getLoyalty(id).onErrorCheckRetrofitException().map { Loyalty.from(it)!! }
    }

    fun saveLoyalty(id: String, code: String, active: Boolean, extraFields: Map<String, JsonElement>?): Observable<ActiveLoyalty> {
        // The body is built right away, before subscription, from id, code, the active flag and
        // any extra fields.
        val body = prepareEditOrAddLoyaltyBody(id, code, active, extraFields)
        return dataDataSource.saveLoyalty(body).onErrorCheckRetrofitException().map { SaveLoyaltyFunction(it) }
    }

    fun activateLoyalty(id: String): Observable<ActiveLoyalty> {
        return dataDataSource.activateLoyalty(id).onErrorCheckRetrofitException().map { ActivateLoyaltyMapper(it) }
    }

    fun updateLoyalty(id: String, code: String, extraFields: Map<String, JsonElement>?): Observable<ActiveLoyalty> {
        // No active flag is passed, so the update body has no "active" key. The result passes
        // through UpdateLoyaltyFunction and then through an analytics function bound to id.
        val body = prepareEditOrAddLoyaltyBody(id, code, extraFields = extraFields)
        return dataDataSource.updateLoyalty(body).onErrorCheckRetrofitException().map { UpdateLoyaltyFunction(it) }.map { UpdateLoyaltyAnalyticsFunction(id)(it) }
    }

    fun deleteLoyalty(id: String): Observable<EmptyResponse> {
        // Each delete response is handed to a handler built with the loyalty id, after error
        // mapping.
        return dataDataSource.deleteLoyalty(id).onErrorCheckRetrofitException().map {
            DeleteLoyaltyHandler(id)(it)
        }
    }

    /**
     * Builds a Gson JsonObject. For example, id "a", code "b", active null and extraFields {"x":
     * 1} give {"id":"a","code":"b","x":1}.
     */
    private fun prepareEditOrAddLoyaltyBody(id: String, code: String, active: Boolean? = null, extraFields: Map<String, JsonElement>?): JsonObject {
        return JsonObject().apply {
            add("id", JsonPrimitive(id))
            add("code", JsonPrimitive(code))
            // "active" is added only when it is not null, so updates that leave it out do not send
            // the key.
            active?.let {
                add("active", JsonPrimitive(it))
            }
            extraFields?.let {
                // Extra fields are added last, and JsonObject.add replaces an existing member, so
                // an extra field named "id", "code" or "active" overwrites the value set above.
                it.forEach{ entry -> add(entry.key, entry.value) }
            }
        }
    }

    fun getCommesse(selectedLabel: String?): Observable<ArrayList<Commessa>> {
        // The user id comes from the stored user. Errors are mapped right after the remote call,
        // so the label filter and the name sort only run on successful results.
        return localDataSource.getUserInStorage()
                .map { CommesseUserId(it) }
                .flatMap { uid -> dataDataSource.getCommesse(uid) }
                .onErrorCheckRetrofitException()
                .map { CommesseByLabel(selectedLabel)(it) }
                .map { SortCommesseByName(it) }
    }

    fun updateCommesse(requestId: String, commessaId: String): Observable<EARequest> {
        return dataDataSource.updateCommessa(requestId, UpdateCommessaRequest(commessaId)).map { UpdateCommesseFunction(it) }
    }

    fun getKnownCardTypes() : Observable<KnownCards> {
        // onErrorReturn replaces any failure with EmptyKnownCards, so this stream never ends in an
        // error.
        return dataDataSource.getCardTypes().map(KnownCardsFromResponse).onErrorReturn(EmptyKnownCards)
    }

    fun getPoiAt(latitude: Double, longitude: Double) : Observable<EAAddress> {
        // Converts the point of interest found at the given coordinates into an EAAddress after
        // error mapping.
        return dataDataSource.getPoiAt(latitude, longitude).onErrorCheckRetrofitException().map { EAAddressFromPoi(it) }
    }

    fun addFavoriteAddress(address: EAAddress, favoriteAddressRideData: FavoriteAddressRideData?): Observable<EAUser> {
        val addFavoriteRequest = AddOrUpdateFavoriteRequest.add(address, favoriteAddressRideData)
        // The add request is built from the address and optional ride data. The returned user goes
        // through updateRealmUser and then through a mapper bound to the added address.
        return updateRealmUser(dataDataSource.addFavoriteAddress(addFavoriteRequest).onErrorCheckRetrofitException())
                .map { AddFavoriteAddressMapper(address)(it) }
    }

    fun updateFavoriteAddress(address: EAAddress): Observable<EAUser> {
        val addFavoriteRequest = AddOrUpdateFavoriteRequest.update(address)
        return updateRealmUser(dataDataSource.updateFavoriteAddress(addFavoriteRequest).onErrorCheckRetrofitException())
    }

    fun deleteFavoriteAddress(addressId: String, favoriteAddressRideData: FavoriteAddressRideData?): Observable<EAUser> {
        // With no ride data, the request id and address index are sent as null and only addressId
        // identifies the favorite.
        val deleteFavoriteRequest = RemoveFavoriteRequest(addressId, favoriteAddressRideData?.requestId, favoriteAddressRideData?.addressIndex)
        return updateRealmUser(dataDataSource.deleteFavoriteAddress(deleteFavoriteRequest).onErrorCheckRetrofitException())
                .map { DeleteFavoriteAddressMapper(it) }
    }

    fun getPickupData(pickupId: String) : Observable<PickupData> {
        // As with the loyalty calls, a null from PickupData.fromRemote makes !! throw a
        // NullPointerException after error mapping.
        return dataDataSource.getPickupData(pickupId).onErrorCheckRetrofitException().map { PickupData.fromRemote(it)!! }
    }

    private fun updateRealmUser(source: Observable<EAUser>): Observable<EAUser> {
        // Moves the stream to the Android main thread before UpdateRealmUserFunction runs, so that
        // function always runs on the main thread.
        return source.observeOn(AndroidSchedulers.mainThread()).map { UpdateRealmUserFunction(it) }
    }

    companion object {

        /**
         * Returns the response it is given, so every user stream passed through mapUser emits the
         * same objects it received.
         */
        internal fun mapUser(response: SavedUserResponse): SavedUserResponse {
            return response
        }
    }
}
