/*
 * A LinearLayout card that shows a code string on a styled background, with an optional link
 * action, message and button. The constructor reads XML attributes and passes each one that is
 * present through the same public setters callers use, so XML and code configure the card the same
 * way. Taps on the link (only in PRIMARY style) and on the button are forwarded to the listener
 * field. That field is read at tap time, so it can be set before or after the setters.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentCardCodeLayoutBinding
import com.quaderio.android.designsystem.utils.exhaustive
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener

class CardCode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable and read on every tap, so taps before a listener is assigned are dropped. It can be
     * set directly or through setCardCodeListener.
     */
    var listener: CardCodeListener? = null

    private val binding = ComponentCardCodeLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Ordinals 0 and 1 match the integer attribute values that getActionStyle maps back to these
     * constants.
     */
    enum class ActionStyle { DISABLED, PRIMARY }

    /**
     * Ordinals 0 and 1 match the integer attribute values that getCodeTextBackgroundStyle maps
     * back to these constants.
     */
    enum class CodeBackgroundStyle { ULISSE, UKKO }

    /**
     * Each attribute is applied only if the XML sets it, so absent attributes keep whatever the
     * inflated layout already shows.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CardCode,
            defStyleAttr,
            0
        )

        if (typedArray.hasValue(R.styleable.CardCode_codeText)) {
            typedArray.getString(R.styleable.CardCode_codeText)?.let {
                setCodeText(it)
            }
        }

        if (typedArray.hasValue(R.styleable.CardCode_linkActionText)) {
            // If linkActionText is set but linkActionStyle is not, the style falls back to ordinal
            // 0, which is DISABLED; a null string becomes empty text.
            setLinkActionText(
                typedArray.getString(R.styleable.CardCode_linkActionText) ?: "",
                getActionStyle(
                    typedArray.getInt(
                        R.styleable.CardCode_linkActionStyle,
                        ActionStyle.DISABLED.ordinal
                    )
                )
            )
        }

        if (typedArray.hasValue(R.styleable.CardCode_CodeTextBackgroundStyle)) {
            setCodeBackground(
                getCodeTextBackgroundStyle(
                    typedArray.getInt(
                        R.styleable.CardCode_CodeTextBackgroundStyle,
                        CodeBackgroundStyle.ULISSE.ordinal
                    )
                )
            )
        }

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

        // Must come after every read, because the typed array cannot be used once it is recycled.
        typedArray.recycle()
    }

    /**
     * Values other than 0 and 1 fall back to ULISSE instead of failing; for example, 5 maps to
     * ULISSE.
     */
    private fun getCodeTextBackgroundStyle(value: Int) = when (value) {
        0 -> CodeBackgroundStyle.ULISSE
        1 -> CodeBackgroundStyle.UKKO
        else -> CodeBackgroundStyle.ULISSE
    }

    /**
     * Values other than 0 and 1 fall back to DISABLED; for example, 2 maps to DISABLED.
     */
    private fun getActionStyle(value: Int) = when (value) {
        0 -> ActionStyle.DISABLED
        1 -> ActionStyle.PRIMARY
        else -> ActionStyle.DISABLED
    }

    fun setCodeText(code: String) {
        binding.cardCodeCodeText.text = code
    }

    /**
     * A null colorId falls back to the color id that getColorIdFromAttr returns for the theme
     * attribute dsColorUma.
     */
    fun setCodeTextColor(@ColorRes colorId: Int?) {
        binding.cardCodeCodeText.setTextColor(
            ContextCompat.getColor(context, colorId ?: context.getColorIdFromAttr(R.attr.dsColorUma))
        )
    }

    /**
     * Can be called again to switch style. DISABLED clears the click listener, so a link that was
     * PRIMARY stops reaching the listener. PRIMARY forwards taps to onLinkActionclick.
     */
    fun setLinkActionText(actionText: String, style: ActionStyle) {
        binding.cardCodeLinkAction.apply {
            text = actionText
            when (style) {
                ActionStyle.DISABLED -> {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            context.getColorIdFromAttr(R.attr.dsColorUkko)
                        )
                    )
                    setOnClickListener(null)
                }
                ActionStyle.PRIMARY -> {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            context.getColorIdFromAttr(R.attr.dsColorPrimary)
                        )
                    )
                    setSafeOnClickListener {
                        listener?.onLinkActionclick()
                    }
                }
            }.exhaustive

        }
    }

    /**
     * Shows the message view; no method here hides it again.
     */
    fun setMessageText(message: String) {
        binding.cardCodeMessage.apply {
            visibility = VISIBLE
            text = message
        }
    }

    /**
     * Shows the button view and forwards its taps to onButtonActionClick; no method here hides the
     * button again.
     */
    fun setActionText(actionText: String) {
        binding.cardCodeButton.apply {
            visibility = VISIBLE
            text = actionText
            setSafeOnClickListener {
                listener?.onButtonActionClick()
            }
        }
    }

    fun setCardCodeListener(listener: CardCodeListener) {
        this.listener = listener
    }

    /**
     * Replaces the background of the code container with one of two rounded drawables.
     */
    fun setCodeBackground(style: CodeBackgroundStyle) {
        when (style) {
            CodeBackgroundStyle.ULISSE -> {
                binding.cardCodeCodeBackground.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.ds_background_ulisse_round_5
                )
            }
            CodeBackgroundStyle.UKKO -> {
                binding.cardCodeCodeBackground.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.ds_background_ukko_round_5
                )
            }
        }.exhaustive
    }
}
