/*
 * Builds design-system list rows from Compose layouts, reading spacing and colors through DSTheme.
 * Two BuildListItemDS overloads make a full-width ConstraintLayout whose height comes from the row
 * type, and pin one or two caller-supplied Box slots to its edges with theme spacing margins.
 * ListItemForm wraps a Material TextField under a section label. From an optional
 * ListItemFormProps it derives masking, read-only state, a length cap, the trailing icon and the
 * error text, and it keeps a password-visibility flag in saveable state. ListButton lays out a
 * tappable icon-and-label row, and ListItemPreview renders these next to other list composables
 * under a default palette.
 */
package co.fendetor.composeds.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import co.fendetor.composeds.R
import co.fendetor.composeds.R.drawable
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.components.controls.GetIconButtonCompactFromType
import co.fendetor.composeds.components.controls.IconButtonType
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.*
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

/**
 * Single-slot row: the content Box is linked to all four parent edges, with a space8 margin on
 * top, space16 at start and end, and space12 at the bottom, so it is placed inside that inset
 * area; within the Box, content aligns to its top-start corner.
 */
@Composable
fun BuildListItemDS(modifier: Modifier = Modifier, type: ListItemType = ListItemType.Default, content: @Composable BoxScope.() -> Unit) {
    // fillMaxWidth and height are applied after the caller's modifier, so a size set earlier by
    // the caller still narrows the row, while the height always comes from type.dp.
    ConstraintLayout(
        modifier= modifier
            .fillMaxWidth()
            .height(type.dp)
    ) {
        // Only one reference is needed because the single Box is positioned against the parent
        // alone.
        val label = createRef()
        val space16: Dp = DSTheme.spacing.space16
        val space8: Dp = DSTheme.spacing.space8
        val space12: Dp = DSTheme.spacing.space12
        Box(modifier = Modifier
            .constrainAs(label) {
                top.linkTo(parent.top, space8)
                start.linkTo(parent.start, space16)
                end.linkTo(parent.end, space16)
                bottom.linkTo(parent.bottom, space12)
            },
            contentAlignment = Alignment.TopStart,
            content = content)
    }
}

/**
 * Two-slot row: the start and end Boxes link to each other's facing edges, forming a horizontal
 * chain between a space16 start inset and a space12 end inset, so the start slot always comes
 * before the end slot.
 */
