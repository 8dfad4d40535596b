/*
 * Exposes user-related operations to the UI: signup and sign-in, SMS and number checks, deep-link
 * and referral data in local storage, trip-planning flags, the business profile, loyalty cards,
 * feedback and favourite addresses. Nearly every public method builds a request from its arguments
 * and hands the repository stream to the inherited addDisposable, usually together with one of the
 * resource fields below. Calls such as the referral-code save and clear pass no resource. Several
 * resources are fed by more than one method, so an observer sees results from any of them. A
 * little plain mutable state, the deep-link referral fields and a draft business profile, is kept
 * between calls and reset by clear.
 */
package it.talvelix.ui.viewmodel

import com.google.gson.JsonElement

import io.reactivex.Observable

import it.talvelix.activities_planning.AddressSelectionType
import it.talvelix.data.model.ActiveLoyalty
import it.talvelix.data.model.Address
import it.talvelix.data.model.BizDeepLinkData
import it.talvelix.data.model.DriverAnomalyCommentRequest
import it.talvelix.data.model.EmptyResponse
import it.talvelix.data.model.FavoriteAddressRideData
import it.talvelix.data.model.Loyalties
import it.talvelix.data.model.Loyalty
import it.talvelix.data.model.PagaAlVoloFeedbackRequest
import it.talvelix.data.model.PartnerDeepLinkData
import it.talvelix.data.model.PaymentAccount
import it.talvelix.data.model.ProfileEnterprise
import it.talvelix.data.model.ProfileEnterpriseRequest
import it.talvelix.data.model.ProfileEnterpriseRequestForDelete
import it.talvelix.data.model.Promotion
import it.talvelix.data.model.ReferralType
import it.talvelix.data.model.SavedUser
import it.talvelix.data.model.SavedUserResponse
import it.talvelix.data.model.SelectedPayment
import it.talvelix.data.model.SendSmsRequest
import it.talvelix.data.model.SendSmsResponse
import it.talvelix.data.model.SocialNumber
import it.talvelix.data.model.TermsAndConditionsRequest
import it.talvelix.data.model.TextualFeedbackRequest
import it.talvelix.data.model.Tokens
import it.talvelix.data.model.TripPlanning
import it.talvelix.data.model.UserRequest
import it.talvelix.data.model.UserResponse
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.models.EAAddress
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.isValidEmail
import it.talvelix.ui.view.base.Resource
import it.talvelix.ui.view.base.SingleResource

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.koin.core.KoinComponent
import org.koin.core.inject

class UserViewModel : BaseViewModel(), KoinComponent {

    /**
     * Resolved by Koin through inject(), which is lazy, so the repository is looked up on first
     * use rather than at construction.
     */
    private val appRepository: DraleliaRepository by inject()

    val savedUser = Resource<SavedUser>()
    val redeemBizCode = Resource<SavedUser>()

    val userInStorage = SingleResource<EAUser>()
    val bearerToken = SingleResource<String>()
    /**
     * Shared by signup and signIn, so an observer cannot tell from this resource alone which of
     * the two produced a response.
     */
    val userResponse = SingleResource<UserResponse>()
    /**
     * Fed by both updateUser and pagaAlVoloUpdateEmail.
     */
    val updateUserResponse = SingleResource<UserResponse>()
    /**
     * Receives the countdown values from startCountDownForResendCode, 60 down to 0.
     */
    val countDownValue = Resource<Int>()
    val isValidReferral = SingleResource<Boolean>()
    val isValidNumber = SingleResource<Boolean>()
    val userHasValidSession = SingleResource<Boolean>()
    val isFirebaseLogout = SingleResource<Boolean>()
    /**
     * Shared by saveBusinessProfile and updateBusinessProfile; nothing reaches it when
     * businessProfile is null.
     */
    val saving = SingleResource<Boolean>()
    val deleting = SingleResource<Boolean>()

    val showPlanner = SingleResource<Boolean>()
    val showSharedPlanner = SingleResource<Boolean>()
    /**
     * Fed by both setFirebaseVerificationId and getFirebaseVerificationId, so writing and reading
     * the id report through the same resource.
     */
    val verificationId = Resource<String>()
    val profileEnterprise = SingleResource<ProfileEnterprise>()
    val maskedNumber = Resource<String>()



    /**
     * Not reset by clear, unlike the referral and business fields below it.
     */
    var showSaveBtn: Boolean = false
    var deepLinkReferralType: String? = null
    var deepLinkReferralCode: String? = null
    var deepLinkReferralEmail: String? = null
    /**
     * Read by createTmpBusinessProfile as the VAT number of the draft, so it must be set before
     * that call; clear resets it to an empty string.
     */
    var businessVatNumber: String = ""
    /**
     * Draft built by createTmpBusinessProfile and read by saveBusinessProfile and
     * updateBusinessProfile, which do nothing while it is null.
     */
    var businessProfile: ProfileEnterpriseRequest? = null

