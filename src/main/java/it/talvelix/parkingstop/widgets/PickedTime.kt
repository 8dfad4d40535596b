package it.talvelix.parkingstop.widgets

import java.util.Date

/**
 * Rappresenta un'ora di fine parcheggio scelta dall'utente.
 * @param durationString   durata scelta formattata
 * @param endParkingString ora di fine parcheggio formattata
 * @param endParkingDateTime ora di fine parcheggio come oggetto Date
 * @param angle            angolo corrispondente sul picker
 */
data class PickedTime(
    val durationString: String,
    val endParkingString: String,
    val endParkingDateTime: Date,
    val angle: Float
)
