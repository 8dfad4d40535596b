/*
 * Pairs a payment label's text with a color resource: valid labels use the default dark text
 * color, invalid ones red.
 */
package it.talvelix.models

import androidx.annotation.ColorRes

import it.talvelix.R

data class PaymentLabelData(
    val text: String,
    @ColorRes val color: Int = R.color.dark_text
) {

    companion object {
        @JvmStatic
        fun valid(text: String) = PaymentLabelData(text)
        @JvmStatic
        fun invalid(text: String) = PaymentLabelData(text, R.color.dralelia_red)
    }

}