@Composable
fun BuildListItemDS(modifier: Modifier = Modifier, type: ListItemType = ListItemType.Default, startContent: @Composable BoxScope.() -> Unit, endContent: @Composable BoxScope.() -> Unit) {
    ConstraintLayout(
        modifier= modifier
            .fillMaxWidth()
            .height(type.dp)
            .padding(vertical = DSTheme.spacing.space8)
    ) {
        // Both references are created together before either constrainAs block runs, because each
        // block links to the other reference.
        val (startRef, endRef) = createRefs()
        val space16: Dp = DSTheme.spacing.space16
        val space8: Dp = DSTheme.spacing.space8
        val space12: Dp = DSTheme.spacing.space12
        Box(modifier = Modifier
            .constrainAs(startRef) {
                start.linkTo(parent.start, space16)
                end.linkTo(endRef.start)
                top.linkTo(parent.top)
                // Only the start slot's bottom has a space8 margin and the end slot's has none, so
                // the two slots are placed over slightly different vertical ranges.
                bottom.linkTo(parent.bottom, space8)
            },
            contentAlignment = Alignment.TopStart,
            content = startContent)

        Box(modifier = Modifier
            .constrainAs(endRef) {
                start.linkTo(startRef.end)
                end.linkTo(parent.end, space12)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            contentAlignment = Alignment.TopStart,
            content = endContent)
    }
}
/**
 * A labelled text-field row. The field is controlled: it shows only the text argument, so the
 * caller must store what onValueChange delivers and pass it back. With props null the field is
 * editable, uncapped, uses the default keyboard and shows no trailing icon.
 */
@Composable
fun ListItemForm(
    modifier: Modifier = Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    label: String,
    isError: Boolean,
    props: ListItemFormProps? = null,
    errorLabel: String? = null,
    hint: String? = null,
    singleLine: Boolean = true,
    onClickAction: (() -> Unit)? = null,
    onEndIconClick: (() -> Unit)? = null
) {
    // rememberSaveable keeps the hidden or shown choice across configuration changes; it starts
    // hidden, and only the password trailing icon flips it.
    var passwordHidden by rememberSaveable { mutableStateOf(true) }
    // Masking needs both a Password keyboard type in props and the hidden flag; with any other
    // keyboard type the flag has no effect and the text is shown plainly.
    val visualTransformation = if (props?.keyboardOptions?.keyboardType== KeyboardType.Password && passwordHidden) PasswordVisualTransformation() else VisualTransformation.None
    // heightIn gives the column a space80 minimum height, and wrapContentSize with BottomStart
    // places the content at the bottom-start when that minimum is taller than the content. A tap
    // anywhere in the column invokes onClickAction if one was given.
    Column(modifier = modifier.fillMaxWidth().heightIn(min = DSTheme.spacing.space80).wrapContentSize(
        Alignment.BottomStart).clickable { onClickAction?.invoke() }, horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        // The 12 spacer sits above the label, so the gap appears at the top of each form row.
        UrbiSpacers.vertical.Spacer12()
        SectionDivider.Ulisse(text = label, withSeparator = true)
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = text,
            singleLine = singleLine,
            isError = isError,
            readOnly = props?.readOnly ?: false,
            enabled = props==null || props.readOnly.not(),
            onValueChange = {
                // Truncate the input to the configured max length, if any
                props?.maxLength?.let { maxLength ->
                    if(it.length > maxLength) {
                        // Example: with maxLength 5, typing to "abcdefg" forwards "abcde"; since
                        // the field displays whatever the caller passes back, the extra characters
                        // never appear.
                        onValueChange(it.substring(0, maxLength))
                    }else{
                        // Text at or under the cap passes through unchanged; when props or its
                        // maxLength is null, the elvis branch forwards the input without any cap.
                        onValueChange(it)
                    }
                }?: onValueChange(it)
            },
            visualTransformation = visualTransformation,
            keyboardOptions = props?.keyboardOptions ?: KeyboardOptions.Default,
            placeholder = {
                Label.Title(text = hint?:"", color = DSTheme.colors.ursula)
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = DSTheme.colors.ulisse,
                cursorColor = DSTheme.colors.ursula,
                textColor = DSTheme.colors.uma,
                disabledTextColor = DSTheme.colors.uma,
                focusedLabelColor = DSTheme.colors.uma,
                unfocusedLabelColor = DSTheme.colors.ughina,
                focusedIndicatorColor = DSTheme.colors.uma,
                unfocusedIndicatorColor = DSTheme.colors.ursula,
                disabledIndicatorColor = DSTheme.colors.ursula,
                errorIndicatorColor = DSTheme.colors.error
            ),
            shape = RectangleShape,
            trailingIcon = {
                when {
                    // The branches are tried in order, so a password field always gets the
                    // visibility toggle even if isCancelable or hasIcon is also set; when no
                    // branch matches, no trailing icon is drawn.
                    props?.keyboardOptions?.keyboardType== KeyboardType.Password -> {
                        Button.IconButtonDSCompactSecondary(if (passwordHidden) drawable.ds_ic_pass_hidden_small else drawable.ds_ic_pass_shown_small) { passwordHidden = !passwordHidden }
                    }
                    props?.isCancelable == true -> {
                        // Clearing sends an empty string straight to the caller's onValueChange,
                        // bypassing the length check, which an empty string could never exceed.
                        Button.IconButtonDSCompactSecondary(drawable.ds_ic_cancel_small) { onValueChange("") }
                    }
                    props?.hasIcon == true -> {
                        // The time icon only forwards the tap to onEndIconClick and leaves the
                        // text as it is; nothing happens if that callback is null.
                        Button.IconButtonDSCompactSecondary(drawable.ds_ic_time) { onEndIconClick?.invoke() }
                    }
                    else -> null
                }
            })
        if (isError) {
            // Error text precedence: a string resource id in props.errorLabel comes first, then
            // the errorLabel argument, then the default mandatory-parameter string. It is shown
            // only while isError is true.
            Label.Micro(text = props?.errorLabel?.let{stringResource(id = it)} ?: errorLabel ?: stringResource(id = R.string.error_mandatory_param), color = DSTheme.colors.error)
        }
    }
}
/**
 * The icon is chosen from iconButtonType and iconId, and the label color defaults to the theme's
 * primary.
 */
