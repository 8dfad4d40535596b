package co.fendetor.composeds.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Design-time preview of a component on a light background. */
@Preview(name = "DS", showBackground = true)
annotation class DSPreview

/** Design-time preview of a component in the light and the dark theme. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewMultiTheme
