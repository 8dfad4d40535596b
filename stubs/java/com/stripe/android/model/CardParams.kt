// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): the card data the widgets collect.
package com.stripe.android.model

class CardParams @JvmOverloads constructor(
    private val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String? = null,
    var name: String? = null,
    var address: Address? = null
) {
    val brand: CardBrand get() = CardBrand.fromCardNumber(number)
    val last4: String get() = number.filter { it.isDigit() }.takeLast(4)

    val typeDataParams: Map<String, Any?>
        get() = mapOf("number" to number, "exp_month" to expMonth, "exp_year" to expYear, "cvc" to cvc)

    internal fun toCard(id: String) = Card(
        id = id, last4 = last4, brand = brand, expMonth = expMonth, expYear = expYear, name = name,
        addressLine1 = address?.line1, addressCity = address?.city, addressZip = address?.postalCode,
        addressState = address?.state, addressCountry = address?.country
    )
}
