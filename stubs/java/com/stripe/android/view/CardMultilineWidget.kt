// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): the multi-line card entry widget.
package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.model.CardParams

/**
 * Edits in these fields reach no listener here, while the SDK's CardMultilineWidget can report
 * validity changes through a card-valid callback.
 */
class CardMultilineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val fields = CardFields(context) {}

    init {
        orientation = VERTICAL
        fields.addTo(this)
    }

    val cardNumberTextInputLayout: TextInputLayout get() = fields.numberLayout
    val expiryTextInputLayout: TextInputLayout get() = fields.expiryLayout
    val cvcInputLayout: TextInputLayout get() = fields.cvcLayout

    val cardParams: CardParams? get() = fields.cardParams()

    fun setCardNumber(number: String?) = fields.number.setText(number)
    fun setExpiryDate(month: Int, year: Int) = fields.expiry.setText("%02d/%02d".format(month, year % 100))
    fun setCvcCode(cvc: String?) = fields.cvc.setText(cvc)
}
