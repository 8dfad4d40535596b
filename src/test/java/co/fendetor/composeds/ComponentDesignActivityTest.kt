/*
 * Drives the component catalogue activity through Compose nodes found by their visible text. From
 * the start page, one test opens Layout and then its Input screen, and the other opens Controls,
 * checking the labels each page shows.
 */
package co.fendetor.composeds

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentDesignActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentDesignActivity>()

    @Test
    fun catalogueOpensTheLayoutPageAndItsInputScreen() {
        // The trailing space is part of the expected title: onNodeWithText matches the whole text
        // by default, so a title without it would not be found.
        rule.onNodeWithText("DS Compose ").assertExists()
        rule.onNodeWithText("Controls").assertExists()
        rule.onNodeWithText("Layout").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Block").assertExists()
        rule.onNodeWithText("Input").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("LABEL").assertExists()
        rule.onNodeWithText("Title Left").assertExists()
    }

    @Test
    fun catalogueOpensTheControlsPage() {
        rule.onNodeWithText("Controls").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Controller").assertExists()
        rule.onNodeWithText("Secondary").assertExists()
    }
}
