/*
 * Describes an energy mix: a required green flag, plus nullable product name, supplier, source
 * shares and environmental impact lists.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class OcpiEnergyMix(val is_green_energy: Boolean,
                         val energy_product_name: String?,
                         val energy_sources: ArrayList<OcpiEnergySource>?,
                         val environ_impact: ArrayList<OcpiEnvironmentalImpact>?,
                         val supplier_name: String?) {
}
