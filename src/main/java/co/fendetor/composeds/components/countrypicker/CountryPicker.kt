/*
 * Shows an emoji built from a country code next to a drop-down arrow, and makes the whole row
 * toggle a menu. CountryPicker takes the code of the selected country, or the default country when
 * none is selected, and turns it into the emoji text. The expandable modifier reports pointer taps
 * and accessibility clicks through onExpandedChange. The caller holds the expanded state and
 * passes it back in; here it only rotates the arrow.
 */
package co.fendetor.composeds.components.countrypicker

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.coroutineScope

@Composable
fun CountryPicker(
    modifier: Modifier = Modifier,
    label: String = "",
    expanded: Boolean = false,
    selectedCountry: Country? = null,
    defaultSelectedCountry: Country = countryList(LocalContext.current).first(),
    onExpandedChange: () -> Unit
) {
    // The caller's modifier gets the toggle behaviour and is applied to the whole Row, so the
    // emoji and the arrow together form the tap target.
    val trailingIconModifier = modifier.expandable(
        onExpandedChange = onExpandedChange,
        menuLabel = label,
    )
    // Turning the drop-down arrow by 180 degrees makes it point up while the menu is open.
    val trailingIconRotation = if (expanded) 180f else 0f
    // A null selection falls back to the default country, which is the first entry of countryList
    // unless the caller passes another one.
    val locale = selectedCountry?.code ?: defaultSelectedCountry.code

    Row(
        modifier = trailingIconModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = localeToEmoji(locale), fontSize = 28.sp)
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = null,
            modifier = Modifier.rotate(trailingIconRotation)
        )
    }
}

@Composable
fun Modifier.expandable(
    onExpandedChange: () -> Unit,
    menuLabel: String,
): Modifier =
    pointerInput(Unit) {
        forEachGesture {
            coroutineScope {
                awaitPointerEventScope {
                    // Toggle once every pointer of the gesture has been released
                    while (true) {
                        // The Initial pass sees events before the children do, and nothing here
                        // consumes them, so the children still receive them.
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // The loop ends only when every pointer is up, so a press that moves
                        // before release also counts.
                        if (event.changes.all { it.changedToUp() }) {
                            break
                        }
                    }
                    // This fires once per gesture, and forEachGesture then waits for the next one.
                    onExpandedChange()
                }
            }
        }
    }
        .semantics(mergeDescendants = false) {
            contentDescription = menuLabel
            // Accessibility clicks call the same callback, and returning true reports the action
            // as handled.
            onClick {
                onExpandedChange()
                true
            }
        }
