package it.talvelix.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.AppCompatTextView
import it.talvelix.R

/**
 * A text view in Open Sans bold, the app's typeface.
 */
open class OSBTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        if (!isInEditMode) {
            // A font that cannot be loaded leaves the default typeface.
            runCatching { ResourcesCompat.getFont(context, R.font.open_sans_bold) }.getOrNull()?.let { typeface = it }
        }
    }
}
