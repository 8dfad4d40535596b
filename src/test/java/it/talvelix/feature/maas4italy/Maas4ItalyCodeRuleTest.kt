/*
 * Checks when the Maas4Italy code form can be confirmed by building Maas4ItalyUiState from a city
 * and a typed code and reading confirmEnabled. Rome accepts a tax code whose last character fits
 * the rest, in either case. Milan accepts a code such as MAASMI01 but not an empty one. Without a
 * city nothing is accepted.
 */
package it.talvelix.feature.maas4italy

import it.talvelix.feature.maas4italy.ui.CityUiState
import it.talvelix.feature.maas4italy.ui.Maas4ItalyUiState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class Maas4ItalyCodeRuleTest {

    private val rome = CityUiState("ROMA", "Roma", true)
    private val milan = CityUiState("MILANO", "Milano", true)

    @Test
    fun romeAsksForATaxCodeWithItsCheckCharacter() {
        assertTrue(Maas4ItalyUiState(selectedCity = rome, code = "RSSMRA85T10A562S").confirmEnabled)
        assertTrue(Maas4ItalyUiState(selectedCity = rome, code = "rssmra85t10a562s").confirmEnabled)
        // Changing only the final S to T is enough for Rome to refuse the code.
        assertFalse(Maas4ItalyUiState(selectedCity = rome, code = "RSSMRA85T10A562T").confirmEnabled)
        assertFalse(Maas4ItalyUiState(selectedCity = rome, code = "MAASMI01").confirmEnabled)
    }

    @Test
    fun otherCitiesAskForAnyCodeAndNothingWithoutACity() {
        assertTrue(Maas4ItalyUiState(selectedCity = milan, code = "MAASMI01").confirmEnabled)
        assertFalse(Maas4ItalyUiState(selectedCity = milan, code = "").confirmEnabled)
        assertFalse(Maas4ItalyUiState(selectedCity = null, code = "MAASMI01").confirmEnabled)
    }
}
