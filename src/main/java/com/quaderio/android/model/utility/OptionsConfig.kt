/*
 * Maps a feature kind to the ordered list of option types it offers, building a fresh list on each
 * call.
 */
package com.quaderio.android.model.utility

object OptionsConfig {

    fun getOptionsTypeByFeatures(optionsTypeFeatures: OptionsTypeFeatures) : List<OptionsType>{
       // There is no else branch, so every feature value needs its own case here.
       return when(optionsTypeFeatures)
        {
            OptionsTypeFeatures.TAXI ->
                listOf(
                    OptionsType.PASSENGERS, OptionsType.LUGGAGES, OptionsType.HIGH_CAR, OptionsType.WHEELCHAIR
                )
            OptionsTypeFeatures.TRIP -> listOf(
                    OptionsType.LEAVE, OptionsType.PASSENGERS, OptionsType.ALLOW_WHEELCHAIR
                )
        }
    }
}
