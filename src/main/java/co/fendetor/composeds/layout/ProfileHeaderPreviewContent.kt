/*
 * Lays out a sample profile header: a full-size column shows an account greeting with fixed text
 * above the profile picture, using theme colors and spacing.
 */
package co.fendetor.composeds.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import co.fendetor.composeds.theme.DSTheme

@Composable
fun ProfileHeaderPreviewContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(DSTheme.spacing.space8)
            .background(DSTheme.colors.ulisse),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        ProfileHeader.Account(
            user = "Ciao",
            message = "Il tuo profilo",
            messageColor = DSTheme.colors.uma,
            userColor = DSTheme.colors.brand
        )
        ProfileHeader.ProfilePic()
    }
}
