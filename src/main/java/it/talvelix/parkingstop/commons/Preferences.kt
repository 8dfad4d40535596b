/*
 * Stores the default vehicle id in a private shared-preferences file under a fixed key; each
 * accessor reopens that file from the given context.
 */
package it.talvelix.parkingstop.commons

import android.content.Context
import android.content.SharedPreferences

class Preferences {

    companion object{

        private const val PREFS_NAME = "SOSTA_SDK"
        private const val DEFAULT_VEHICLE = "DEFAULT_VEHICLE"

        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }

        /**
         * Returns null when no default has been saved or after it was removed.
         */
        fun getDefaultVehicleId(context: Context): String? {
            return getSharedPreferences(context).getString(DEFAULT_VEHICLE, null)
        }

        fun setDefaultVehicleId(context: Context, vehicleId: String) {
            // apply() writes asynchronously, so this returns before the value reaches disk.
            getSharedPreferences(context).edit().putString(DEFAULT_VEHICLE, vehicleId).apply()
        }

        fun removeDefaultVehicleId(context: Context) {
            getSharedPreferences(context).edit().remove(DEFAULT_VEHICLE).apply()
        }
    }
}
