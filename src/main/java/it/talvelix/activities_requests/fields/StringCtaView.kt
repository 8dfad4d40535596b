package it.talvelix.activities_requests.fields

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import it.talvelix.databinding.ViewGenericStringCtaBinding

/**
 * A free-text field: valid once something other than blanks is typed, sent as a JSON string.
 */
class StringCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LabeledView {

    private val binding = ViewGenericStringCtaBinding.inflate(LayoutInflater.from(context), this)
    private var onUpdate: (() -> Unit)? = null

    init {
        binding.value.getPromptEt().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onUpdate?.invoke()
            }
        })
    }

    /**
     * Called after every change of the text.
     */
    fun setOnUpdateListener(listener: () -> Unit) {
        onUpdate = listener
    }

    /**
     * Prefills the field; null leaves it as it is.
     */
    fun setDefault(value: String?) {
        value ?: return
        binding.value.setText(value)
    }

    override fun setLabel(label: String?) {
        binding.value.hint = label
    }

    override fun isValid(): Boolean = binding.value.getText().isNotBlank()

    override fun getValueAsJson(): JsonElement = JsonPrimitive(binding.value.getText().trim())
}
