/*
 * Draws a rounded search bar and a stacked pair of such bars with a swap button, plus light and
 * dark previews of each. DSSearch puts a list item inside a rounded Surface. The list item's start
 * slot is a clickable search icon with a title, and its end slot holds up to two optional
 * clickable icons. DSDoubleSearch stacks two DSSearch bars in a Column and lays an invert button
 * over them in a Box. Colors and spacing are read from DSTheme, which the previews supply by
 * wrapping each call in ComposeDesignTheme.
 */
package co.fendetor.composeds.components.search

import androidx.compose.runtime.Composable
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.components.ListItemDS
import co.fendetor.composeds.molecules.Icon
import co.fendetor.composeds.molecules.IconLabel

/**
 * Preview of a single bar that shows only the first right icon.
 */
@LightDarkPreview
@Composable
fun DSSearchPreview() {
    // Building the theme from the default palette gives the DSTheme reads inside the search bar
    // their colors and spacing.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Search.DSSearch(
            searchClick = {},
            rightIconOneClick = {},
            rightIconOne = R.drawable.ds_ic_cancel_small,
        )
    }
}

/**
 * Preview of the stacked pair with a custom background.
 */
@LightDarkPreview
@Composable
fun DSDoubleSearchPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        // Only the first bar gets a right icon here. The second bar is given a click handler but
        // no icon, so it shows no right icon.
        Search.DSDoubleSearch(
            colorSearch = DSTheme.colors.ulisse,
            backgroundSearch = DSTheme.colors.ukko,
            rightIconOneClickSearchOne = {},
            rightIconOneSearchOne = R.drawable.ds_ic_cancel_small,
            rightIconOneClickSearchTwo = {},
            invertClick = {},
            searchClickSearchOne = {},
            searchClickSearchTwo = {},
        )
    }
}

/**
 * Groups the search bar composables under one name.
 */
object Search {
    /**
     * Each right icon is drawn only when its drawable id is non-null. A click handler given
     * without an icon is never reachable. An icon given with a null handler is still drawn and
     * clickable, but a tap does nothing.
     */
    @Composable
    fun DSSearch(
        modifier: Modifier = Modifier,
        title : String = "Location",
        searchIcon: Int =  R.drawable.ic_search_medium,
        colorSearch: Color = DSTheme.colors.ulisse,
        backgroundSearch: Color = DSTheme.colors.secondary,
        searchClick: () -> Unit,
        rightIconOne: Int? = null,
        rightIconOneClick: (() -> Unit)? = null,
        rightIconTwo: Int? = null,
        rightIconTwoClick: (() -> Unit)? = null,
        noPadding: Boolean = false
    ) {
        // The same padding is applied on all four sides, so noPadding removes the vertical gap as
        // well as the side gap.
        val startEndPadding = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space8
        // The modifier order matters here. Because background comes before padding,
        // backgroundSearch fills the padded ring around the rounded shape, while colorSearch fills
        // only the shape itself. The caller's modifier is chained last, so it acts inside the
        // built-in background, padding and fixed height.
        Surface(
            color = colorSearch,
            modifier = Modifier
                .background(backgroundSearch)
                .padding(startEndPadding)
                .height(DSTheme.spacing.space46)
                .then(
                    modifier
                ),
            shape = RoundedCornerShape(DSTheme.spacing.space40)
        ) {
            // A full-width row lets the list item span the whole bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The list item lays out the two slots below, with the search label at the start
                // and the optional icons at the end.
                ListItemDS.BaseListItemDS(
                    endContent = {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Icon two is placed first, so icon one ends up as the rightmost icon.
                            if(rightIconTwo != null){
                                Icon.SmallIcon(
                                    modifier = Modifier.clickable {  rightIconTwoClick?.invoke() },
                                    icon = rightIconTwo,
                                    color = DSTheme.colors.primary
                                )
                            }

                            // The icon tint is always primary and cannot be changed by a
                            // parameter.
                            if(rightIconOne != null){
                                Icon.SmallIcon(
                                    modifier = Modifier.clickable {  rightIconOneClick?.invoke() },
                                    icon = rightIconOne,
                                    color = DSTheme.colors.primary
                                )
                            }


                        }
                    },
                    startContent = {
                        IconLabel.SmallIconTitleLabel(modifier = Modifier.clickable {
                                // Only the icon and title label respond to taps, not the whole
                                // surface.
                                searchClick()
                            },
                            text = title, textColor = DSTheme.colors.uma, icon = searchIcon, iconColor = DSTheme.colors.primary, maxLines = 1)
                    }
                )
            }
        }
    }


    /**
     * The parameters mirror DSSearch once per bar, with the suffixes SearchOne and SearchTwo. The
     * two bars share colorSearch and backgroundSearch.
     */
    @Composable
    fun DSDoubleSearch(
        modifier: Modifier = Modifier,
        titleSearchOne : String = "Location",
        searchIconSearchOne: Int =  R.drawable.ic_search_medium,
        colorSearch: Color = DSTheme.colors.ulisse,
        backgroundSearch: Color = DSTheme.colors.secondary,
        searchClickSearchOne: () -> Unit,
        rightIconOneSearchOne: Int? = null,
        rightIconOneClickSearchOne: (() -> Unit)? = null,
        rightIconTwoSearchOne: Int? = null,
        rightIconTwoClickSearchOne: (() -> Unit)? = null,
        titleSearchTwo : String = "Location",
        searchIconSearchTwo: Int =  R.drawable.ic_search_medium,
        searchClickSearchTwo: () -> Unit,
        rightIconOneSearchTwo: Int? = null,
        rightIconOneClickSearchTwo: (() -> Unit)? = null,
        rightIconTwoSearchTwo: Int? = null,
        rightIconTwoClickSearchTwo: (() -> Unit)? = null,
        invertClick: () -> Unit
    ) {
        // The caller's modifier is applied only to this Box. Both inner bars use a default
        // Modifier and keep their default padding.
        Box(modifier = modifier) {
            // The Column stacks the first bar above the second.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The first bar takes every parameter ending in SearchOne.
                DSSearch(
                    title = titleSearchOne,
                    searchIcon = searchIconSearchOne,
                    colorSearch = colorSearch,
                    backgroundSearch = backgroundSearch,
                    searchClick = searchClickSearchOne,
                    rightIconOne = rightIconOneSearchOne,
                    rightIconOneClick = rightIconOneClickSearchOne,
                    rightIconTwo = rightIconTwoSearchOne,
                    rightIconTwoClick = rightIconTwoClickSearchOne
                )

                // The second bar takes every parameter ending in SearchTwo, plus the shared
                // colors.
                DSSearch(
                    title = titleSearchTwo,
                    searchIcon = searchIconSearchTwo,
                    colorSearch = colorSearch,
                    backgroundSearch = backgroundSearch,
                    searchClick = searchClickSearchTwo,
                    rightIconOne = rightIconOneSearchTwo,
                    rightIconOneClick = rightIconOneClickSearchTwo,
                    rightIconTwo = rightIconTwoSearchTwo,
                    rightIconTwoClick = rightIconTwoClickSearchTwo
                )
            }

            // CenterEnd alignment places the invert button at mid-height of the Box, where the two
            // bars meet. It is inset from the right edge by space32.
            Button.IconButtonDSCompactDefault(
                icon = R.drawable.ds_ic_invert_small,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(start = 0.dp, top = 0.dp, end = DSTheme.spacing.space32, bottom = 0.dp),
                onClick = invertClick
            )
        }
    }
}
