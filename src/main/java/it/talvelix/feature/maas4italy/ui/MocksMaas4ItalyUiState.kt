package it.talvelix.feature.maas4italy.ui

/**
 * Sample state for the back-mode screen: city choice hidden, no selection, nothing registered, two
 * unselected cities.
 */
val maas4ItalyNavDrawerUiState =
    Maas4ItalyUiState(
        showSelectCity = false,
        cities = listOf(CityUiState("1", "Milano", false), CityUiState("2", "Roma", false)),
        selectedCity = null,
        mode = Maas4ItalyMode.MODE_BACK,
        registered = false,
        showSuccessDialog = false,
        apiError = null,
    )

/**
 * Same as the back-mode sample except the mode is skip.
 */
val maas4ItalyOnboardingUiState =
    Maas4ItalyUiState(
        showSelectCity = false,
        cities = listOf(CityUiState("1", "Milano", false), CityUiState("2", "Roma", false)),
        selectedCity = null,
        mode = Maas4ItalyMode.MODE_SKIP,
        registered = false,
        showSuccessDialog = false,
        apiError = null,
    )

/**
 * Skip mode with the city choice shown; the sample still reports the user as not registered.
 */
val maas4ItalyRegisteredUiState =
    Maas4ItalyUiState(
        showSelectCity = true,
        cities = listOf(CityUiState("1", "Milano", false), CityUiState("2", "Roma", false)),
        selectedCity = null,
        mode = Maas4ItalyMode.MODE_SKIP,
        registered = false,
        showSuccessDialog = false,
        apiError = null,
    )
