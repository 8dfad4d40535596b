package it.talvelix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * The radio group of a form field built at run time: its options one under the other, one of
 * them checked at a time.
 */
class MultilineRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs)
