@file:JvmName("Maas4ItalyUiStateKt")

package it.talvelix.feature.maas4italy.ui

import it.talvelix.ui.ext.isValidSocialNumber

// Rome requires a valid social number, other cities only a non-empty code
internal fun isCodeFormatValid(selectedCity: CityUiState, code: String): Boolean =
    if (selectedCity.id.uppercase() == "ROMA")
        /**
         * For Rome an empty code fails before the social number check runs.
         */
        code.isNotEmpty() && code.isValidSocialNumber()
    else
        code.isNotEmpty()
