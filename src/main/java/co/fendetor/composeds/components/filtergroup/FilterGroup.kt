/*
 * Draws a horizontal filter bar in two layouts: a fixed Row of icon toggles ending with an "All"
 * toggle, and a scrolling LazyRow of buttons that starts with an "All" button. Neither layout
 * keeps its own copy of which filters are on. Each toggle's state is read from filterList, and
 * every tap goes up through onFilterTapped as an id plus the new Boolean. The "All" control sends
 * ALL_ENABLED_ID in place of a filter id. resetList swaps the whole contents of a
 * SnapshotStateList.
 */
package co.fendetor.composeds.components.filtergroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import co.fendetor.composeds.R
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.molecules.IconToggle
import co.fendetor.composeds.theme.DSTheme

/**
 * Sent to onFilterTapped in place of a filter id when "All" is tapped, so no real filter should
 * use this string as its id.
 */
const val ALL_ENABLED_ID: String = "ALL_ENABLED"

/**
 * Filter group with an "All" option. Allows enabling & disabling filters. The "All" control is shown as active
 * when every option is enabled or when none of them is.
 */
@Composable
fun FilterGroup(filterList: List<Filter>, onFilterTapped: (String, Boolean) -> Unit) {
    // Set again from filterList on every composition before it is read, so the value remembered
    // from the last pass never reaches the toggle.
    var contextuallyActive by remember { mutableStateOf(false) }

    Row(
        modifier =
            Modifier.fillMaxWidth().padding(horizontal = DSTheme.spacing.space8).height(DSTheme.spacing.space68),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A filter with a null iconResId draws no toggle, but it still counts when the "All" state
        // is worked out below.
        filterList.forEach { filter ->
            filter.iconResId?.let {
                // The lambda captures this filter's id, so the tap reports that id together with
                // the new state given by IconToggle.
                IconToggle(isActive = filter.isActive, iconResId = it, onTap = { i -> onFilterTapped(filter.id, i) })
            }
        }

        // Show as active if no filter is active, or if all the filters are active
        contextuallyActive = !filterList.any { filter -> filter.isActive } || filterList.all { filter -> filter.isActive }

        val content = stringResource(R.string.filter_all)
        // Special id flag means turn everything on or off
        IconToggle(isActive = contextuallyActive, onTap = { onFilterTapped(ALL_ENABLED_ID, it) }, text = content)
    }
}

/**
 * Clears the list and then adds newList, so the list ends with exactly newList's elements in
 * order, duplicates included, and is empty if newList is empty.
 */
fun <T> SnapshotStateList<T>.resetList(newList: List<T>) {
    clear()
    addAll(newList)
}

/**
 * Scrollable counterpart of FilterGroup: buttons of the given type, labelled by the filter's text
 * or, when that is null, by its id.
 */
@Composable
fun FilterButtonCompactGroup(
    filterList: List<Filter>,
    onFilterTapped: (String, Boolean) -> Unit,
    type: Button.ButtonType = Button.ButtonType.MICRO
) {
    var contextuallyActive by remember { mutableStateOf(false) }

    LazyRow(
        modifier =
            Modifier.fillMaxWidth().padding(horizontal = DSTheme.spacing.space8).height(DSTheme.spacing.space68),
        horizontalArrangement = Arrangement.spacedBy(DSTheme.spacing.space4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With three filters of which one is active, any is true and all is false, so "All" shows
        // inactive. With an empty list any is false, so "All" shows active.
        item {
            // Show as active if no filter is active, or if all the filters are active
            contextuallyActive = !filterList.any { filter -> filter.isActive } || filterList.all { filter -> filter.isActive }

            // The "All" button uses this drawable whether it is active or not.
            val buttonIcon = R.drawable.ds_radio_selected_small

            Button.ButtonToggleByType(
                buttonType = type,
                text = stringResource(R.string.filter_all),
                isActive = contextuallyActive,
                icon = buttonIcon,
                useAlpha = false,
                onClick = { onFilterTapped(ALL_ENABLED_ID, it) }
            )
        }

        // One lazy item is made per position, so a filter without an icon still takes an item but
        // draws nothing.
        items(filterList.size) { i ->
            val filter = filterList[i]
            filter.iconResId?.let {
                Button.ButtonToggleByType(
                    buttonType = type,
                    text = filter.text ?: filter.id,
                    isActive = filter.isActive,
                    icon = it,
                    useAlpha = false,
                    onClick = { isActive ->
                        onFilterTapped(filter.id, isActive)
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FilterGroupPrev() {
    // All four preview filters share the id "ride", so every tap would report the same id, and the
    // callback ignores it.
    FilterGroup(
        filterList =
            arrayListOf(
                Filter("ride", R.drawable.ic_fav_train),
                Filter("ride", R.drawable.ic_fav_train),
                Filter("ride", R.drawable.ic_fav_train),
                Filter("ride", R.drawable.ic_fav_train)
            ),
        onFilterTapped = { _, _ -> }

    )
}