    val tripPlanningSetToShowDialog = SingleResource<Boolean>()
    val tripPlanningSetToSetAddress = SingleResource<Boolean>()
    /**
     * Fed by both getTripPlanningFromLS and setTripPlanningInLS.
     */
    val tripPlanning = SingleResource<TripPlanning>()

    val disableAccountResource = SingleResource<Unit>()

    val smsVerification = SingleResource<SendSmsResponse>()
    val sendSocialNumber = Resource<SavedUserResponse>()
    val sendSelectedPayment = Resource<EmptyResponse>()
    val sendBillingAddress = SingleResource<SavedUserResponse>()
    val sendHomeAddress = SingleResource<SavedUserResponse>()
    val acceptParkingTerms = SingleResource<SavedUserResponse>()

    var deepLinkDataFromLocalStorage = Resource<BizDeepLinkData>()
    var deepLinkPartnerResource = Resource<PartnerDeepLinkData>()
    var referralCodeResource = Resource<String>()

    var promoResource = Resource<Promotion>()
    var fallbackFleetResource = Resource<Unit>()
    var pagaAlVoloFeedbackResource = Resource<EmptyResponse>()
    var textualFeedbackResource = Resource<EmptyResponse>()
    var commentDriverAnomalyResource = Resource<EmptyResponse>()

    var getAvailableLoyaltyCardsResource = Resource<Loyalties>()
    var getLoyaltyCardsResource = Resource<Loyalty>()
    /**
     * Shared by addLoyaltyCard, activateLoyaltyCard and editLoyaltyCard.
     */
    var loyaltyCardResource = Resource<ActiveLoyalty>()
    var deleteLoyaltyCardResource = Resource<EmptyResponse>()

    /**
     * Fed by both the add and the update path of addOrUpdateFavoriteAddress; each maps its result
     * to Unit so the types match.
     */
    var addedOrUpdatedFavoriteResource = SingleResource<Unit>()
    var removedFavoriteResource = SingleResource<Unit>()


    /**
     * Only delegates to clear, so starting a flow drops any referral data or business draft left
     * from an earlier one.
     */
    fun init() {
        clear()
    }

    /**
     * Resets only the plain fields; resource contents and showSaveBtn are left untouched.
     */
    fun clear() {
        deepLinkReferralType = null
        deepLinkReferralCode = null
        deepLinkReferralEmail = null
        businessVatNumber = ""
        businessProfile = null
    }

    /**
     * Stores the code through the repository with no resource, so the caller gets no result;
     * getReferralCode reads it back into referralCodeResource.
     */
    fun saveReferralCode(referralCode: String) {
        addDisposable(
            appRepository.setReferralCode(referralCode)
        )
    }

    fun getReferralCode() {
        addDisposable(
            appRepository.getReferralCode(),
            referralCodeResource
        )
    }

    fun clearReferralCode() {
        addDisposable(
            appRepository.clearReferralCode()
        )
    }

    /**
     * Stores the whole BizDeepLinkData; getReferralAllFromLocalStorage reads it back and
     * clearReferralInfo removes it.
     */
    fun saveReferralInfo(bizDeepLinkData: BizDeepLinkData) {
        addDisposable(
            appRepository.setDeepLinkData(bizDeepLinkData)
        )
    }

    fun getReferralAllFromLocalStorage() {
        addDisposable(
            appRepository.getDeepLinkData(),
            deepLinkDataFromLocalStorage
        )
    }

    fun clearReferralInfo() {
        addDisposable(
            appRepository.clearDeepLinkData()
        )
    }

    /**
     * Partner deep-link data follows the same set, get and clear pattern as the referral data
     * above.
     */
    fun savePartnerDeepLinkData(partnerDeepLinkData: PartnerDeepLinkData) {
        addDisposable(
            appRepository.setPartnerDeepLinkData(partnerDeepLinkData)
        )
    }

    fun getPartnerDeepLinkData() {
        addDisposable(
            appRepository.getPartnerDeepLinkData(),
            deepLinkPartnerResource
        )
    }

    fun clearPartnerDeepLinkData() {
        addDisposable(
            appRepository.clearPartnerDeepLinkData()
        )
    }

