/*
 * Maps chip color settings to chip backgrounds: getColorStyle turns an integer code into a
 * ColorType, and getBackgroundStyle turns that type into a drawable resource id.
 * getAlphaFromPercentage converts a percentage into an alpha channel value.
 */
package com.quaderio.android.designsystem.utils

import com.quaderio.android.designsystem.R

object MoleculeUtil {

    /**
     * Integer arithmetic truncates, so 50 gives 50*255/100 = 127. The input is not clamped, so 120
     * gives 306.
     */
    fun getAlphaFromPercentage(percentage: Int): Int {
        return percentage * 255 / 100
    }

    enum class ColorType {
        WHITE,
        PRIMARY,
        BRAND,
        NIGHT,
        TERTIARY,
        SUCCESS,
        ERROR,
        CLOUD,
        DISABLED,
        UGHINA,
        UMA
    }

    /**
     * Each enum constant has its own drawable, so a new constant needs a new branch here.
     */
    fun getBackgroundStyle(value: ColorType): Int {
        return when (value) {
            ColorType.WHITE -> R.drawable.ds_background_chip_white
            ColorType.PRIMARY -> R.drawable.ds_background_chip_primary
            ColorType.BRAND -> R.drawable.ds_background_chip_brand
            ColorType.NIGHT -> R.drawable.ds_background_chip_night
            ColorType.TERTIARY -> R.drawable.ds_background_chip_tertiary
            ColorType.SUCCESS -> R.drawable.ds_background_chip_success
            ColorType.ERROR -> R.drawable.ds_background_chip_error
            ColorType.CLOUD -> R.drawable.ds_background_chip_cloud
            ColorType.DISABLED -> R.drawable.ds_background_chip_disabled
            ColorType.UGHINA -> R.drawable.ds_background_chip_ughina
            ColorType.UMA -> R.drawable.ds_background_chip_uma
        }.exhaustive
    }

    /**
     * Codes 0 to 10 follow the enum's declaration order. Any other code, negatives included, falls
     * back to BRAND.
     */
    fun getColorStyle(value: Int): ColorType {
        return when (value) {
            0 -> ColorType.WHITE
            1 -> ColorType.PRIMARY
            2 -> ColorType.BRAND
            3 -> ColorType.NIGHT
            4 -> ColorType.TERTIARY
            5 -> ColorType.SUCCESS
            6 -> ColorType.ERROR
            7 -> ColorType.CLOUD
            8 -> ColorType.DISABLED
            9 -> ColorType.UGHINA
            10 -> ColorType.UMA
            else -> ColorType.BRAND
        }
    }
}
