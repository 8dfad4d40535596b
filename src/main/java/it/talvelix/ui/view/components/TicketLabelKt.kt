/*
 * Lets data binding set a TicketLabel's text through tl_label.
 */
@file:JvmName("TicketLabelKt")

package it.talvelix.ui.view.components

import androidx.databinding.BindingAdapter

@BindingAdapter("tl_label")
fun TicketLabel.setTlLabel(value: String?) {
    binding.labelTv.text = value
}
