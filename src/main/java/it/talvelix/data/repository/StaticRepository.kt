/*
 * Builds the onboarding payment-method list from the flags in EAPayments.availableMethods and
 * emits it once as an Observable.
 */
package it.talvelix.data.repository

import io.reactivex.Observable
import it.talvelix.data.source.LocalDataSource
import it.talvelix.models.EAPayments
import it.talvelix.models.PaymentMethod
import it.talvelix.models.enums.PaymentMethodTypeEnum

class StaticRepository(private val localDataSource: LocalDataSource) {

    /**
     * The fixed check order sets the list order: Google Pay, credit card, PayPal, Satispay,
     * subscriber TT; if every flag is false, the list is empty.
     */
    fun getlistPaymentMethodForOnBoarding(): Observable<List<PaymentMethod>> {
        val pl = mutableListOf<PaymentMethod>()
        if (EAPayments.availableMethods.googlePay) pl.add(PaymentMethod(PaymentMethodTypeEnum.GOOGLE_PAY))
        if (EAPayments.availableMethods.creditCard) pl.add(PaymentMethod(PaymentMethodTypeEnum.CREDIT_CARD))
        if (EAPayments.availableMethods.paypal) pl.add(PaymentMethod(PaymentMethodTypeEnum.PAYPAL))
        if (EAPayments.availableMethods.satispay) pl.add(PaymentMethod(PaymentMethodTypeEnum.SATISPAY))
        if (EAPayments.availableMethods.subscriberTT) pl.add(PaymentMethod(PaymentMethodTypeEnum.SUBSCRIBER_TT))
        // Flags are read when this is called, so later flag changes don't reach this emission.
        return Observable.just(pl)
    }

}
