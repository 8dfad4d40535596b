/*
 * Draws blank gaps of fixed size along one axis, with sizes taken from the theme's spacing scale.
 * Each SpacerN composable reads the matching DSTheme.spacing value and hands it to OrientedSpacer.
 * OrientedSpacer uses the instance's orientation to pick a width-only or height-only Spacer. The
 * two top-level helpers can also be called directly with any Dp.
 */
package co.fendetor.composeds.molecules

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import co.fendetor.composeds.theme.DSTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier

/**
 * The orientation is the only state, so one instance per axis can serve every size, and instances
 * with the same orientation are equal.
 */
data class UrbiSpacer(
    val orientation: DesignSpacerOrientation
) {

    @Composable
    fun Spacer2() {
        // The number in each method name matches its spacing token, but the actual Dp value comes
        // from the theme.
        OrientedSpacer(space = DSTheme.spacing.space2)
    }

    @Composable
    fun Spacer4() {
        OrientedSpacer(space = DSTheme.spacing.space4)
    }

    @Composable
    fun Spacer6() {
        OrientedSpacer(space = DSTheme.spacing.space6)
    }

    @Composable
    fun Spacer8() {
        OrientedSpacer(space = DSTheme.spacing.space8)
    }

    @Composable
    fun Spacer10() {
        OrientedSpacer(space = DSTheme.spacing.space10)
    }

    @Composable
    fun Spacer12() {
        OrientedSpacer(space = DSTheme.spacing.space12)
    }

    @Composable
    fun Spacer14() {
        OrientedSpacer(space = DSTheme.spacing.space14)
    }

    @Composable
    fun Spacer16() {
        OrientedSpacer(space = DSTheme.spacing.space16)
    }

    @Composable
    fun Spacer20() {
        OrientedSpacer(space = DSTheme.spacing.space20)
    }

    @Composable
    fun Spacer22() {
        OrientedSpacer(space = DSTheme.spacing.space22)
    }

    @Composable
    fun Spacer24() {
        OrientedSpacer(space = DSTheme.spacing.space24)
    }

    @Composable
    fun Spacer28() {
        OrientedSpacer(space = DSTheme.spacing.space28)
    }

    @Composable
    fun Spacer32() {
        OrientedSpacer(space = DSTheme.spacing.space32)
    }

    @Composable
    fun Spacer40() {
        OrientedSpacer(space = DSTheme.spacing.space40)
    }

    @Composable
    fun Spacer44() {
        OrientedSpacer(space = DSTheme.spacing.space44)
    }

    @Composable
    fun Spacer60() {
        OrientedSpacer(space = DSTheme.spacing.space60)
    }

    @Composable
    fun Spacer80() {
        OrientedSpacer(space = DSTheme.spacing.space80)
    }

    @Composable
    private fun OrientedSpacer(space: Dp) {
        // HORIZONTAL puts the gap in width and VERTICAL puts it in height, with the same Dp either
        // way.
        when (orientation) {
            DesignSpacerOrientation.HORIZONTAL -> HorizontalSpacer(space = space)
            DesignSpacerOrientation.VERTICAL -> VerticalSpacer(space = space)
        }
    }
}

@Composable
fun VerticalSpacer(space: Dp) {
    // Only the height is set, so this gap separates items stacked vertically, as in a Column.
    Spacer(modifier = Modifier.height(space))
}

@Composable
fun HorizontalSpacer(space: Dp) {
    // Only the width is set, so this gap separates items placed side by side, as in a Row.
    Spacer(modifier = Modifier.width(space))
}
