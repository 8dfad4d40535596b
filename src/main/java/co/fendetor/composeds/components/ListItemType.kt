/*
 * Heights for each list item size, from 40dp for compact to 84dp for three labels.
 */
package co.fendetor.composeds.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ListItemType(val dp: Dp) { Compact(40.dp), Default(56.dp), Large(70.dp), ThreeLabel(84.dp) }
