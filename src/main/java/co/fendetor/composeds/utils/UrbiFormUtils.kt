/*
 * Maps user form fields to the input settings their list items use: keyboard capitalization or
 * type, a maximum length, an error label resource and whether an icon shows. There are two maps,
 * one for the full user profile form and one for the extra fields asked for at login. A field
 * missing from a map has no entry, so looking it up returns null.
 */
package co.fendetor.composeds.utils

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import co.fendetor.composeds.R
import co.fendetor.composeds.components.ListItemFormProps
import com.quaderio.android.model.v3enum.UserFields

object UrbiFormUtils {
    /**
     * Province is capped at 2 characters and zip code at 5 numeric ones. Fiscal code and province
     * are upper-cased as they are typed, and first and last names are capitalized per word.
     */
    val USER_FIELD_PROPS_MAP: Map<UserFields, ListItemFormProps> = hashMapOf(
        UserFields.fiscalCode to ListItemFormProps(
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Characters),
            errorLabel = R.string.field_not_valid
        ),
        UserFields.province to ListItemFormProps(
            maxLength = 2,
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Characters),
        ),
        UserFields.zipCode to ListItemFormProps(
            maxLength = 5,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
        ),
        UserFields.email to ListItemFormProps(errorLabel = R.string.invalid_email),
        UserFields.firstName to ListItemFormProps(
            errorLabel = R.string.field_no_digits,
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Words)
        ),
        UserFields.lastName to ListItemFormProps(
            errorLabel = R.string.field_no_digits,
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Words)
        ),
        UserFields.dateOfBirth to ListItemFormProps(hasIcon = true)
    )

    /**
     * Gives the four fields it shares with the profile map the same settings, but leaves out
     * province, zip code and date of birth.
     */
    val USER_LOGIN_EXTRA_FIELD_PROPS_MAP: Map<UserFields, ListItemFormProps> = hashMapOf(
        UserFields.fiscalCode to ListItemFormProps(
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Characters),
            errorLabel = R.string.field_not_valid
        ),
        UserFields.email to ListItemFormProps(errorLabel = R.string.invalid_email),
        UserFields.firstName to ListItemFormProps(
            errorLabel = R.string.field_no_digits,
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Words)
        ),
        UserFields.lastName to ListItemFormProps(
            errorLabel = R.string.field_no_digits,
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Words)
        )
    )
}
