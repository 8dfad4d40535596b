/*
 * Carries add-on selections and return-trip add-on selections as two separate lists, either of
 * which may be null.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class SelectAddOnsRequest(
    val addOnSelections: ArrayList<AddOnSelection>?,
    val returnAddOnSelections: ArrayList<AddOnSelection>?,
)
