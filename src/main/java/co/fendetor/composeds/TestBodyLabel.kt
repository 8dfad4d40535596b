/*
 * Shows "Test only label" as a body label in the theme's primary color, unlike the uma-colored
 * titles beside it.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

@Composable
internal fun BoxScope.testBodyLabel() {
    Label.Body(
        text = "Test only label",
        color = DSTheme.colors.primary
    )
}
