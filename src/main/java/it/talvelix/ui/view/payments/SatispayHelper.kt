/*
 * Wraps the Satispay intent library for pre-authorized payments. The constructor builds a check
 * URI from the token and queries the API status once. isValid and getApiError then read that
 * cached status, while getIntent builds the payment Intent for a new token.
 */
package it.talvelix.ui.view.payments

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.satispay.satispayintent.SatispayIntent.ApiStatus
import com.satispay.satispayintent.SatispayIntent.getApiStatus
import com.satispay.satispayintent.SatispayIntent.preAuthorizedPayment
import com.satispay.satispayintent.SatispayIntent.uriForPreAuthorizedPayment

class SatispayHelper(context: Context, token: String) {

    var mContext: Context = context
    var mToken = token
    var appId = "generic"
    var apiStatus : ApiStatus
    /**
     * Declared above the init block so it is set before getApiStatus reads it, since property
     * initializers and init blocks run in source order.
     */
    var uriToCheck : Uri = uriForPreAuthorizedPayment("satispay", appId, token)

    init {
        this.apiStatus = getApiStatus(mContext, "com.satispay.customer", uriToCheck)
    }

    fun isValid(): Boolean {
        return apiStatus.isValidRequest
    }

    /**
     * Overwrites mToken, but apiStatus is not rechecked, so isValid and getApiError still reflect
     * the constructor's token.
     */
    fun getIntent(preAuthorizedPaymentsToken: String): Intent {
        mToken = preAuthorizedPaymentsToken
        return preAuthorizedPayment("satispay", appId, mToken)
    }

    fun getApiError(): String {
        // Returns an empty string when the status carries no message.
        return apiStatus.message ?: ""
    }

    companion object {
        const val REQUEST_PRE_AUTHORIZED_PAYMENTS = 222
    }


}
