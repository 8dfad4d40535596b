package co.fendetor.composeds.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.fendetor.composeds.R
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.components.controls.GetIconButtonCompactFromType
import co.fendetor.composeds.components.controls.IconButtonType
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

/** Account settings a list row can stand for; the key is what its actions report. */
enum class AccountSetting(val key: String) {
    ACCOUNT("account")
}

/** What a list row shows at its end. */
sealed class ListItemRightIconType {
    /** A switch; a tap reports the row's action pair to onSwitchTap. */
    data class Toggle(
        val isToggleActive: Boolean,
        val switchAction: Pair<String, String>,
        val onSwitchTap: (String, String) -> Unit
    ) : ListItemRightIconType()

    /** A disclosure chevron for a row that opens the item with the given key. */
    data class Navigate(val isChevron: Boolean, val itemKey: Pair<String, String>) : ListItemRightIconType()
}

/**
 * A settings-style row: optional icon button, title with an optional caption, and an optional
 * switch or chevron at the end. A disabled row shows its title in ursula and ignores taps.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int? = null,
    iconButtonType: IconButtonType = IconButtonType.Default,
    title: String,
    caption: String? = null,
    titleColor: Color = DSTheme.colors.uma,
    isEnabled: Boolean = true,
    rightIconType: ListItemRightIconType? = null,
    @StringRes rightIconContentDescriptionResId: Int? = null,
    onTap: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled && onTap != null) { onTap?.invoke() }
            .padding(horizontal = DSTheme.spacing.space16, vertical = DSTheme.spacing.space12),
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconId?.let {
            Button.GetIconButtonCompactFromType(iconButtonType = iconButtonType, icon = it, enabled = isEnabled)
            UrbiSpacers.horizontal.Spacer12()
        }
        Column(modifier = Modifier.weight(1f)) {
            Label.Title(text = title, color = if (isEnabled) titleColor else DSTheme.colors.ursula)
            caption?.let { Label.Small(text = it, color = DSTheme.colors.ughina) }
        }
        when (rightIconType) {
            is ListItemRightIconType.Toggle -> Switch(
                checked = rightIconType.isToggleActive,
                enabled = isEnabled,
                onCheckedChange = { rightIconType.onSwitchTap(rightIconType.switchAction.first, rightIconType.switchAction.second) }
            )
            is ListItemRightIconType.Navigate -> if (rightIconType.isChevron) Icon(
                painter = painterResource(id = R.drawable.ds_ic_disclosure),
                contentDescription = rightIconContentDescriptionResId?.let { stringResource(id = it) }
            )
            null -> Unit
        }
    }
}

/**
 * A row with a start item over an optional underline item, a divider in the underline colour,
 * and the end content at the end.
 */
@Composable
fun ListItemDS(
    modifier: Modifier = Modifier,
    startItem: @Composable () -> Unit,
    startItemUnderline: (@Composable () -> Unit)? = null,
    startItemUnderlineColor: Color = DSTheme.colors.ukko,
    endContent: @Composable () -> Unit = {}
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = DSTheme.spacing.space16, vertical = DSTheme.spacing.space8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                startItem()
                startItemUnderline?.invoke()
            }
            endContent()
        }
        Divider(color = startItemUnderlineColor)
    }
}
