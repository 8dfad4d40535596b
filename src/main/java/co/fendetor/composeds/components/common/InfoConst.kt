package co.fendetor.composeds.components.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.fendetor.composeds.R
import co.fendetor.composeds.molecules.IconLabel
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

/**
 * Lambda with BoxScope receiver so it can be passed straight as a Box content slot. The label is
 * uppercased at runtime, so the string resource itself can stay in normal case.
 */
val Total: (@Composable BoxScope.() -> Unit) = {
    Label.Title(
        text = stringResource(id = R.string.total).uppercase(),
        color = DSTheme.colors.uma_0d7
    )
}

val EpeBox: (@Composable BoxScope.() -> Unit) = {
    IconLabel.BigIconTitleLabel(
        icon = R.drawable.ic_mask,
        title = stringResource(id = R.string.budget_wallet),
        color = DSTheme.colors.uma_0d7
    )
}

val PapBox: (@Composable BoxScope.() -> Unit) = {
    IconLabel.BigIconTitleLabel(
        icon = R.drawable.card,
        title = stringResource(id = R.string.personal_payment),
        color = DSTheme.colors.uma_0d7
    )
}

/**
 * Reuses the card icon from PapBox; only the title tells the two boxes apart.
 */
val PmbBox: (@Composable BoxScope.() -> Unit) = {
    IconLabel.BigIconTitleLabel(
        icon = R.drawable.card,
        title = stringResource(id = R.string.flat_rate),
        color = DSTheme.colors.uma_0d7
    )
}
