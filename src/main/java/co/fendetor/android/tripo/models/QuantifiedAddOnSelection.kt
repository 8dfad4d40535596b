/*
 * Pairs an add-on selection with a quantity and a price as one value.
 */
package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.AddOnSelection

data class QuantifiedAddOnSelection(val quantity: Int,
                                    val addOn: AddOnSelection,
                                    val price: Int)
