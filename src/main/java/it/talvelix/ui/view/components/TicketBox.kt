/*
 * A label-and-value box that inflates its layout and fills both texts from its XML attributes when
 * constructed.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import it.talvelix.R
import it.talvelix.databinding.ViewTicketBoxBinding

class TicketBox
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    lateinit var binding: ViewTicketBoxBinding

    init {
        // true attaches the inflated views to this LinearLayout.
        binding = ViewTicketBoxBinding.inflate(LayoutInflater.from(context), this, true)
        // The TypedArray is recycled once its values are read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TicketBox)
        // Indices 0 and 1 are positions in the TicketBox styleable array; an absent attribute
        // gives null, leaving that text empty.
        val labelTextValue = attributes.getString(0)
        val valueTextValue = attributes.getString(1)
        attributes.recycle()
        binding.labelTv.text = labelTextValue
        binding.valueTv.text = valueTextValue
    }
}
