package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.fendetor.composeds.molecules.IconThreeLabel
import co.fendetor.composeds.theme.DSTheme

@Composable
internal fun BoxScope.threeLabelChip() {
    // The deliberately long title exercises overflow handling; icon and status share the uma
    // color.
    IconThreeLabel.IconDoubleLabelAndChip(title = "Title very very very large", body = "Body", status = "Status", iconColor = DSTheme.colors.uma, statusColor = DSTheme.colors.uma, icon = R.drawable.ic_fav_train)
}
