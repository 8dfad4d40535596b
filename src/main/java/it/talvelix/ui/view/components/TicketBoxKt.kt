/*
 * Lets data binding set a TicketBox value text through tb_value.
 */
@file:JvmName("TicketBoxKt")

package it.talvelix.ui.view.components

import androidx.databinding.BindingAdapter

@BindingAdapter("tb_value")
fun TicketBox.setTbValue(value: String?) {
    binding.valueTv.text = value
}
