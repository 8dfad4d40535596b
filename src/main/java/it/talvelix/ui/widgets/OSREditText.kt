package it.talvelix.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.AppCompatEditText
import it.talvelix.R

/**
 * An edit text in Open Sans regular, the app's typeface.
 */
open class OSREditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        if (!isInEditMode) {
            // A font that cannot be loaded leaves the default typeface.
            runCatching { ResourcesCompat.getFont(context, R.font.open_sans_regular) }.getOrNull()?.let { typeface = it }
        }
    }
}
