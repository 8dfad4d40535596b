/*
 * A single-label view that inflates its layout and sets the label text from its XML attribute at
 * construction.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import it.talvelix.R
import it.talvelix.databinding.ViewTicketLabelBinding

class TicketLabel
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: ViewTicketLabelBinding

    init {
        binding = ViewTicketLabelBinding.inflate(LayoutInflater.from(context), this, true)
        // Index 0 is the first TicketBox styleable entry; a missing attribute yields null, so the
        // label starts empty.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TicketLabel)
        val labelTextValue = attributes.getString(0)
        attributes.recycle()
        binding.labelTv.text = labelTextValue
    }
}
