package it.talvelix.activities_requests.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import it.talvelix.databinding.ViewRadioGroupCtaBinding

/**
 * A choice among fixed options: each shows its label and is sent as its value; valid once one is
 * checked.
 */
class RadioGroupCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), LabeledView {

    private val binding = ViewRadioGroupCtaBinding.inflate(LayoutInflater.from(context), this)
    private val values = mutableMapOf<Int, String>()

    init {
        orientation = VERTICAL
    }

    /** One option, by its label shown and its value sent. */
    fun addOption(label: String, value: String) {
        val button = RadioButton(context)
        button.id = generateViewId()
        button.text = label
        values[button.id] = value
        binding.input.addView(button)
    }

    /**
     * Called when another option is checked.
     */
    fun setOnUpdateListener(listener: () -> Unit) {
        binding.input.setOnCheckedChangeListener { _, _ -> listener() }
    }

    override fun setLabel(label: String?) {
        binding.label.text = label
        binding.label.visibility = if (label == null) GONE else VISIBLE
    }

    override fun isValid(): Boolean = values.containsKey(binding.input.checkedRadioButtonId)

    override fun getValueAsJson(): JsonElement = values[binding.input.checkedRadioButtonId]?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
}
