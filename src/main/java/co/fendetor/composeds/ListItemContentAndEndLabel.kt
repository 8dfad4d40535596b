/*
 * Pairs the ic_fav_train drawable with the fixed text "List item only content and end" in a big
 * icon body label, with the text in the theme's uma color.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.fendetor.composeds.molecules.IconLabel
import co.fendetor.composeds.theme.DSTheme

@Composable
internal fun BoxScope.listItemContentAndEndLabel() {
    IconLabel.BigIconBodyLabel(text = "List item only content and end", textColor = DSTheme.colors.uma, icon = R.drawable.ic_fav_train)
}
