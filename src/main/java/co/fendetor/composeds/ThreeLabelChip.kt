/*
 * Fills IconDoubleLabelAndChip with a fixed long title, a "Body" second label, a "Status" chip and
 * ic_fav_train, while the icon, title and second label all use the theme's uma color.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.fendetor.composeds.molecules.IconThreeLabel
import co.fendetor.composeds.theme.DSTheme

@Composable
internal fun BoxScope.threeLabelChip() {
    // No chip color is passed, so the chip's colors come from IconDoubleLabelAndChip itself.
    IconThreeLabel.IconDoubleLabelAndChip(textTitle = "Title very very very large", textSecondLabel = "Body", textChip = "Status", iconColor = DSTheme.colors.uma, textColorTitle = DSTheme.colors.uma, textColorSecondLabel = DSTheme.colors.uma, icon = R.drawable.ic_fav_train)
}