@Composable
fun ListButton(modifier: Modifier = Modifier, iconId:Int, actionLabel: String, labelColor: Color = DSTheme.colors.primary, iconButtonType: IconButtonType, onTap: () -> Unit) {
    // clickable comes before padding, so the padded margins are part of the touch target, not just
    // the icon and label.
    Row(modifier = (modifier.clickable { onTap() }).padding(start = DSTheme.spacing.space28, end = DSTheme.spacing.space12, top = DSTheme.spacing.space12, bottom = DSTheme.spacing.space12),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically){
        // The icon is drawn without its own tap action, so taps on it reach the row's onTap.
        Button.GetIconButtonCompactFromType(iconButtonType = iconButtonType, icon = iconId)
        UrbiSpacers.horizontal.Spacer12()
        Label.Button(text = actionLabel, color = labelColor)
    }
}

/**
 * Stacks list variants vertically so their spacing, disabled states, toggles and chevrons can be
 * compared in one preview.
 */
@DSPreview
@Composable
fun ListItemPreview() {
    // The theme wrapper supplies the DSTheme spacing and colors that every composable below reads;
    // without it, those lookups would have no theme values to use.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            SectionDivider.Ulisse(text = "Label")
            ListItem(
                title = "Title"
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Title"
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Long Title",
                onTap = {}
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Title",
                isEnabled = false,
                onTap = {}
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Attivo s√¨",
                rightIconType = ListItemRightIconType.Toggle(
                    isToggleActive = true,
                    switchAction = AccountSetting.ACCOUNT.key to "",
                    onSwitchTap = { _, _ -> })
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Attivo no",
                rightIconType = ListItemRightIconType.Toggle(
                    isToggleActive = false,
                    switchAction = AccountSetting.ACCOUNT.key to "",
                    onSwitchTap = { _, _ -> })
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Title",
                rightIconContentDescriptionResId = R.string.a11y_more,
                rightIconType = ListItemRightIconType.Navigate(
                    isChevron = true,
                    itemKey = AccountSetting.ACCOUNT.key to ""
                ),
                onTap = {}
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Main Title",
                caption = "This is a caption for more details",
                titleColor = DSTheme.colors.primary,
                onTap = {}
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Disabled main Title",
                caption = "This is a caption for more details",
                isEnabled = false,
                onTap = {}
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Main Title",
                caption = "This is a caption for more details",
                rightIconType = ListItemRightIconType.Toggle(
                    isToggleActive = true,
                    switchAction = AccountSetting.ACCOUNT.key to "",
                    onSwitchTap = { _, _ -> }),
                titleColor = DSTheme.colors.primary
            )
            ListItem(
                iconId = drawable.ds_ic_info_list,
                iconButtonType = IconButtonType.SecondaryDarkGrey,
                title = "Main Title",
                caption = "This is a caption for more details",
                rightIconContentDescriptionResId = R.string.a11y_more,
                rightIconType = ListItemRightIconType.Navigate(
                    isChevron = true,
                    itemKey = AccountSetting.ACCOUNT.key to ""
                ),
                titleColor = DSTheme.colors.primary,
                onTap = {}
            )

            // The trailing lambda fills the end slot with a compact icon button, while the title
            // and the underline body fill the start side.
            ListItemDS(startItem = { Label.Title(text = "Titolo", color = DSTheme.colors.uma)},
                       startItemUnderline = {Label.Body(text = "paragrafo", color = DSTheme.colors.uma)},
                       startItemUnderlineColor = DSTheme.colors.giseleCrepusculo) {
                    Button.GetIconButtonCompactFromType(iconButtonType = IconButtonType.SecondaryDarkGrey, icon = drawable.ds_ic_utilities)
            }

            // With props left null, this shows a plain editable field with an empty label, no
            // placeholder text, no trailing icon and no error line.
            ListItemForm(text = "", onValueChange = {}, label = "", isError = false)

            // Uses the default primary label color, since labelColor is not passed.
            ListButton(iconId = drawable.ds_ic_utilities, iconButtonType = IconButtonType.SecondaryDarkGrey, actionLabel = "Tap to", onTap = {})
        }
    }
}
