package com.quaderio.android.designsystem.components.controls

import com.quaderio.android.designsystem.R

/**
 * Holds allowed button styles
 */
enum class ButtonStyle {
    DEFAULT, PRIMARY, PRIMARY_LIGHT, SECONDARY, BRAND, DISABLED, ERROR;

    companion object {

        /**
         * Return style from attributes (int)
         * @param value [Int]
         * @return [ButtonStyle]
         */
        fun getStyle(value: Int): ButtonStyle {
            // These are the XML attribute values, not enum ordinals; for example 6 gives
            // PRIMARY_LIGHT, whose ordinal is 2. Any unknown value falls back to DEFAULT.
            return when (value) {
                1 -> PRIMARY
                2 -> SECONDARY
                3 -> BRAND
                4 -> DISABLED
                5 -> ERROR
                6 -> PRIMARY_LIGHT
                else -> DEFAULT
            }
        }

        /**
         * Return background drawable for this style of button
         * @return drawable resource id
         */
        fun getBackgroundStyle(value: ButtonStyle): Int {
            // This when has no else branch, so a new enum entry fails to compile until it gets a
            // drawable. ERROR shares the DEFAULT background and differs only by text color.
            return when (value) {
                DEFAULT, ERROR -> R.drawable.ds_button_default_enabling
                PRIMARY -> R.drawable.ds_button_primary_enabling
                SECONDARY -> R.drawable.ds_button_secondary
                BRAND -> R.drawable.ds_button_brand_enabling
                DISABLED -> R.drawable.ds_button_disabled
                PRIMARY_LIGHT -> R.drawable.ds_button_primary_light
            }
        }
    }
}
