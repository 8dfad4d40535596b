/*
 * Records whether the terms for one service type were accepted, with the date as text.
 */
package it.talvelix.models

import it.talvelix.feature.services.domain.model.ServiceType

data class EATerm(
    val type: ServiceType,
    val accepted: Boolean,
    val date: String
)
