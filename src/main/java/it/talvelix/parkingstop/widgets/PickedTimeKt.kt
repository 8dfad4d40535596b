@file:JvmName("PickedTimeKt")

package it.talvelix.parkingstop.widgets

import it.talvelix.parkingstop.commons.addMinutesToCurrentDate
import it.talvelix.parkingstop.commons.addMinutesToCurrentDateAndPrintIt
import it.talvelix.parkingstop.commons.angleToDurationFormattedHHmm

/** Converte un angolo del picker nell'oggetto [PickedTime] con tutti i dati derivati. */
fun Float.toPickedTime(): PickedTime = PickedTime(
    durationString = this.angleToDurationFormattedHHmm(),
    endParkingString = addMinutesToCurrentDateAndPrintIt(this),
    endParkingDateTime = addMinutesToCurrentDate(this),
    angle = this
)
