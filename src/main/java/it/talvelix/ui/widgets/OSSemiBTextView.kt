package it.talvelix.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.AppCompatTextView
import it.talvelix.R

/**
 * A text view in Open Sans semibold, the app's typeface.
 */
open class OSSemiBTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        if (!isInEditMode) {
            // A font that cannot be loaded leaves the default typeface.
            runCatching { ResourcesCompat.getFont(context, R.font.open_sans_semibold) }.getOrNull()?.let { typeface = it }
        }
    }
}
