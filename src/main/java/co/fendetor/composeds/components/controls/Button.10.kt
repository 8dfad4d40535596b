package co.fendetor.composeds.components.controls

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

// The micro buttons forward their arguments to ButtonDS with colours, spacing and a
// width taken from the design system.
object Button {

	/**
	 * iconButton is always true here, so an icon passed in is laid out beside the text.
	 */
	@Composable
	fun ButtonMicroDefault(
		text: String,
		enabled: Boolean = true,
		isLoading: Boolean = false,
		@DrawableRes icon: Int? = null,
		iconColor: Color? = null,
		useAlpha: Boolean = true,
		modifier: Modifier = Modifier,
		onClick: () -> Unit = {}
	) {
		// Uses the light primary shade as the fill and full primary as the main colour, with zero
		// padding and a fixed 32 height, so the compact width set by widthInButtonCompact alone
		// decides the footprint.
		ButtonDS(
			text = text,
			backgroundColor = DSTheme.colors.primaryLight,
			backgroundMainColor = DSTheme.colors.primary,
			isLoading = isLoading,
			modifier = modifier,
			onClick = onClick,
			enabled = enabled,
			height = DSTheme.spacing.space32,
			width = widthInButtonCompact,
			padding = DSTheme.spacing.space0,
			icon = icon,
			iconColor = iconColor,
			iconButton = true,
			useAlpha = useAlpha
		)
	}

	@Composable
	fun ButtonMicroSecondary(
		text: String,
		enabled: Boolean = true,
		isLoading: Boolean = false,
		@DrawableRes icon: Int? = null,
		iconColor: Color? = null,
		useAlpha: Boolean = true,
		modifier: Modifier = Modifier,
		onClick: () -> Unit = {}
	) {
		// Same layout as ButtonMicroDefault; only the fill differs, being transparent so just the
		// primary main colour shows against the parent background.
		ButtonDS(
			text = text,
			backgroundColor = DSTheme.colors.transparent,
			backgroundMainColor = DSTheme.colors.primary,
			isLoading = isLoading,
			modifier = modifier,
			onClick = onClick,
			enabled = enabled,
			height = DSTheme.spacing.space32,
			width = widthInButtonCompact,
			padding = DSTheme.spacing.space0,
			icon = icon,
			iconColor = iconColor,
			iconButton = true,
			useAlpha = useAlpha
		)
	}
}
