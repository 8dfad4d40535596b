/*
 * Draws a full-width section header: a coloured Column holding a small label, optionally followed
 * by a thin divider line. The width, background and padding are applied before the caller's
 * modifier. A caller's modifier therefore acts inside the padded, coloured area, so extra padding
 * passed in adds to the defaults rather than replacing them.
 */
@file:JvmName("SectionDividerKt")

package co.fendetor.composeds.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

/**
 * Unlike the wrappers in the SectionDivider object, textColor has no default here, so direct
 * callers must supply it.
 */
@Composable
fun SectionDivider(
    modifier: Modifier = Modifier,
    text: String,
    withSeparator: Boolean = false,
    background: Color = DSTheme.colors.ulisse,
    noPadding: Boolean = false,
    textColor: Color,
    uppercase: Boolean = true
) {
    // With noPadding, all four sides use space0; otherwise top and bottom use space12 and start
    // and end use space16.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .padding(
                top = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space12,
                start = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space16,
                end = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space16,
                bottom = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space12
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // String.uppercase() is locale-independent, so the result does not depend on the device
        // language.
        Label.Small(
            text = if (uppercase) text.uppercase() else text,
            color = textColor
        )

        // The separator is only added when requested. It sits below the label, with space2 above
        // and below it.
        if (withSeparator)
            Divider(
                modifier = Modifier
                    .padding(vertical = DSTheme.spacing.space2)
                    .background(DSTheme.colors.ursula)
            )
    }
}
