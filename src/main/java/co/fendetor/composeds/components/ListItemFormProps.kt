/*
 * Groups settings for a list item's form field: keyboard options, a nullable max length and error
 * string resource, plus cancel, read-only and icon flags.
 */
package co.fendetor.composeds.components

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions

data class ListItemFormProps(
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val maxLength: Int? = null,
    @StringRes val errorLabel: Int? = null,
    val isCancelable: Boolean = false,
    val readOnly: Boolean = false,
    val hasIcon: Boolean = false
)
