/*
 * Defines the default spacing set as a top-level value, built once when the file class is
 * initialized. The JvmName annotation sets DesignSpacingKt as the class name that Java callers use
 * to reach it.
 */
@file:JvmName("DesignSpacingKt")

package co.fendetor.composeds.theme

import androidx.compose.ui.unit.dp

/**
 * Each property here gets the dp count written in its name, for example space46 = 46.dp, running
 * from 0 to 660. defaultSpacing.copy(space16 = 18.dp) would give a variant with all other values
 * unchanged.
 */
val defaultSpacing = DesignSpacing(
    space0 = 0.dp,
    space1 = 1.dp,
    space2 = 2.dp,
    space4 = 4.dp,
    space6 = 6.dp,
    space8 = 8.dp,
    space10 = 10.dp,
    space12 = 12.dp,
    space14 = 14.dp,
    space16 = 16.dp,
    space20 = 20.dp,
    space22 = 22.dp,
    space24 = 24.dp,
    space28 = 28.dp,
    space32 = 32.dp,
    space40 = 40.dp,
    space44 = 44.dp,
    space46 = 46.dp,
    space50 = 50.dp,
    space52 = 52.dp,
    space56 = 56.dp,
    space60 = 60.dp,
    space68 = 68.dp,
    space72 = 72.dp,
    space77 = 77.dp,
    space80 = 80.dp,
    space90 = 90.dp,
    space95 = 95.dp,
    space96 = 96.dp,
    space98 = 98.dp,
    space100 = 100.dp,
    space116 = 116.dp,
    space120 = 120.dp,
    space200 = 200.dp,
    space240 = 240.dp,
    space250 = 250.dp,
    space290 = 290.dp,
    space375 = 375.dp,
    space660 = 660.dp
)
