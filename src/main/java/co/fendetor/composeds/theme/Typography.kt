/*
 * Builds the default type scale in two steps: a font family made of three Roboto files, one per
 * weight, and then a DesignTypography whose twelve styles all use that family. The styles differ
 * only in font size, weight and line height. Both are top-level values, so callers read
 * defaultDesignTypography directly or use copy() to change a single style.
 */
package co.fendetor.composeds.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import co.fendetor.composeds.R

/**
 * Each Font ties a resource to one weight, and a TextStyle's fontWeight picks among them. Normal,
 * Medium and Bold, the only weights used below, each have their own file. A style with any other
 * weight has to be matched to one of these three.
 */
val UrbiFontFamily =
    FontFamily(
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_bold, FontWeight.Bold),
        Font(R.font.roboto_medium, FontWeight.Medium)
    )

/**
 * Line height sits 3 to 8 sp above font size: hero is 34 sp text on 40 sp lines, title2 is 24 on
 * 32, and micro is 11 on 14. Only title1Bold uses FontWeight.Bold. titleBold and bodyBold use
 * Medium. button, bodyBold and smallHeadLine hold equal values (14 sp, Medium, 20 sp), but each is
 * its own instance, so editing one leaves the others unchanged.
 */
val defaultDesignTypography =
    DesignTypography(
        hero =
        TextStyle(
            fontSize = 34.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = UrbiFontFamily,
            lineHeight = 40.sp
        ),
        title2 =
        TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = UrbiFontFamily,
            lineHeight = 32.sp
        ),
        title1 =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = UrbiFontFamily,
            lineHeight = 26.sp
        ),
        title1Bold =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = UrbiFontFamily,
            lineHeight = 26.sp
        ),
        titleBold =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = UrbiFontFamily,
            lineHeight = 22.sp
        ),
        title =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = UrbiFontFamily,
            lineHeight = 22.sp
        ),
        body =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = UrbiFontFamily,
            lineHeight = 20.sp
        ),
        bodyBold =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = UrbiFontFamily,
            lineHeight = 20.sp
        ),
        button =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = UrbiFontFamily,
            lineHeight = 20.sp
        ),
        small =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = UrbiFontFamily,
            lineHeight = 16.sp
        ),
        smallHeadLine =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = UrbiFontFamily,
            lineHeight = 20.sp
        ),
        micro =
        TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = UrbiFontFamily,
            lineHeight = 14.sp
        )
    )
