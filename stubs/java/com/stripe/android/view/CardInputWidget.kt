// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): the one-line card entry widget.
package com.stripe.android.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import com.stripe.android.model.CardParams

/**
 * Stacks number, expiry, CVC and postal code vertically, one field under another, where the SDK's
 * CardInputWidget lays them out in a single row.
 */
class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val fields = CardFields(context) {
        cardValidCallback?.onInputChanged(cardParams != null, invalidFields())
    }

    var cardValidCallback: CardValidCallback? = null
        set(value) {
            field = value
            value?.onInputChanged(cardParams != null, invalidFields())
        }

    var postalCodeTextWatcher: TextWatcher? = null
        set(value) {
            field?.let { fields.postal.removeTextChangedListener(it) }
            field = value
            value?.let { fields.postal.addTextChangedListener(it) }
        }

    init {
        orientation = VERTICAL
        fields.addTo(this)
    }

    val cardParams: CardParams? get() = fields.cardParams()

    fun setPostalCodeRequired(required: Boolean) {
        fields.postalCodeRequired = required
    }

    fun setCardNumber(number: String?) = fields.number.setText(number)
    fun setExpiryDate(month: Int, year: Int) = fields.expiry.setText("%02d/%02d".format(month, year % 100))
    fun setCvcCode(cvc: String?) = fields.cvc.setText(cvc)
    fun setPostalCode(postal: String?) = fields.postal.setText(postal)

    private fun invalidFields(): Set<CardValidCallback.Fields> = fields.invalidFields()
}