    /**
     * Prefix and number are wrapped in a nested SendSmsRequest.Mobile before sending, and the
     * response goes to smsVerification.
     */
    fun sendSms(prefix: String, number: String) {
        addDisposable(
            appRepository.sendSms(
                SendSmsRequest(
                    SendSmsRequest.Mobile(prefix = prefix, number = number)
                )
            ),
            smsVerification
        )
    }

    fun sendSocialNumber(uid: String, socialNumber: String) {
        addDisposable(
            appRepository.sendSocialNumber(uid, SocialNumber(socialNumber)),
            sendSocialNumber
        )
    }

    /**
     * id is nullable and is passed unchanged into SelectedPayment together with the payment type.
     */
    fun sendSelectedPayment(uid: String, type: String, id: String?) {
        addDisposable(
            appRepository.sendSelectedPayment(uid, SelectedPayment(type, id)),
            sendSelectedPayment
        )
    }

    fun sendBillingAddress(uid: String, address: PaymentAccount.BillingAddress) {
        addDisposable(
            appRepository.sendBillingAddress(uid, address),
            sendBillingAddress
        )
    }

    /**
     * Uses the same BillingAddress type as sendBillingAddress, but the home-address repository
     * call and its own resource.
     */
    fun sendHomeAddress(uid: String, address: PaymentAccount.BillingAddress) {
        addDisposable(
            appRepository.sendHomeAddress(uid, address),
            sendHomeAddress
        )
    }

    fun acceptParkingTerms(body: TermsAndConditionsRequest) {
        // The terms type is the literal lowercased, so the repository receives "parking".
        addDisposable(
            appRepository.acceptTerms("PARKING".lowercase(), body),
            acceptParkingTerms
        )
    }

    /**
     * Each call passes a fresh countdown stream to addDisposable with countDownValue.
     */
    fun startCountDownForResendCode() {
        addDisposable(
            countDown(),
            countDownValue
        )
    }

    fun getIsValidateReferral(referral: String) {
        addDisposable(
            appRepository.validateReferral(referral),
            isValidReferral
        )
    }

    fun getIsValidateNumber(number: String) {
        addDisposable(
            appRepository.validateNumber(number),
            isValidNumber
        )
    }

    fun signup(userRequest: UserRequest) {
        addDisposable(
            appRepository.signup(userRequest = userRequest),
            userResponse
        )
    }

    fun isTripPlanningSetToShowDialog() {
        addDisposable(
            appRepository.isTripPlanningSetToShowDialog(),
            tripPlanningSetToShowDialog
        )
    }

    fun isTripPlanningSetToSetAddress() {
        addDisposable(
            appRepository.isTripPlanningSetToSetAddress(),
            tripPlanningSetToSetAddress
        )
    }

    /**
     * Writes the flag to storage with no resource; isTripPlanningSetToSetAddress reads it back.
     */
    fun setTripPlanningSetToSetAddress(setAddress: Boolean) {
        addDisposable(
            appRepository.setTripPlanningSetToSetAddress(setAddress)
        )
    }

    fun setTripPlanningSetToShowDialog(showDialog: Boolean) {
        addDisposable(
            appRepository.setTripPlanningToShowDialog(showDialog)
        )
    }

    fun getTripPlanningFromLS() {
        addDisposable(
            appRepository.getTripPlanning(),
            tripPlanning
        )
    }

    /**
     * The stored value is reported through tripPlanning, the same resource used when reading it.
     */
    fun setTripPlanningInLS(tp: TripPlanning) {
        addDisposable(
            appRepository.setTripPlanning(tp),
            tripPlanning
        )
    }

    fun clearTripPlanningFromLS() {
        addDisposable(
            appRepository.clearTripPlanning()
        )
    }

    fun signIn(userRequest: UserRequest) {
        addDisposable(
            appRepository.signIn(userRequest = userRequest),
            userResponse
        )
    }

    /**
     * Stores the tokens, and the repository result is passed with bearerToken.
     */
    fun setToken(tokens: Tokens) {
        addDisposable(
            appRepository.setToken(tokens),
            bearerToken
        )
    }

    fun getUser() {
        addDisposable(
            appRepository.getUser(),
            savedUser
        )
    }

    fun redeemBizCode(code: String) {
        addDisposable(
            appRepository.bizRedeem(code = code),
            redeemBizCode
        )
    }

    /**
     * forceDownload defaults to false and is passed through unchanged to the repository.
     */
    fun getUserInStorage(forceDownload: Boolean = false) {
        addDisposable(
            appRepository.getUserInStorage(forceDownload),
            userInStorage
        )
    }

    fun updateUser(userRequest: UserRequest) {
        addDisposable(
            appRepository.updateUser(userRequest = userRequest),
            updateUserResponse
        )
    }

