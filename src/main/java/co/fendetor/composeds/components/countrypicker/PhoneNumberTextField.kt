/*
 * Two Compose phone-number inputs that share one styled TextField setup.
 * PhoneNumberTextFieldWithPicker puts a CountryPicker to the left of the field, and
 * PhoneNumberTextField shows the field alone with centered text. In both, the text lives in the
 * caller, which receives edits through onNumberChange and passes the new value back as phone. When
 * maxChar is set, both drop any edit longer than it. On first composition both move focus to the
 * field through requester, and both can show an optional hint label below it. Only
 * PhoneNumberTextField also calls onDone once the text reaches maxChar.
 */
package co.fendetor.composeds.components.countrypicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

@Composable
fun PhoneNumberTextFieldWithPicker(
    modifier: Modifier = Modifier,
    phone: TextFieldValue,
    searchBarTitle: String,
    onNumberChange: (TextFieldValue) -> Unit,
    maxChar: Int? = null,
    onDone: (() -> Unit)?,
    requester: FocusRequester,
    expanded: Boolean = false,
    onExpandedChange: () -> Unit,
    selectedCountry: Country? = null,
    textFieldSubHint: String? = null
) {
    // The effect is keyed on Unit, so focus is requested once when the composable enters
    // composition, not on each recomposition. It relies on requester being attached to the
    // TextField below through focusRequester.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The caller's modifier is applied to this Row of picker and field, not to the outer
        // Column, so the hint label is outside it.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val context = LocalContext.current
            // The default country is the first entry whose code equals the current locale's
            // region, or else the first entry of countryList. countries.first() throws if the list
            // is empty, so countryList must return at least one country. This lookup runs again on
            // every recomposition of the Row.
            CountryPicker(
                searchBarTitle = searchBarTitle,
                expanded = expanded,
                selectedCountry = selectedCountry,
                defaultCountry = countryList(context).let { countries ->
                    countries.firstOrNull { country ->
                        country.code == Locale.current.region
                    } ?: countries.first()
                },
                onExpandedChange = onExpandedChange,
            )
            TextField(
                value = phone,
                onValueChange = {
                    if (maxChar != null) {
                        // An edit longer than maxChar is dropped, not cut down. For example, with
                        // maxChar 10, pasting 12 digits forwards nothing, and the field keeps
                        // showing the caller's unchanged phone.
                        if (it.text.length <= maxChar) {
                            onNumberChange(it)
                        }
                    } else {
                        // With no limit, every edit, including cursor or selection-only changes,
                        // goes to the caller.
                        onNumberChange(it)
                    }
                },
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = DSTheme.colors.transparent,
                    backgroundColor = DSTheme.colors.ulisse,
                    cursorColor = DSTheme.colors.brand,
                    focusedIndicatorColor = DSTheme.colors.transparent,
                    unfocusedIndicatorColor = DSTheme.colors.transparent,
                    disabledIndicatorColor = DSTheme.colors.transparent,
                    leadingIconColor = DSTheme.colors.brand,
                    trailingIconColor = DSTheme.colors.brand,
                ),
                textStyle = DSTheme.typography.title2.copy(
                    color = DSTheme.colors.brand,
                    textAlign = TextAlign.Start,
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onDone?.invoke() }
                ),
                singleLine = true,
                modifier = Modifier
                    .focusRequester(requester)
                    .background(
                        DSTheme.colors.ulisse,
                    )

            )
        }
        // The hint shows only when it is non-null. An empty string still composes an empty Label.
        textFieldSubHint?.let {
            Label.Micro(
                text = it,
                color = DSTheme.colors.ughina
            )
        }
    }
}

@Composable
fun PhoneNumberTextField(
    phone: TextFieldValue,
    onNumberChange: (TextFieldValue) -> Unit,
    maxChar: Int? = null,
    onDone: (() -> Unit)?,
    requester: FocusRequester,
    textFieldSubHint: String? = null
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        TextField(
            value = phone,
            onValueChange = {
                if (maxChar != null) {
                    if (it.text.length <= maxChar) {
                        // The edit is forwarded before the completion check, so the caller
                        // receives the final text before onDone runs.
                        onNumberChange(it)
                    }
                    // Reaching the maximum length completes the input
                    if (it.text.length == maxChar && it.text != phone.text) {
                        // Comparing with phone.text stops repeat calls when only the cursor or
                        // selection changes at full length. For example, with maxChar 6, typing
                        // the sixth digit calls onDone once, and moving the cursor afterwards does
                        // not. A paste longer than maxChar neither updates the text nor calls
                        // onDone.
                        onDone?.invoke()
                    }
                } else {
                    onNumberChange(it)
                }
            },
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = DSTheme.colors.transparent,
                backgroundColor = DSTheme.colors.ulisse,
                cursorColor = DSTheme.colors.brand,
                focusedIndicatorColor = DSTheme.colors.transparent,
                unfocusedIndicatorColor = DSTheme.colors.transparent,
                disabledIndicatorColor = DSTheme.colors.transparent,
                leadingIconColor = DSTheme.colors.brand,
                trailingIconColor = DSTheme.colors.brand,
            ),
            textStyle = DSTheme.typography.title2.copy(
                color = DSTheme.colors.brand,
                textAlign = TextAlign.Center,
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { onDone?.invoke() }
            ),
            singleLine = true,
            modifier = Modifier
                .focusRequester(requester)
                .background(
                    DSTheme.colors.ulisse,
                )

        )
        textFieldSubHint?.let {
            Label.Micro(
                text = it,
                color = DSTheme.colors.ughina
            )
        }
    }
    // This runs once on first composition, as in the picker variant. It is placed after the
    // Column, so the field and its focusRequester are already composed.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }
}
