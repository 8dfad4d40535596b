/*
 * Tests the TopBar brand bar and ComposeDesignTheme with createComposeRule. A fixed
 * DSColorsBuilder gives light or dark DesignColors from defaultUrbiPalette, and each test sets
 * content inside the theme, then checks the title, the Back content description, or
 * DSTheme.colors.
 */
package co.fendetor.composeds

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import co.fendetor.composeds.components.TopBar
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSColorsBuilder
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.darkDesignTheme
import co.fendetor.composeds.theme.designTheme
import co.fendetor.composeds.theme.DesignColors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopBarThemeTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * The dark flag alone chooses the palette function, so the expected colours can be rebuilt
     * later with the same call.
     */
    private val builder = object : DSColorsBuilder {
        override fun build(isDark: Boolean): DesignColors =
            if (isDark) darkDesignTheme(defaultUrbiPalette) else designTheme(defaultUrbiPalette)
    }

    @Test
    fun brandBarShowsItsTitleAndBackRunsTheAction() {
        var backs = 0
        rule.setContent {
            ComposeDesignTheme(darkTheme = false, colorsBuilder = builder) {
                TopBar.UrbiTopBarBrand(title = "DS Compose", onLeftAction = { backs++ })
            }
        }
        rule.onNodeWithText("DS Compose").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        assertEquals(1, backs)
    }

    @Test
    fun barWithoutLeftIconHasNoBackButton() {
        rule.setContent {
            ComposeDesignTheme(darkTheme = false, colorsBuilder = builder) {
                TopBar.UrbiTopBarBrand(title = "Home", useIconLeft = false)
            }
        }
        // Zero matching nodes means the Back control is left out of the tree entirely, not just
        // hidden.
        rule.onAllNodesWithContentDescription("Back").assertCountEquals(0)
    }

    @Test
    fun themeProvidesTheBuildersColoursForTheDarkFlag() {
        var light: DesignColors? = null
        var dark: DesignColors? = null
        rule.setContent {
            // Two themes sit side by side in one content, and each lambda captures the colours its
            // own theme provides.
            ComposeDesignTheme(darkTheme = false, colorsBuilder = builder) { light = DSTheme.colors }
            ComposeDesignTheme(darkTheme = true, colorsBuilder = builder) { dark = DSTheme.colors }
        }
        rule.waitForIdle()
        // This passes only if two builds for the same flag compare equal, since each call returns
        // a new object.
        assertEquals(builder.build(false), light)
        assertEquals(builder.build(true), dark)
    }
}
