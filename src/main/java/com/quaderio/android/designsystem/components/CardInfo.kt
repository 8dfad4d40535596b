/*
 * A card view that shows an optional message and an optional action button, inflated as its own
 * children. The XML attributes are read once in init and passed to the same setters that callers
 * use later. Each text setter makes its view visible before setting the text, so a view only
 * appears once it has content. The button's click handler is attached on its own through
 * setActionClick.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentCardInfoLayoutBinding
import com.quaderio.android.designsystem.utils.setSafeOnClickListener

/**
 * Custom view for Card Info, with a message and a button
 */
class CardInfo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: CardCodeListener? = null

    /**
     * Inflating with attachToParent true adds the layout's views as children of this LinearLayout.
     * Because this property comes before init, binding is ready when init calls the setters.
     */
    private val binding: ComponentCardInfoLayoutBinding =
        ComponentCardInfoLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardCode, defStyleAttr, 0)

        // The hasValue check together with ?.let leaves the message view as the layout set it when
        // the attribute is absent or resolves to null.
        if (typedArray.hasValue(R.styleable.CardCode_messageText)) {
            typedArray.getString(R.styleable.CardCode_messageText)?.let {
                setMessageText(it)
            }
        }

        if (typedArray.hasValue(R.styleable.CardCode_actionText)) {
            typedArray.getString(R.styleable.CardCode_actionText)?.let {
                setActionText(it)
            }
        }

        // Recycling must come after the last read from typedArray.
        typedArray.recycle()
    }

    fun setMessageText(message: String) {
        binding.cardInfoMessage.setVisibility(View.VISIBLE)
        binding.cardInfoMessage.text = message
    }

    fun setActionText(actionText: String) {
        binding.cardInfoButton.setVisibility(View.VISIBLE)
        binding.cardInfoButton.text = actionText
    }

    fun setActionClick(action: () -> Unit) {
        binding.cardInfoButton.setSafeOnClickListener { action() }
    }
}
