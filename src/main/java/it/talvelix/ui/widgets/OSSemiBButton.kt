package it.talvelix.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.AppCompatButton
import it.talvelix.R

/**
 * A button in Open Sans semibold, the app's typeface.
 */
open class OSSemiBButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    init {
        if (!isInEditMode) {
            // A font that cannot be loaded leaves the default typeface.
            runCatching { ResourcesCompat.getFont(context, R.font.open_sans_semibold) }.getOrNull()?.let { typeface = it }
        }
    }
}
