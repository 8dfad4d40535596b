package it.talvelix.feature.maas4italy.ui

/**
 * Sample state for the back-mode screen: onboarding hidden, no selection, nothing registered, two
 * unselected cities.
 */
val maas4ItalyNavDrawerUiState =
    Maas4ItalyUiState(
        showOnboarding = false,
        cities = listOf(CityUiState("1", "Milano", false), CityUiState("2", "Roma", false)),
        navigationDestination = null,
        selectedCity = null,
        mode = Maas4ItalyMode.MODE_BACK,
        isRegistered = false,
        isRegistering = false,
        success = false,
        error = null,
    )

/**
 * Same as the back-mode sample except the mode is skip.
 */
val maas4ItalyOnboardingUiState =
    Maas4ItalyUiState(
        showOnboarding = false,
        cities = listOf(CityUiState("1", "Milano", false), CityUiState("2", "Roma", false)),
        navigationDestination = null,
        selectedCity = null,
        mode = Maas4ItalyMode.MODE_SKIP,
        isRegistered = false,
        isRegistering = false,
        success = false,
        error = null,
    )

/**
 * Skip mode with onboarding shown; the sample still reports the user as not registered.
 */
val maas4ItalyRegisteredUiState =
    Maas4ItalyUiState(
        showOnboarding = true,
        cities = listOf(CityUiState("1", "Milano", false), CityUiState("2", "Roma", false)),
        navigationDestination = null,
        selectedCity = null,
        mode = Maas4ItalyMode.MODE_SKIP,
        isRegistered = false,
        isRegistering = false,
        success = false,
        error = null,
    )
