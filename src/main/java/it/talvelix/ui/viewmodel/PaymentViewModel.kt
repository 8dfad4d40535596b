/*
 * Builds the payment-method lists the payment screens display and runs the account operations for
 * each payment provider. getlistPaymentMethod and getlistBusinessPaymentMethod each fetch the
 * user, switch to the stored user, and map it into an ordered list of PaymentMethod rows (entries,
 * headers, warnings, info rows, footer), choosing rows from the EAPayments.availableMethods flags
 * and the user's linked accounts. Most other public methods pair one repository call with a
 * dedicated resource field through addDisposable, so each operation reports on its own field.
 * updateDefaultPaymentMethodObservable writes the chosen method onto the stored user, while
 * getExtinguishRequest and pagaAlVolo read the selected method, card and subscription from
 * EAUser.getInstance() to build their request bodies. addCreditCard chains a Stripe card-token
 * request into saveCreditCard.
 */
package it.talvelix.ui.viewmodel

import android.content.Context
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import io.reactivex.Observable
import io.reactivex.Single
import it.talvelix.R
import it.talvelix.base.DraleLia
import it.talvelix.data.model.Address
import it.talvelix.data.model.BancomatPayRequest
import it.talvelix.data.model.BancomatPayResponse
import it.talvelix.data.model.BraintreePayPalRequest
import it.talvelix.data.model.CardRequest
import it.talvelix.data.model.ExtinguishDebtResponse
import it.talvelix.data.model.ExtinguishRequest
import it.talvelix.data.model.PagaAlVoloPaymentDataRequest
import it.talvelix.data.model.PagaAlVoloPaymentDataResponse
import it.talvelix.data.model.PagaAlVoloRequest
import it.talvelix.data.model.PaymentAccount
import it.talvelix.data.model.QrDriverDataResponse
import it.talvelix.data.model.RequestWithPaymentIntent
import it.talvelix.data.model.SatispayRequest
import it.talvelix.data.model.SatispayResponse
import it.talvelix.data.model.SavedUser
import it.talvelix.data.model.SubscriberTTModel
import it.talvelix.data.model.VDCValidationResponse
import it.talvelix.data.model.Voucher
import it.talvelix.data.model.VoucherRequest
import it.talvelix.data.repository.StaticRepository
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.data.source.exception.ApiException
import it.talvelix.models.EAPaymentCard
import it.talvelix.models.EAPayments
import it.talvelix.models.EAUser
import it.talvelix.models.PaymentMethod
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.view.base.Resource
import it.talvelix.ui.view.base.SingleResource
import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentViewModel : BaseViewModel(), KoinComponent {
    /**
     * Both repositories come from Koin's inject() delegate, which resolves them lazily on first
     * access rather than at construction.
     */
    private val appRepository: DraleliaRepository by inject()
    private val staticRepository: StaticRepository by inject()
    /**
     * Both getlistPaymentMethod and getlistBusinessPaymentMethod hand their result list to this
     * same field, so observers cannot tell from the field which builder produced the current list.
     */
    val paymentMethods = Resource<List<PaymentMethod>>()
    /**
     * Filled only by getlistPaymentMethodForOnBoarding, straight from the static repository.
     */
    val listOnBoardingPaymentMethod= Resource<List<PaymentMethod>>()
    /**
     * Read inside the map of getlistPaymentMethod when the stream emits, not when the call is
     * made; when non-null it becomes a warning row after the on-board and MAAS_4_ITALY rows and
     * before the business section.
     */
    var paymentWarning: String? = null
    val satispayResponse = SingleResource<SatispayResponse>()
    val bancomatPayResponse = SingleResource<BancomatPayResponse>()
    val userForsatispayResponse = SingleResource<SavedUser>()
    val isSatispayDeleted = SingleResource<Boolean>()
    val isBancomatPayDeleted = SingleResource<Boolean>()

    val stripeCreditCardToken = SingleResource<Token>()
    /**
     * Receives the outcome of saveCreditCard and addCreditCard, and the locally built failure from
     * postFailureCreditCard.
     */
    val creditCard = SingleResource<PaymentAccount>()
    val isCreditCardDeleted = SingleResource<Boolean>()

    val subscriberTT = SingleResource<SavedUser>()
    /**
     * Typed as SavedUser, not Boolean like the other deletion results; it is fed by
     * deleteSubscriberTT.
     */
    val subscriberTTDeleted = SingleResource<SavedUser>()

    val braintreeToken = SingleResource<String>()
    val paypal = SingleResource<PaymentAccount.Paypal>()
    val isPaypalDeleted = SingleResource<Boolean>()

    val voucher = SingleResource<Voucher>()

    /**
     * The three payment-settlement results: extinguishDebt, confirmPayment and settlaPayment each
     * report on their own field.
     */
    val debtPaymentResource = SingleResource<ExtinguishDebtResponse>()
    val confirmPaymentResource = SingleResource<RequestWithPaymentIntent>()
    val settlePaymentResource = SingleResource<RequestWithPaymentIntent>()

    val vdcValidationResource = Resource<VDCValidationResponse>()
    val driverDataFromQrResource = Resource<QrDriverDataResponse>()
    val pagaAlVoloDataResource = Resource<PagaAlVoloPaymentDataResponse>()
    val pagaAlVoloResultResource = Resource<RequestWithPaymentIntent>()

    val toggleBind = SingleResource<Boolean>()


    /**
     * Receives the enum type returned by updateDefaultPaymentMethodObservable after the selection
     * is stored.
     */
    val defaultPaymentMethodAfterSelected = Resource<PaymentMethodTypeEnum>()

    //region ====== PaymentMethods ======
    fun getlistPaymentMethod(
        context: Context, unsupportedPaymentMethod: Set<PaymentMethodTypeEnum>,
        isLsw2: Boolean = false, showOnBoard: Boolean = true
    ) {
        // The flatMap ignores the value from getUser, so every row below is built from the user
        // that getUserInStorage returns; getUser only has to emit before that lookup runs.
        addDisposable(
            appRepository.getUser()
                .flatMap { appRepository.getUserInStorage() }
                .map {
                    // First-section order: Google Pay, saved personal cards, PayPal, Satispay,
                    // generic card row, VDCPAY, SUBSCRIBER_TT, wallet, on-board, MAAS_4_ITALY,
                    // warning; the business block follows, then the footer.
                    val paymentMethods = mutableListOf<PaymentMethod>()
                    val existingPaypal = EAPayments.availableMethods.existingPaypal
                    val paypal = EAPayments.availableMethods.paypal
                    // Combines availability with the caller's exclusion set; the same flag gates
                    // the personal cards, the generic card row and the business cards.
                    val creditCard = EAPayments.availableMethods.creditCard && !unsupportedPaymentMethod.contains(
                        PaymentMethodTypeEnum.CREDIT_CARD
                    )
                    val onBoard = EAPayments.availableMethods.onBoard

                    val wallet = EAPayments.availableMethods.wallet
                    val subscriber = EAPayments.availableMethods.subscriber
                    val googlePay = EAPayments.availableMethods.isGooglePayAvailable()
                    val subscriberTT = EAPayments.availableMethods.subscriberTT

                    /* ===== start allow payment by LSW ===== */
                    if (googlePay)
                        // Google Pay goes first whenever it is available.
                        paymentMethods.add(
                            googlePay(isLsw2)
                        )

                    // Personal cards are valid cards with no payment profile linked; each row
                    // carries the card id and a readable label.
                    if (creditCard) {
                        paymentMethods.addAll(
                            filterCreditCards(
                                context,
                                it,
                                isLsw2
                            ) { card -> card.isValid && !card.hasPaymentProfileLinked() }
                        )
                    }

                    // Precedence makes the last test (isPayPalSet && existingPaypal) || paypal.
                    // Example: no PayPal linked and paypal true gives true, so the row appears;
                    // PayPal linked with existingPaypal false and paypal false gives false, so it
                    // is hidden.
                    if (isPaypalInFirstSection(it) && !unsupportedPaymentMethod.contains(PaymentMethodTypeEnum.PAYPAL) &&  (it.isPayPalSet && existingPaypal || paypal)) {
                        paymentMethods.add(
                            paypal(isLsw2)
                        )
                    }

                    // Shown when Satispay is not a business account, is available and is not
                    // excluded.
                    if (isSatispayInFirstSection(it) && EAPayments.availableMethods.satispay && !unsupportedPaymentMethod.contains(
                            PaymentMethodTypeEnum.SATISPAY
                        )
                    ) {
                        paymentMethods.add(
                            satispay(isLsw2)
                        )
                    }

                    if (creditCard) {
                        // Unlike the saved-card rows, this CREDIT_CARD row carries no card id or
                        // label.
                        paymentMethods.add(
                            PaymentMethod(PaymentMethodTypeEnum.CREDIT_CARD).apply {
                                isEnabled = !isLsw2
                            }
                        )
                    }


                        // VDCPAY is added when available and not excluded, disabled under isLsw2
                        // like its neighbours.
                        var vdcpay =  EAPayments.availableMethods.vdcpay
                        if (vdcpay && !unsupportedPaymentMethod.contains(
                                PaymentMethodTypeEnum.VDCPAY
                            )
                        ){
                            paymentMethods.add(
                                PaymentMethod(PaymentMethodTypeEnum.VDCPAY).apply {
                                    isEnabled = !isLsw2
                                }
                            )
                        }




                                // Added whenever the subscriberTT flag is set; the helper disables
                                // it under isLsw2.
                                if (subscriberTT) {
                                    paymentMethods.add(
                                        subscriberTT(isLsw2)
                                    )
                                }

                    if (!unsupportedPaymentMethod.contains(PaymentMethodTypeEnum.WALLET) && wallet) {
                        paymentMethods.add(
                            PaymentMethod(PaymentMethodTypeEnum.WALLET).apply {
                                isEnabled = !isLsw2
                                // The wallet is listed whenever allowed, but only selectable with
                                // positive credit; for example credit 0.0 gives a visible but
                                // unselectable row.
                                isSelectable = it.credit > 0.0
                            }
                        )
                    }

                    /* ===== end LSW ===== */

                    if (showOnBoard && !unsupportedPaymentMethod.contains(PaymentMethodTypeEnum.ON_BOARD) && onBoard) {
                        // Added only when the caller asks for it via showOnBoard; isEnabled is not
                        // touched here, so isLsw2 has no effect on this row.
                        paymentMethods.add(PaymentMethod(PaymentMethodTypeEnum.ON_BOARD))
                    }

                    /* ===== maas method ===== */
                    if (EAUser.getInstance().maasWalletValue != null) {
                        // A MAAS_4_ITALY row appears whenever the singleton user has a non-null
                        // maasWalletValue.
                        paymentMethods.add(PaymentMethod(PaymentMethodTypeEnum.MAAS_4_ITALY))
                    }
                    /* ===== end ===== */

                    /* ===== warning ===== */
                    paymentWarning?.let { warning ->
                        paymentMethods.add(PaymentMethod.warning(warning))
                    }

                    // Business rows are collected apart and only reach the output list under the
                    // business header further down.
                    val businessPaymentMethods = mutableListOf<PaymentMethod>()

                    if (subscriber) {
                        // Postpaid subscriptions lead the business block.
                        businessPaymentMethods.addAll(subscriptions(it, isLsw2))
                    }

                    if (creditCard) {
                        // Business cards need a linked payment profile; company cards are listed
                        // before the remaining profile-linked cards, each group in the user's card
                        // order.
                        businessPaymentMethods.addAll(
                            filterCreditCards(
                                context,
                                it,
                                isLsw2
                            ) { card -> card.isValid && card.hasPaymentProfileLinked() && card.isByCompany }
                        )
                        businessPaymentMethods.addAll(
                            filterCreditCards(
                                context,
                                it,
                                isLsw2
                            ) { card -> card.isValid && card.hasPaymentProfileLinked() && !card.isByCompany }
                        )
                    }

                    // Complement of the first-section test: a business PayPal account moves into
                    // the business block. As in the first section, an excluded PayPal type is
                    // skipped.
                    if (!isPaypalInFirstSection(it) && !unsupportedPaymentMethod.contains(PaymentMethodTypeEnum.PAYPAL) &&  (it.isPayPalSet && existingPaypal || paypal)) {
                        businessPaymentMethods.add(
                            paypal(isLsw2)
                        )
                    }

                    // Business Satispay goes to the business block when it is available and not
                    // excluded by unsupportedPaymentMethod.
                    if (!isSatispayInFirstSection(it) && EAPayments.availableMethods.satispay && !unsupportedPaymentMethod.contains(
                            PaymentMethodTypeEnum.SATISPAY
                        )
                    ) {
                        businessPaymentMethods.add(
                            satispay(isLsw2)
                        )
                    }

                    // Read from the singleton user, not from the stored user the rest of this map
                    // uses.
                    val hasPaymentProfile = EAUser.getInstance().hasPaymentProfile()

                    // The business section needs both the biz flag and a payment profile. If it is
                    // shown with no business rows, a single warning replaces them; if either
                    // condition fails, the collected business rows are dropped.
                    if (EAPayments.availableMethods.biz && hasPaymentProfile) {
                        paymentMethods.add(
                            PaymentMethod.header(context.getString(R.string.payment_methods_business_header))
                        )

                        if (businessPaymentMethods.isNotEmpty()) {
                            paymentMethods.addAll(businessPaymentMethods)
                        } else {
                            paymentMethods.add(
                                PaymentMethod.warning(context.getString(R.string.biz_warning_missing_payments_methods))
                            )
                        }
                    }
                    /* ===== end ====== */

                    paymentMethods.add(PaymentMethod.footer())

                    // An immutable copy is emitted, so the mutable builder list does not escape
                    // the map.
                    paymentMethods.toList()
                },
            paymentMethods
        )
    }

    /**
     * True when no PayPal is linked or the linked one is personal. Example: linked and business
     * gives false, moving the row to the business block; not linked gives true, keeping the row in
     * the first section.
     */
    private fun isPaypalInFirstSection(it: EAUser) = !it.isPayPalSet || !it.isPayPalBusiness

    /**
     * Same split for Satispay: only a linked business account leaves the first section.
     */
    private fun isSatispayInFirstSection(it: EAUser) = !it.isSatispaySet || !it.isSatispayBusiness

    /**
     * The row helpers disable their entry whenever isLsw is true and enable it otherwise.
     */
    private fun paypal( isLsw: Boolean = false ) = PaymentMethod(PaymentMethodTypeEnum.PAYPAL).apply { isEnabled = !isLsw }




    private fun satispay( isLsw: Boolean = false ) = PaymentMethod(PaymentMethodTypeEnum.SATISPAY).apply { isEnabled = !isLsw}

    private fun googlePay( isLsw: Boolean = false ) = PaymentMethod(PaymentMethodTypeEnum.GOOGLE_PAY).apply { isEnabled = !isLsw}

    private fun subscriberTT( isLsw: Boolean = false ) = PaymentMethod(PaymentMethodTypeEnum.SUBSCRIBER_TT).apply { isEnabled = !isLsw}




    /**
     * Returns an empty list unless the user is valid and has a credit card set; otherwise each
     * card passing the filter becomes a CREDIT_CARD row labelled by getReadableCreditCard and
     * keyed by the card id.
     */
    private fun filterCreditCards(
        context: Context, user: EAUser,
        isLsw: Boolean = false,
        filter: (EAPaymentCard) -> Boolean
    ): List<PaymentMethod> {

        val paymentMethods: MutableList<PaymentMethod> = mutableListOf()

        if (user.isValid && user.isCreditCardSet) {
            paymentMethods.addAll(
                user.paymentCards.filter(filter)
                    .map {
                        PaymentMethod(
                            it.getReadableCreditCard(context),
                            PaymentMethodTypeEnum.CREDIT_CARD, it.id
                        ).apply {
                            isEnabled = !isLsw
                        }
                    }
            )
        }

        return paymentMethods
    }

    /**
     * Returns an empty list unless the user is valid and has a subscription set; otherwise each
     * postpaid method becomes a SUBSCRIBER row with its description and id.
     */
    private fun subscriptions(user: EAUser, isLsw: Boolean = false): List<PaymentMethod> {

        val paymentMethods: MutableList<PaymentMethod> = mutableListOf()

        if (user.isValid && user.isSubscriptionSet) {
            paymentMethods.addAll(
                user.postpaidMethods.map {
                    PaymentMethod(
                        it.description,
                        PaymentMethodTypeEnum.SUBSCRIBER, it.id
                    ).apply { isEnabled = !isLsw }
                }
            )
        }

        return paymentMethods
    }
    //endregion

    //region ====== Business PaymentMethods ======
    fun getlistBusinessPaymentMethod(context: Context, isOnBoarding: Boolean) {
        // Same user lookup as getlistPaymentMethod, but the rows depend on isOnBoarding and no
        // footer is added.
        addDisposable(
            appRepository.getUser()
                .flatMap { appRepository.getUserInStorage() }
                .map {
                    // Here the card flag is availability alone; there is no exclusion set in this
                    // builder.
                    val creditCard = EAPayments.availableMethods.creditCard
                    val paymentMethods = mutableListOf<PaymentMethod>()

                    val businessPaymentMethods = mutableListOf<PaymentMethod>()

                    // Subscriptions are gathered without checking the subscriber flag;
                    // subscriptions() still needs a valid user with a subscription set.
                    businessPaymentMethods.addAll(subscriptions(it))

                    if (creditCard) {
                        // Company cards qualify here without the linked-profile test used in
                        // getlistPaymentMethod.
                        businessPaymentMethods.addAll(
                            filterCreditCards(
                                context,
                                it
                            ) { card -> card.isValid && card.isByCompany }
                        )
                    }

                    // On onboarding, existing business rows are listed under their header with a
                    // hint; with none, the user is offered methods to link instead.
                    if (isOnBoarding) {
                        if (businessPaymentMethods.isNotEmpty()) {
                            paymentMethods.add(
                                PaymentMethod.header(
                                    context.getString(
                                        R.string.biz_payment_methods_header
                                    )
                                )
                            )
                            paymentMethods.addAll(businessPaymentMethods)

                            // The plural form is picked from the total business row count,
                            // subscriptions included; for example two subscriptions and one
                            // company card pick the form for 3.
                            paymentMethods.add(
                                PaymentMethod.info(
                                    context.resources.getQuantityString(
                                        R.plurals.biz_credit_cards_hint,
                                        businessPaymentMethods.size
                                    )
                                )
                            )
                        } else {
                            // With no business rows, every valid card is offered, company or not,
                            // followed by the generic PayPal, Satispay and card rows.
                            paymentMethods.add(
                                PaymentMethod.header(context.getString(R.string.link_payment_method))
                            )

                            if (creditCard) {
                                paymentMethods.addAll(filterCreditCards(context, it) { card ->
                                    card.isValid
                                })
                            }

                            if (EAPayments.availableMethods.paypal) {
                                paymentMethods.add(PaymentMethod(PaymentMethodTypeEnum.PAYPAL))
                            }

                            if (EAPayments.availableMethods.satispay) {
                                paymentMethods.add(PaymentMethod(PaymentMethodTypeEnum.SATISPAY))
                            }

                            if (creditCard) {
                                paymentMethods.add(PaymentMethod(PaymentMethodTypeEnum.CREDIT_CARD))
                            }

                            paymentMethods.add(
                                PaymentMethod.info(context.getString(R.string.payment_methods_list_business))
                            )
                        }
                    } else {

                        // Outside onboarding, personal cards come first; company cards can only
                        // appear in the business section below.
                        if (creditCard) {
                            paymentMethods.addAll(filterCreditCards(context, it) { card ->
                                card.isValid && !card.isByCompany
                            })
                        }

                        val existingPaypal = EAPayments.availableMethods.existingPaypal

                        // PayPal appears here only when an account is linked and existingPaypal
                        // allows it; the plain paypal flag is not consulted.
                        if (it.isPayPalSet && existingPaypal) {
                            paymentMethods.add(PaymentMethod(PaymentMethodTypeEnum.PAYPAL))
                        }

                        if (EAPayments.availableMethods.satispay) {
                            paymentMethods.add(PaymentMethod(PaymentMethodTypeEnum.SATISPAY))
                        }

                        if (creditCard) {
                            paymentMethods.add(PaymentMethod(PaymentMethodTypeEnum.CREDIT_CARD))
                        }

                        // With the biz flag set, the header and rows appear only when business
                        // rows exist, but the missing-methods info row is appended in both cases.
                        if (EAPayments.availableMethods.biz) {
                            if (businessPaymentMethods.isNotEmpty()) {
                                paymentMethods.add(
                                    PaymentMethod.header(
                                        context.getString(
                                            R.string.payment_methods_biz_header
                                        )
                                    )
                                )
                                paymentMethods.addAll(businessPaymentMethods)
                            }

                            paymentMethods.add(
                                PaymentMethod.info(
                                    context.getString(
                                        R.string.biz_warning_missing_payments_methods
                                    )
                                )
                            )
                        }
                    }

                    // Immutable snapshot handed to paymentMethods.
                    paymentMethods.toList()
                },
            paymentMethods
        )
    }
    //endregion


    fun getlistPaymentMethodForOnBoarding(){
        // The list comes from the static repository as is, with no filtering against the user.
        addDisposable(
            staticRepository.getlistPaymentMethodForOnBoarding(),
            listOnBoardingPaymentMethod
        )
    }


    //region ====== Bind to business ======
    fun toggleBindBusinessPaymentProfile(paid : String,urlContext : String, action : String){
        // Reads the user first to get the id of the first entry in payment_profile, then passes it
        // with paid, urlContext and action to the repository; the result goes to toggleBind.
        addDisposable(
            appRepository.getUser()
                    .flatMap { user ->
                        appRepository.toggleBindBusinessPaymentProfile(user.payment_profile?.getOrNull(0)?._id ?: "",paid,urlContext,action)
                    },toggleBind
        )
    }
    //endregion



    //region ====== Satispay ======
    fun getSatispayPreAuth(phoneNumber: String) {
        // Wraps the phone number in a SatispayRequest; the reply lands on satispayResponse.
        addDisposable(appRepository.getSatispayPreAuth(SatispayRequest(phoneNumber)), satispayResponse)
    }

    fun getUserForSatispayPreAuth(time: Int){
        // The time argument is passed through unchanged; the returned user lands on
        // userForsatispayResponse.
        addDisposable(appRepository.getUserForSatispayPreAuth(time),userForsatispayResponse)
    }

    fun addBancomatPay(number: String) {
        // The number is sent as the request's phone_number field.
        addDisposable(appRepository.addBancomatPay(BancomatPayRequest(phone_number = number)), bancomatPayResponse)
    }

    fun removeSatispay() {
        addDisposable(appRepository.removeSatispay(), isSatispayDeleted)
    }
    //endregion

    //region ====== Subscription ======
    fun deleteCreditCard(cardId: String) {
        // Deletion results are reported as Boolean on isCreditCardDeleted.
        addDisposable(appRepository.deleteCreditCard(cardId), isCreditCardDeleted)
    }

    fun deleteSubscriberTT() {
        addDisposable(appRepository.deleteSubscriberTT(), subscriberTTDeleted)
    }
    fun addSubscriberTT(subscriptionTT: SubscriberTTModel) {
        // The saved user returned by the repository is posted to subscriberTT.
        addDisposable(appRepository.addSubscriberTT(subscriptionTT), subscriberTT)
    }
    //endregion

    //region ====== Credit Card ======
    fun saveCreditCard(cardRequest: CardRequest) {
        // Saves an already built CardRequest; addCreditCard reaches the same repository call after
        // tokenizing.
        addDisposable(appRepository.saveCreditCard(cardRequest), creditCard)
    }

    fun postFailureCreditCard() {
        // Posts a failure on creditCard with no network call, so a card that fails local checks
        // reaches observers the same way as a rejected save; the message comes from a string
        // resource.
        creditCard.postFailure(
            ApiException.createFake(
                DraleLia.getInstance().getString(R.string.stripe_card_not_valid_short)
            )
        )
    }

    fun addCreditCard(cardParams: CardParams) {
        // Stripe tokenization, request building and the save run as one chain, so a Stripe error,
        // a token without a card, or a save failure all reach creditCard.
        addDisposable(
            createStripeCardSingle(cardParams).toObservable()
                .map { token ->
                    val card = token.card ?: throw RuntimeException("Card not retrieved")

                    // Missing optional card fields are sent as empty strings; the brand is sent as
                    // its code and the billing address fields come from the tokenized card.
                    CardRequest(
                        stripe_token = token.id,
                        card_id = card.id ?: "",
                        last4 = card.last4 ?: "",
                        type_card = card.brand.code,
                        holder_name = card.name ?: "",
                        address = Address(
                            street_name = card.addressLine1 ?: "",
                            zip_code = card.addressZip ?: "",
                            province = card.addressState ?: "",
                            country = card.addressCountry ?: "",
                            city = card.addressCity ?: ""
                        )
                    )
                }
                .flatMap {
                    appRepository.saveCreditCard(it)
                },
            creditCard
        )
    }
    //endregion

    //region ====== PayPal ======
    fun loadBraintreeToken() {
        // The Braintree token lands on braintreeToken; addPayPal then takes a
        // BraintreePayPalRequest and reports the linked account on paypal.
        addDisposable(appRepository.getBraintreeToken(), braintreeToken)
    }

    fun addPayPal(payPalRequest: BraintreePayPalRequest) {
        addDisposable(appRepository.addPayPal(payPalRequest), paypal)
    }

    fun removePayPal() {
        // Removal results are reported as Boolean on isPaypalDeleted.
        addDisposable(appRepository.removePayPal(), isPaypalDeleted)
    }
    //endregion

    //region ====== Voucher ======
    fun redeemVoucher(voucherRequest: VoucherRequest) {
        // The redeemed voucher returned by the repository is posted to voucher.
        addDisposable(appRepository.redeemVoucher(voucherRequest), voucher)
    }
    //endregion

    //region ====== General ======
    fun updateDefaultPaymentMethodObservable(
        type: PaymentMethodTypeEnum, methodId: String? = null
    ): Observable<PaymentMethodTypeEnum> {
        // The selection is written inside map, so nothing is stored until a subscriber runs the
        // returned Observable, and it is stored again on each subscription.
        return appRepository.getUserInStorage()
            .map {user ->
                if (type == PaymentMethodTypeEnum.CREDIT_CARD && user.isCreditCardSet) {
                    // A given methodId picks that card; without one the first card in the user's
                    // list is selected.
                    val paymentCard: EAPaymentCard = if (methodId != null) {
                        user.getPaymentCardById(methodId)
                    } else {
                        user.paymentCards[0]
                    }
                    user.selectedPaymentCardId = paymentCard.id ?: ""
                } else if (type == PaymentMethodTypeEnum.SUBSCRIBER && user.isSubscriptionSet) {
                    // For subscriptions a missing match leaves selectedSubscriptionId unchanged
                    // instead of failing.
                    val postpaidMethod = if (methodId != null) {
                        user.getPostpaidMethod(methodId)
                    } else {
                        user.postpaidMethods.firstOrNull()
                    }

                    if (postpaidMethod != null) {
                        user.selectedSubscriptionId = postpaidMethod.id
                    }
                }

                // The type is stored in every case; for example CREDIT_CARD on a user with no card
                // set stores only the type and leaves the selected card id as it was.
                user.selectedPaymentMethod = type
                // Called after all fields are set, so a single update carries the type together
                // with the card or subscription id.
                user.updateUser()

                // The emitted value is the requested type, not a value reread from the user.
                type
            }
    }

    fun setDefaultMethodPayment(type: PaymentMethodTypeEnum, methodId: String? = null) {
        // Runs the observable above and posts the stored type to
        // defaultPaymentMethodAfterSelected.
        addDisposable(
            updateDefaultPaymentMethodObservable(type, methodId),
            defaultPaymentMethodAfterSelected
        )
    }

    fun extinguishDebt(paymentId: String) {
        // The request body reflects the selection at the moment this is called.
        addDisposable(
            appRepository.extinguishDebt(paymentId, getExtinguishRequest()),
            debtPaymentResource
        )
    }

    fun confirmPayment(requestId: String) {
        // Only the request id is sent; unlike extinguishDebt and settlaPayment no payment-type
        // body is built.
        addDisposable(
            appRepository.confirmPayment(requestId), confirmPaymentResource
        )
    }

    fun settlaPayment(requestId: String) {
        // Same body as extinguishDebt, sent for the given request id.
        addDisposable(
            appRepository.settlePayment(requestId, getExtinguishRequest()),
            settlePaymentResource
        )
    }

    /**
     * Builds the body from the singleton user's selected method. card_id is set only for
     * CREDIT_CARD and subscription_id only for SUBSCRIBER; for example a selected SUBSCRIBER
     * method yields card_id null and the stored subscription id.
     */
    private fun getExtinguishRequest(): ExtinguishRequest {

        val type = EAUser.getInstance()
            .getPaymentInfo(EAUser.getInstance().selectedPaymentMethod).type

        return ExtinguishRequest(
            payment_type = type.value,
            card_id = if (type == PaymentMethodTypeEnum.CREDIT_CARD)
                EAUser.getInstance().selectedPaymentCardId else null,
            subscription_id = if (type == PaymentMethodTypeEnum.SUBSCRIBER)
                EAUser.getInstance().selectedSubscriptionId else null
        )
    }
    //endregion

    //region ====== VDC ======
    fun validateVDCCode(code: String) {
        addDisposable(appRepository.validateVDCCode(code), vdcValidationResource)
    }

    fun getDriverDataFromQr(qr: String) {
        addDisposable(appRepository.getDriverDataFromQr(qr), driverDataFromQrResource)
    }

    fun getPaymentDataForPagaAlVolo(body: PagaAlVoloPaymentDataRequest) {
        addDisposable(appRepository.getPaymentDataForPagaAlVolo(body), pagaAlVoloDataResource)
    }

    fun pagaAlVolo(paymentId: String) {
        val paymentInfo = EAUser.getInstance()
            .getPaymentInfo(EAUser.getInstance().selectedPaymentMethod)

        // Without payment info for the selected method the call returns quietly and nothing is
        // posted to pagaAlVoloResultResource.
        if (paymentInfo == null) {
            return
        }

        val type = paymentInfo.type

        // takeIf keeps the card id only for CREDIT_CARD and the subscription id only for
        // SUBSCRIBER. is_for_company needs both a business payment and a payment profile; a
        // business method on a user with no profile sends false.
        val request = PagaAlVoloRequest(
            payment_type = type.value,
            card_id = EAUser.getInstance().selectedPaymentCardId?.takeIf {
                paymentInfo.type == PaymentMethodTypeEnum.CREDIT_CARD
            },
            is_for_company = paymentInfo.isBusiness && EAUser.getInstance().hasPaymentProfile(),
            subscription_id = EAUser.getInstance().selectedSubscriptionId?.takeIf { paymentInfo.type == PaymentMethodTypeEnum.SUBSCRIBER }
        )

        addDisposable(appRepository.pagaAlVolo(paymentId, request), pagaAlVoloResultResource)
    }
    //endregion

    //region ====== Private methods ======
    private fun getCardType(cardNumber: String): Observable<String> {

        // Returns the tag of the first known type whose pattern matches the whole card number,
        // since matches() needs a full match; with no match the tag is an empty string.
        return appRepository.getKnownCardTypes()
            .map {
                it.types.firstOrNull { type ->
                    type.pattern.matcher(cardNumber).matches()
                }?.tag ?: ""
            }
    }

    private fun createStripeCardSingle(cardParams: CardParams): Single<Token> {
        // The Stripe client uses the DraleLia instance as its context and the publishable key from
        // a string resource.
        val stripe = Stripe(
            DraleLia.getInstance(),
            DraleLia.getInstance().getString(R.string.stripe_payment_key)
        )

        // Turns Stripe's callback into a Single; each callback checks isDisposed so a result
        // arriving after the subscriber has gone is dropped rather than emitted.
        return Single.create<Token> { singleSubscriber ->

            stripe.createCardToken(cardParams, callback = object : ApiResultCallback<Token> {

                override fun onSuccess(result: Token) {
                    if (!singleSubscriber.isDisposed) {
                        singleSubscriber.onSuccess(result)
                    }
                }

                override fun onError(e: Exception) {
                    if (!singleSubscriber.isDisposed) {
                        singleSubscriber.onError(e)
                    }
                }
            })
        }
    }
    //endregion
}
