/*
 * Gives the saved quantity for an add-on id, or zero when that add-on has no selection.
 */
@file:JvmName("AddOnViewModelKt")

package co.fendetor.android.tripo.ui.common.viewmodel

import co.fendetor.android.tripo.models.QuantifiedAddOnSelection

fun Set<QuantifiedAddOnSelection>.readQuantityFromAddOnSelection(id: String): Int {
    return this.firstOrNull{it.addOn.addOnId == id}?.quantity ?: 0
}
