/*
 * Holds the whole screen state as an immutable value, and the flags below are computed once each
 * time a copy is built.
 */
package it.talvelix.feature.maas4italy.ui

data class Maas4ItalyUiState(
    val registered: Boolean = false,
    val cities: List<CityUiState> = listOf(),
    val selectedCity: CityUiState? = null,
    val code: String = "",
    val mode: Maas4ItalyMode = Maas4ItalyMode.MODE_BACK,
    val showSelectCity: Boolean = false,
    val showSuccessDialog: Boolean = false,
    val finish: Boolean = false,
    val apiError: ApiErrorUiState? = null
) {
    val showBack: Boolean = mode == Maas4ItalyMode.MODE_BACK
    val showInnerTitle: Boolean = mode == Maas4ItalyMode.MODE_SKIP
    val showSkip: Boolean = mode == Maas4ItalyMode.MODE_SKIP
    /**
     * Confirm needs a selected city and a code that isCodeFormatValid accepts: any non-empty code
     * for Milan, but a valid social number for Rome.
     */
    val confirmEnabled: Boolean = selectedCity != null && isCodeFormatValid(selectedCity, code)
}
