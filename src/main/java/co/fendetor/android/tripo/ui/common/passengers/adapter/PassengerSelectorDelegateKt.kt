/*
 * Maps each PassengerType to its generic localized label from string resources; the when covers
 * all four types, so adding a type needs a new branch here.
 */
@file:JvmName("PassengerSelectorDelegateKt")

package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.content.Context

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.TripoPassenger.PassengerType

private fun PassengerType.genericPax(context: Context): String = when (this) {
    PassengerType.ADULT -> context.getString(R.string.tripo_adult)
    PassengerType.SENIOR -> context.getString(R.string.tripo_senior)
    PassengerType.CHILD -> context.getString(R.string.tripo_child)
    PassengerType.INFANT -> context.getString(R.string.tripo_infant)
}
