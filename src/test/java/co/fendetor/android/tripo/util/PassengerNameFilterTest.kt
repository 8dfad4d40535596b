/*
 * Checks how LetterFilter and EmojiFilter change text appended to a real EditText: each test
 * builds a field with one filter through nameField, appends pieces, then compares the field's
 * final text.
 */
package co.fendetor.android.tripo.util

import android.text.InputFilter
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filters the passenger form puts on its name fields: letters only, no emoji. */
@RunWith(RobolectricTestRunner::class)
class PassengerNameFilterTest {

    /**
     * The given filters replace any the field already had, so each test sees only the effect of
     * its own filter.
     */
    private fun nameField(vararg filters: InputFilter) =
        EditText(ApplicationProvider.getApplicationContext()).apply { this.filters = arrayOf(*filters) }

    @Test
    fun nameFieldKeepsLettersAccentsAndApostrophesButDropsDigits() {
        val field = nameField(LetterFilter())
        field.append("D'Alì")
        field.append("7")
        field.append(" Rossi")
        assertEquals("D'Alì Rossi", field.text.toString())
    }

    @Test
    fun emojiFilterStripsEmojiAndKeepsTheRest() {
        val field = nameField(EmojiFilter())
        // The two escapes form one surrogate pair, so the filter has to drop both halves and not
        // leave half a character behind.
        field.append("Anna\uD83D\uDE00")
        assertEquals("Anna", field.text.toString())
    }
}
