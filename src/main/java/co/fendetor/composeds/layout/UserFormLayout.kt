/*
 * Shows a scrollable, editable form for each user field that is both in a given list and a key of
 * a JSON object, and hands a filled RegistrationInfo to the caller once every shown field passes
 * validation. UrbiFormLayout turns the JSON into a map of per-field text states plus a matching
 * map of error flags and passes both to UrbiForm, which draws one list item per entry. Editing a
 * field writes into its text state and clears its error flag. The centred save button rechecks
 * every field, sets the flags, and calls onCompleteForm only when no flag is raised.
 */
package co.fendetor.composeds.layout

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import co.fendetor.composeds.R
import co.fendetor.composeds.components.ListItemDS
import co.fendetor.composeds.components.ListItemFormProps
import co.fendetor.composeds.components.TopBar
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.utils.UrbiFormUtils
import com.quaderio.android.model.utility.java.extensions.dateToTimeMillis
import com.quaderio.android.model.utility.java.extensions.formatTimeInMillisIntoDate
import com.quaderio.android.model.utility.java.extensions.getTextualDate
import com.quaderio.android.model.v3.RegistrationInfo
import com.quaderio.android.model.v3enum.UserFields
import org.json.JSONObject

/**
 * Fields appear in the order of urbiFields, not the JSON's: a listed field missing from the JSON
 * is skipped, and a JSON key outside the list is ignored.
 */
@Composable
fun UrbiFormLayout(
    modifier: Modifier = Modifier,
    urbiFormJson: JSONObject,
    urbiFields: ArrayList<UserFields>,
    onCompleteForm: (RegistrationInfo) -> Unit,
    onCloseAction: () -> Unit = {},
    actions: @Composable (RowScope.() -> Unit) = {},
    titleBar: String? = null
) {

    // Keyed on both inputs, so typed text survives recomposition but is reset to the JSON values
    // when either input changes; getString turns non-string values such as numbers into text, and
    // a duplicate entry in urbiFields still yields one map entry.
    val fieldsToShow = remember(urbiFormJson, urbiFields) { urbiFields
        .filter { userFields -> urbiFormJson.has(userFields.name) }
        .associate {
            it.name to mutableStateOf(urbiFormJson.getString(it.name))
        } }


    // One flag per shown field, all starting false; its keys are exactly those of fieldsToShow,
    // which the getValue lookups in the save click and in UrbiForm rely on.
    val fieldsToShowError = fieldsToShow.entries.associate { it.key to mutableStateOf(false) }


    // fieldsToShow is rebuilt when the JSON or the field list changes, so these holders let the
    // save click read the map currently on screen, not one captured earlier.
    val fieldsToShowState = rememberUpdatedState(newValue = fieldsToShow)
    val fieldsToShowErrorState = rememberUpdatedState(newValue = fieldsToShowError)
    val scrollState = rememberScrollState()

    // Passed down only for the date item, which takes a Context.
    val context = LocalContext.current


    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            titleBar?.let {
                // Drawn only when titleBar is non-null, so onCloseAction and actions have no
                // effect without a title.
                TopBar.UrbiTopBarUlisse(
                    titleBar = it,
                    backgroundColor = DSTheme.colors.uma,
                    onIconClicked = onCloseAction,
                    actions = actions
                )
            }
        },
        floatingActionButton = {
            Button.ButtonPrimary(
                    text = stringResource(id = R.string.save),
                    onClick = {
                        val registrationInfo = RegistrationInfo()
                        fieldsToShowState.value.forEach {
                            // Every field is checked rather than stopping at the first failure, so
                            // one click flags all invalid fields; e.g. with firstName valid and
                            // email invalid, firstName is copied into registrationInfo, email's
                            // flag turns true, and onCompleteForm is not called.
                            val isValid = RegistrationInfo.validKeyUserForm(it.key, it.value.value)
                            fieldsToShowErrorState.value.getValue(it.key).value = !isValid
                            if (isValid)
                                // Only values that passed are copied, and the info is handed over
                                // only if the flag scan below finds nothing raised.
                                registrationInfo.setDefaultProperty(it.key, it.value.value)
                        }
                        if (!fieldsToShowErrorState.value.any { it.value.value })
                            onCompleteForm(registrationInfo)
                    }
                )

        },
        floatingActionButtonPosition = FabPosition.Center
    ) { paddingValues ->
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .verticalScroll(state = scrollState)
            .then(modifier)) {
            UrbiForm(
                context,
                fieldsToShowState.value,
                fieldsToShowErrorState.value,
                textFieldProps = UrbiFormUtils.USER_FIELD_PROPS_MAP
            )
            UrbiSpacers.vertical.Spacer60() // to avoid button overlap
        }

    }

}

