/*
 * Converts the co.fendetor.openapi SMFuel and SMFuelType models into a serializable Fuel value
 * that uses the app's own lowercase Type enum. Both companion factories share the same six-way
 * type mapping; one copies percent and range, while the other leaves them null.
 */
package com.quaderio.android.model.v3

import co.fendetor.openapi.model.SMFuel
import co.fendetor.openapi.model.SMFuelType
import java.io.Serializable

data class Fuel (

    /**
     * Remaining autonomy, expressed in percent value with 0 as the vehicle with no fuel and 100 as the vehicle with full tank.
     */
    val percent: Int?,

    /**
     * Remaining autonomy, expressed in distance unit.
     */
    val range: Int?,

    val type: Fuel.Type?

) : Serializable {

    companion object {

        /**
         * Builds a Fuel with only its type set, e.g. ELECTRIC gives Fuel(null, null, electric);
         * any other SMFuelType gives null.
         */
        fun getFuelFromSMFuelType(type: SMFuelType): Fuel? {
            return when (type) {
                SMFuelType.DIESEL -> Fuel(null, null, Fuel.Type.diesel)
                SMFuelType.ELECTRIC -> Fuel(null, null, Fuel.Type.electric)
                SMFuelType.HYBRID -> Fuel(null, null, Fuel.Type.hybrid)
                SMFuelType.HYDROGEN -> Fuel(null, null, Fuel.Type.hydrogen)
                SMFuelType.MANUAL -> Fuel(null, null, Fuel.Type.manual)
                SMFuelType.PETROL -> Fuel(null, null, Fuel.Type.petrol)
                else -> null
            }
        }

        /**
         * Copies percent and range without any check against the 0–100 rule; a fuel.type outside
         * the six mapped values returns null, discarding percent and range too.
         */
        fun getFuelFromSMFuel(fuel: SMFuel): Fuel? {
            return when (fuel.type) {
                SMFuelType.DIESEL -> Fuel(fuel.percent, fuel.range, Fuel.Type.diesel)
                SMFuelType.ELECTRIC -> Fuel(fuel.percent, fuel.range, Fuel.Type.electric)
                SMFuelType.HYBRID -> Fuel(fuel.percent, fuel.range, Fuel.Type.hybrid)
                SMFuelType.HYDROGEN -> Fuel(fuel.percent, fuel.range, Fuel.Type.hydrogen)
                SMFuelType.MANUAL -> Fuel(fuel.percent, fuel.range, Fuel.Type.manual)
                SMFuelType.PETROL -> Fuel(fuel.percent, fuel.range, Fuel.Type.petrol)
                else -> null
            }
        }
    }

    enum class Type {

        diesel,
        electric,
        hybrid,
        hydrogen,
        manual,
        petrol;
    }
}