    fun firebaseLogout() {
        addDisposable(
            appRepository.firebaseLogout(),
            isFirebaseLogout
        )
    }

    fun setFirebaseVerificationId(firebaseVerificationId: String) {
        addDisposable(
            appRepository.setFirebaseVerificationId(verificationId = firebaseVerificationId),
            verificationId
        )
    }

    fun getFirebaseVerificationId() {
        addDisposable(
            appRepository.getFirebaseVerificationId(),
            verificationId
        )
    }

    /**
     * JvmOverloads also generates a Java overload without fromAnomaly, which then defaults to
     * false.
     */
    @JvmOverloads
    fun getMaskedNumberForCall(pid: String, cid: String, fromAnomaly: Boolean = false) {
        addDisposable(
            appRepository.getMaskedNumberForCall(pid, cid, fromAnomaly),
            maskedNumber
        )
    }

    fun updatePhoto(photo: String) {
        addDisposable(
            appRepository.updateUser(UserRequest(profile_img = photo)).map {
                // True only when the status string is exactly "OK"; any other value, including a
                // different case, gives false.
                it.status == "OK"
            }
        )
    }

    fun getEnterprise(vatNumber: String) {
        addDisposable(
            appRepository.getEnterprise(vatNumber),
            profileEnterprise
        )
    }

    /**
     * Builds the draft in memory only and makes no repository call; saveBusinessProfile or
     * updateBusinessProfile must follow to send it.
     */
    fun createTmpBusinessProfile(
        town: String,
        address: String,
        zip_code: String,
        province: String,
        country: String,
        business_name: String,
        email: String,
        email_admin: String = "",
        sdi: String = "",
        validated: Boolean,
        disable_edit: Boolean = false
    ) {
        // Town is stored as the address city, and the VAT number comes from businessVatNumber
        // rather than from an argument.
        businessProfile = ProfileEnterpriseRequest(
            vat_number = businessVatNumber,
            business_name = business_name,
            email = email,
            email_admin = email_admin,
            sdi = sdi,
            disable_edit = disable_edit,
            validated = validated,
            billing_address = Address(
                address = address,
                city = town,
                zip_code = zip_code,
                province = province,
                country = country
            )
        )
    }

    fun saveBusinessProfile() {
        // let runs only when a draft exists, so calling this before createTmpBusinessProfile is a
        // silent no-op.
        businessProfile?.let {
            addDisposable(
                appRepository.saveBusinessProfile(profileEnterpriseRequest = it),
                saving
            )
        }
    }

    fun updateBusinessProfile() {
        businessProfile?.let {
            addDisposable(
                appRepository.updateBusinessProfile(profileEnterpriseRequest = it),
                saving
            )
        }
    }

    fun deleteBusinessProfile(ppid: String) {
        // Delete takes only the ppid and does not use or reset businessProfile.
        addDisposable(
            appRepository.deleteBusinessProfile(ProfileEnterpriseRequestForDelete(ppid = ppid)),
            deleting
        )
    }

    fun disableAccount() {
        addDisposable(
            appRepository.deactivateUser(),
            disableAccountResource
        )
    }


    /**
     * A null id is passed through to the repository as is.
     */
    fun getPromo(id: String? = null) {
        addDisposable(
            appRepository.getPromotion(id),
            promoResource
        )
    }

    fun fallbackFleetGroup(reqId: String, fleetGroupId: String) {
        addDisposable(
            appRepository.fallbackFleetGroup(reqId, fleetGroupId),
            fallbackFleetResource
        )
    }

    fun pagaAlVoloFeedback(paymentId: String, feedback: PagaAlVoloFeedbackRequest.State) {
        addDisposable(
            appRepository.pagaAlVoloFeedback(paymentId, PagaAlVoloFeedbackRequest(feedback)),
            pagaAlVoloFeedbackResource
        )
    }

    fun textualFeedback(verb: String, feedbackUrl: String, request: TextualFeedbackRequest) {
        // verb and feedbackUrl are passed straight to the repository, so the caller picks both the
        // method and the target of the feedback request.
        addDisposable(
            appRepository.textualFeedback(verb, feedbackUrl, request),
            textualFeedbackResource
        )
    }

    fun pagaAlVoloUpdateEmail(paymentId: String, email: String) {
        addDisposable(
            appRepository.pagaAlVoloUpdateEmail(paymentId, email),
            updateUserResponse
        )
    }

    fun commentDriverAnomaly(
        request: DriverAnomalyCommentRequest
    ) {
        addDisposable(
            appRepository.commentDriverAnomaly(request),
            commentDriverAnomalyResource
        )
    }