/**
 * Draws one list item per map entry, in map order; each item reads its own error flag, so setting
 * a flag redraws that item in its error state. Every key of fieldsToShow must also be in
 * fieldsToShowErrors, or getValue throws NoSuchElementException. onFieldChanged gets only the new
 * text, not which field changed.
 */
@Composable
fun UrbiForm(
    context: Context,
    fieldsToShow: Map<String, MutableState<String>>,
    fieldsToShowErrors : Map<String, MutableState<Boolean>>,
    onFieldChanged: ((String) -> Unit)? = null,
    textFieldProps: Map<UserFields, ListItemFormProps> = emptyMap()
) {

    Column(modifier = Modifier.fillMaxWidth()) {


        fieldsToShow.forEach {
            // Can be null for a key that matches no field, in which case the plain text item below
            // labels it with the raw key and gets no text field props.
            val userField = UserFields.getUserFieldFromString(it.key)

            if (userField == UserFields.dateOfBirth) {
                var storedValue = it.value.value
                try {
                    // Text that parses as a Long is taken as milliseconds and shown formatted as a
                    // date; any other text, such as an already formatted date, is shown as it is.
                    storedValue = storedValue.toLong().formatTimeInMillisIntoDate()
                } catch (_: NumberFormatException){}

                // The picker's starting point in milliseconds: the number itself if the text
                // parses as a Long, else the text parsed as a date, else null when that parse
                // throws; e.g. "0" gives 0.
                val defaultValue = try {
                    it.value.value.toLong()
                } catch (_: NumberFormatException) {
                    try {
                        it.value.value.dateToTimeMillis()
                    } catch (_: Exception) {
                        null
                    }

                }

                // Picking a date replaces the field's stored value, reports it to onFieldChanged
                // and clears the error flag until the next save check; the visible text uses the
                // dd/MM/yyyy pattern.
                ListItemDS.ListItemFormDate(
                    context = context,
                    storedValue = storedValue,
                    defaultValue = defaultValue,
                    timeVisualFormatter = { l -> l.getTextualDate("dd/MM/yyyy") },
                    onDateUpdated = { value ->
                        it.value.value = value
                        onFieldChanged?.invoke(value)
                        fieldsToShowErrors.getValue(it.key).value = false //reset validation error
                    },
                    label = userField.getDisplayName(),
                    isError = fieldsToShowErrors.getValue(it.key).value
                )

            } else {

                // Typing behaves like picking a date: the text is stored, reported and the field's
                // error flag cleared.
                ListItemDS.ListItemFormBase(
                    value = it.value.value,
                    onValueUpdated = { value ->
                        it.value.value = value
                        onFieldChanged?.invoke(value)
                        fieldsToShowErrors.getValue(it.key).value = false //reset validation error
                    },
                    label = userField?.getDisplayName() ?: it.key,
                    isError = fieldsToShowErrors.getValue(it.key).value,
                    textFieldProps = textFieldProps[UserFields.getUserFieldFromString(it.key)]
                )


            }
        }

    }
}

/**
 * Gives the localized label for each of the sixteen handled fields; any other field throws
 * NoWhenBranchMatchedException, so a field shown by UrbiForm outside these cases fails while the
 * form is composed.
 */
@Composable
fun UserFields.getDisplayName() =
    when (this) {
        UserFields.firstName -> stringResource(id = R.string.user_form_first_name_label)
        UserFields.lastName -> stringResource(id = R.string.user_form_last_name_label)
        UserFields.email -> stringResource(id = R.string.user_form_email_label)
        UserFields.mobilenum -> stringResource(id = R.string.user_form_mobile_phone_label)
        UserFields.dateOfBirth -> stringResource(id = R.string.user_form_date_of_birth_label)
        // Uses the same label as mobilenum, so both fields look alike on screen.
        UserFields.phone -> stringResource(id = R.string.user_form_mobile_phone_label)
        UserFields.address -> stringResource(id = R.string.user_form_address_label)
        UserFields.gender -> stringResource(id = R.string.user_form_gender_label)
        UserFields.fiscalCode -> stringResource(id = R.string.user_form_fiscal_code)
        UserFields.vatNumber -> stringResource(id = R.string.user_form_vat_number)
        UserFields.street -> stringResource(id = R.string.user_form_street)
        UserFields.zipCode -> stringResource(id = R.string.user_form_zip_code)
        UserFields.businessName -> stringResource(id = R.string.user_form_business_name)
        UserFields.city -> stringResource(id = R.string.user_form_city)
        UserFields.province -> stringResource(id = R.string.user_form_province)
        UserFields.pecOrDestinationCode -> stringResource(id = R.string.user_form_pec_or_destination_code)
        else -> throw NoWhenBranchMatchedException()
    }
