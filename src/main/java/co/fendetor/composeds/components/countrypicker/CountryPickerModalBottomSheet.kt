/*
 * Shows a country list in a modal bottom sheet over the caller's content, opened and closed by the
 * `show` flag. One effect turns `show` into sheet animations, and a second watches where the sheet
 * settles so the caller hears about a dismissal. The text returned by searchCountryView filters
 * the list through searchCountryList. A tapped row goes to onItemSelected, but this code does not
 * hide the sheet then; the caller has to set `show` to false.
 */
package co.fendetor.composeds.components.countrypicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import co.fendetor.composeds.components.ListItemDS
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun CountryPickerBottomSheet(
    title: (@Composable () -> Unit)? = null,
    show: Boolean,
    onItemSelected: (Country) -> Unit,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Loaded once per composition; `context` is only read on that first call, so a later context
    // change does not rebuild the list.
    val countries = remember { countryList(context) }
    // Indexing the first entry requires countryList to return at least one country, or composition
    // throws.
    var selectedCountry by remember { mutableStateOf(countries[0]) }
    var searchValue by remember { mutableStateOf("") }

    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // True once the sheet has settled in a non-hidden state, so each opening reports at most one
    // dismissal.
    var sheetOpened by remember { mutableStateOf(false) }
    // Keyed on `show`, so flipping it cancels any animation still running and starts the opposite
    // one.
    LaunchedEffect(show) {
        if (show) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
    // Runs on every settle of the sheet; onDismissRequest fires only once the sheet has been
    // open, so the initial Hidden state is ignored; a swipe-down or scrim
    // tap also lands here.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (sheetOpened) {
                sheetOpened = false
                onDismissRequest()
            }
        } else {
            sheetOpened = true
        }
    }
    // Only the top corners are rounded, since the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(
        topStart = DSTheme.spacing.space20,
        topEnd = DSTheme.spacing.space20,
    )

    ModalBottomSheetLayout(
        sheetContent = {
            title?.let { it() }
            Column(modifier = Modifier.fillMaxHeight()) {
                // Reassigned on every recomposition of the sheet content from the composable's
                // return value, which feeds the filter below.
                searchValue = searchCountryView(sheetState)
                LazyColumn(
                    contentPadding = PaddingValues(DSTheme.spacing.space16)
                ) {
                    // Show all countries until a search term is entered
                    val list = if (searchValue.isEmpty()) countries else searchCountryList(countries, searchValue)
                    items(list) { country ->
                        ListItemDS.BaseListItemDS(
                            modifier = Modifier.clickable {
                                // Store the row first, then hand that same value to the caller.
                                selectedCountry = country
                                onItemSelected(selectedCountry)
                            },
                        ) {
                            // Each row shows the result of localeToEmoji for the code, then the
                            // name and dial code, separated by spacers.
                            Row(
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(text = localeToEmoji(country.code))
                                UrbiSpacers.horizontal.Spacer6()
                                Label.Body(text = country.name, color = DSTheme.colors.uto)
                                UrbiSpacers.horizontal.Spacer4()
                                Label.Body(text = country.dial_code, color = DSTheme.colors.uto)
                            }
                        }
                    }
                }
            }
        },
        sheetState = sheetState,
        sheetShape = shape,
    ) {
        // The caller's screen is drawn beneath the sheet and stays in place while the sheet opens
        // over it.
        content()
    }
}