    fun getAvailableLoyalties() {
        addDisposable(
            appRepository.getLoyalties(),
            getAvailableLoyaltyCardsResource
        )
    }

    fun getLoyalty(id: String) {
        addDisposable(
            appRepository.getLoyalty(id),
            getLoyaltyCardsResource
        )
    }

    /**
     * extraFields may be null and is passed through unchanged; the active flag goes to the
     * repository together with the code.
     */
    fun addLoyaltyCard(
        id: String,
        code: String,
        active: Boolean,
        extraFields: Map<String, JsonElement>?
    ) {
        addDisposable(
            appRepository.saveLoyalty(id, code, active, extraFields),
            loyaltyCardResource
        )
    }

    fun activateLoyaltyCard(id: String) {
        addDisposable(
            appRepository.activateLoyalty(id),
            loyaltyCardResource
        )
    }

    fun editLoyaltyCard(
        id: String,
        code: String,
        extraFields: Map<String, JsonElement>?
    ) {
        addDisposable(
            appRepository.updateLoyalty(id, code, extraFields),
            loyaltyCardResource
        )
    }

    fun deleteLoyaltyCard(id: String) {
        addDisposable(
            appRepository.deleteLoyalty(id),
            deleteLoyaltyCardResource
        )
    }

    /**
     * Add/update favorite to backend.
     * The favorite is an Address with an id
     *
     *
     *
     * @param address the address to save as favorite
     * @param favoriteData the information needed to identify a favorite
     * @param favoriteAddressRideData if the favorite is set as a stop for a ride, or to start/end a new ride,
     * this object is not null and will be sent to backend.
     */
    @JvmOverloads
    fun addOrUpdateFavoriteAddress(
        address: EAAddress,
        favoriteData: AddressSelectionType.Favorite,
        favoriteAddressRideData: FavoriteAddressRideData? = null
    ) {
        // also returns the same object, so the caller's EAAddress gets its type changed, and on
        // the update path its id as well.
        val address = address.also {
            it.type = favoriteData.type
        }
        // A known favoriteId selects the update path, which does not send favoriteAddressRideData;
        // only a new favourite carries the ride data.
        if (favoriteData.favoriteId != null) {
            address.id = favoriteData.favoriteId
            updateFavoriteAddress(address)
        } else {
            addFavoriteAddress(address,favoriteAddressRideData)
        }
    }

    private fun addFavoriteAddress(
        address: EAAddress,
        favoriteAddressRideData: FavoriteAddressRideData?
    ) {
        // map {} turns the repository result into Unit to match addedOrUpdatedFavoriteResource.
        addDisposable(
            appRepository.addFavoriteAddress(address, favoriteAddressRideData).map {},
            addedOrUpdatedFavoriteResource
        )
    }

    private fun updateFavoriteAddress(
        address: EAAddress
    ) {
        addDisposable(
            appRepository.updateFavoriteAddress(address).map {},
            addedOrUpdatedFavoriteResource
        )
    }

    /**
     * JvmOverloads lets Java callers leave out the ride data, which then defaults to null.
     */
    @JvmOverloads
    fun removeFavoriteAddress(addressId: String, favoriteAddressRideData: FavoriteAddressRideData? = null) {
        addDisposable(
            appRepository.deleteFavoriteAddress(addressId, favoriteAddressRideData).map {},
            removedFavoriteResource
        )
    }

    /**
     * Emits once per second starting after one second; take keeps 61 ticks and each tick i maps to
     * 61 - (i + 1), so i = 0 gives 60 and i = 60 gives 0.
     */
    private fun countDown(): Observable<Int> = Observable.interval(1, TimeUnit.SECONDS)
        .take(COUNTDOWN_TIME.toLong() + 1)
        .map { (COUNTDOWN_TIME + 1 - (it + 1).toInt()) }

    /**
     * True only when the deep-link referral email is present and passes isValidEmail, and the
     * referral type, uppercased with the root locale, equals the string form of
     * ReferralType.BUSINESS. A null or invalid email returns false whatever the type is.
     */
    fun chkIfReferralIsBusiness(): Boolean {
        return if (deepLinkReferralEmail != null && deepLinkReferralEmail!!.isValidEmail()) {
            // Uppercasing uses the root locale, so the match against
            // ReferralType.BUSINESS.toString() does not depend on the device locale.
            deepLinkReferralType != null && deepLinkReferralType?.uppercase(Locale.ROOT) == ReferralType.BUSINESS.toString()
        } else false
    }

    companion object {
        /**
         * Length in seconds of the resend-code countdown; the stream covers it inclusively, 61
         * values from 60 to 0.
         */
        private const val COUNTDOWN_TIME = 60
    }
}
