/*
 * Renders one design-system form row in a Compose test rule and checks how the field props looked
 * up per user field shape typed input and error text. The field helper sets the content and
 * returns a getter over the latest value reported by onValueChange. Each test therefore calls
 * field first, then drives the node found by its hint, then reads the getter.
 */
package co.fendetor.composeds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import co.fendetor.composeds.components.ListItemDS
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import co.fendetor.composeds.utils.UrbiFormUtils
import com.quaderio.android.model.v3enum.UserFields
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserFormFieldTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * Builds one field per test, since the compose rule accepts a single setContent call per test.
     * Props come from USER_FIELD_PROPS_MAP, so the user field chosen decides the input rules and
     * messages.
     */
    private fun field(field: UserFields, label: String, isError: Boolean = false): () -> String {
        // Captured by both the onValueChange lambda and the returned getter, so reading the getter
        // after input sees the last text the field accepted.
        var value = ""
        rule.setContent {
            ComposeDesignTheme(darkTheme = false, colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
                // The displayed text lives in remembered state so recomposition shows what was
                // accepted, while value mirrors it outside composition for the assertion.
                var text by remember { mutableStateOf("") }
                ListItemDS.ListItemFormBase(
                    text = text,
                    onValueChange = { text = it; value = it },
                    label = label,
                    isError = isError,
                    props = UrbiFormUtils.USER_FIELD_PROPS_MAP[field],
                    hint = "hint"
                )
            }
        }
        // Returns a lambda, not the string, because input arrives only after this function
        // returns.
        return { value }
    }

    @Test
    fun zipCodeKeepsItsFirstFiveCharacters() {
        val value = field(UserFields.zipCode, "Zip")
        // Seven characters go in; the expected "20123" is the first five, so the zip code props
        // must cut input at five.
        rule.onNodeWithText("hint").performTextInput("2012345")
        assertEquals("20123", value())
    }

    @Test
    fun emailInErrorShowsTheInvalidEmailMessage() {
        field(UserFields.email, "Email", isError = true)
        // With isError true the email props supply this message; assertExists fails unless some
        // node shows exactly this text.
        rule.onNodeWithText("EMAIL NON VALIDA").assertExists()
    }
}
