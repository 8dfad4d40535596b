package it.talvelix.activities_requests.fields

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import it.talvelix.databinding.ViewTaximeterCtaBinding
import java.util.Currency

/**
 * An amount read on the taximeter, in the ride's currency: valid once it is above zero, sent as a
 * JSON number (a comma is read as the decimal point).
 */
class TaximeterCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), LabeledView {

    private val binding = ViewTaximeterCtaBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    fun setCurrency(currency: Currency) {
        binding.currency.text = currency.symbol
    }

    /**
     * Called after every change of the amount.
     */
    fun setOnUpdateListener(listener: () -> Unit) {
        binding.input.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: android.text.Editable?) = listener()
        })
    }

    private fun amount(): Double? = binding.input.text?.toString()?.trim()?.replace(',', '.')?.toDoubleOrNull()

    override fun setLabel(label: String?) {
        binding.label.text = label
    }

    override fun isValid(): Boolean = (amount() ?: 0.0) > 0.0

    override fun getValueAsJson(): JsonElement = JsonPrimitive(amount() ?: 0.0)
}
