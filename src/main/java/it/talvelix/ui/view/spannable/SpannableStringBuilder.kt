package it.talvelix.ui.view.spannable

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.graphics.Typeface
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Builds a styled text piece by piece: each piece (a string resource or a text) is appended as it
 * is, after a space (appendWord), after a line break (appendLine) or after an empty line
 * (appendParagraph), with the styles that its block asks for.
 */
class SpannableStringBuilder(private val context: Context) {

    private val builder = android.text.SpannableStringBuilder()

    @JvmOverloads
    fun append(text: CharSequence, spans: Spans.() -> Spans = { this }): SpannableStringBuilder =
        add("", text, spans)

    @JvmOverloads
    fun append(@StringRes text: Int, spans: Spans.() -> Spans = { this }): SpannableStringBuilder =
        append(context.getString(text), spans)

    @JvmOverloads
    fun appendWord(text: CharSequence, spans: Spans.() -> Spans = { this }): SpannableStringBuilder =
        add(if (builder.isEmpty()) "" else " ", text, spans)

    @JvmOverloads
    fun appendWord(@StringRes text: Int, spans: Spans.() -> Spans = { this }): SpannableStringBuilder =
        appendWord(context.getString(text), spans)

    @JvmOverloads
    fun appendLine(text: CharSequence, spans: Spans.() -> Spans = { this }): SpannableStringBuilder =
        add(if (builder.isEmpty()) "" else "\n", text, spans)

    @JvmOverloads
    fun appendLine(@StringRes text: Int, spans: Spans.() -> Spans = { this }): SpannableStringBuilder =
        appendLine(context.getString(text), spans)

    @JvmOverloads
    fun appendParagraph(text: CharSequence, spans: Spans.() -> Spans = { this }): SpannableStringBuilder =
        add(if (builder.isEmpty()) "" else "\n\n", text, spans)

    @JvmOverloads
    fun appendParagraph(@StringRes text: Int, spans: Spans.() -> Spans = { this }): SpannableStringBuilder =
        appendParagraph(context.getString(text), spans)

    fun toSpannableString(): SpannableString = SpannableString(builder)

    private fun add(separator: String, text: CharSequence, spans: Spans.() -> Spans): SpannableStringBuilder {
        builder.append(separator)
        val start = builder.length
        builder.append(text)
        val end = builder.length
        Spans(context).spans().styles.forEach { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    /** The styles of one piece. */
    class Spans(private val context: Context) {
        internal val styles = mutableListOf<Any>()

        fun bold(): Spans = apply { styles.add(StyleSpan(Typeface.BOLD)) }

        fun italic(): Spans = apply { styles.add(StyleSpan(Typeface.ITALIC)) }

        fun underline(): Spans = apply { styles.add(UnderlineSpan()) }

        /** The piece is drawn as the icon (aligned as ImageSpan's verticalAlignment says). */
        fun icon(@DrawableRes icon: Int, verticalAlignment: Int): Spans =
            apply { styles.add(ImageSpan(context, icon, verticalAlignment)) }

        /** A tap on the piece runs the action (the text view needs a LinkMovementMethod). */
        fun click(action: () -> Unit): Spans = apply {
            styles.add(object : ClickableSpan() {
                override fun onClick(widget: View) = action()

                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the piece's own colour and underline choice.
                }
            })
        }
    }
}
