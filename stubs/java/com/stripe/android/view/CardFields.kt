// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): the card form behind both widgets,
// plain text fields for number, expiry (MM/YY), CVC and postal code (their ids in stubs/res), checked the usual way (Luhn, date),
// with the hints the SDK shows on an Italian device.
package com.stripe.android.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.R
import com.stripe.android.model.Address
import com.stripe.android.model.CardParams
import java.util.Calendar

/**
 * Builds four hinted numeric text fields that call onChange after every edit, then checks them:
 * the number by 12 to 19 digits and the Luhn sum, the expiry as MM/YY or MM/YYYY not before the
 * current month, the CVC as 3 or 4 digits, and the postal code only when postalCodeRequired is
 * set. cardParams gives null until invalidFields is empty.
 */
internal class CardFields(private val context: Context, private val onChange: () -> Unit) {
    val numberLayout = layout("Numero della carta", R.id.card_number)
    val expiryLayout = layout("MM/AA", R.id.card_expiry)
    val cvcLayout = layout("CVC", R.id.card_cvc)
    val postalLayout = layout("CAP", R.id.card_postal_code)
    val number: EditText get() = numberLayout.editText!!
    val expiry: EditText get() = expiryLayout.editText!!
    val cvc: EditText get() = cvcLayout.editText!!
    val postal: EditText get() = postalLayout.editText!!
    var postalCodeRequired = false

    private fun layout(hint: String, fieldId: Int) = TextInputLayout(context).apply {
        this.hint = hint
        addView(TextInputEditText(context).apply {
            id = fieldId
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = onChange()
            })
        })
    }

    fun addTo(parent: LinearLayout) = listOf(numberLayout, expiryLayout, cvcLayout, postalLayout).forEach { parent.addView(it) }

    private fun digits(e: EditText) = e.text.toString().filter { it.isDigit() }

    private fun numberValid(): Boolean {
        val d = digits(number)
        if (d.length !in 12..19) return false
        val sum = d.reversed().mapIndexed { i, c ->
            val v = c - '0'
            if (i % 2 == 1) (v * 2).let { if (it > 9) it - 9 else it } else v
        }.sum()
        return sum % 10 == 0
    }

    private fun expiry(): Pair<Int, Int>? {
        val parts = expiry.text.toString().split("/")
        if (parts.size != 2) return null
        val month = parts[0].trim().toIntOrNull() ?: return null
        val year = parts[1].trim().toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: return null
        if (month !in 1..12) return null
        val now = Calendar.getInstance()
        val thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        return if (year * 12 + month < thisMonth) null else month to year
    }

    fun invalidFields(): Set<CardValidCallback.Fields> = buildSet {
        if (!numberValid()) add(CardValidCallback.Fields.Number)
        if (expiry() == null) add(CardValidCallback.Fields.Expiry)
        if (digits(cvc).length !in 3..4) add(CardValidCallback.Fields.Cvc)
        if (postalCodeRequired && postal.text.isNullOrBlank()) add(CardValidCallback.Fields.Postal)
    }

    fun cardParams(): CardParams? {
        if (invalidFields().isNotEmpty()) return null
        val (month, year) = expiry()!!
        val zip = postal.text.toString().trim()
        return CardParams(digits(number), month, year, digits(cvc),
            address = if (zip.isEmpty()) null else Address(postalCode = zip))
    }
}
