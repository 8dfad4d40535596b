/*
 * Maps a Tutorial into InfoData, converting its optional animation into LottieData and its type
 * into the matching GenericTutorialType.
 */
package it.talvelix.activities_info

import it.talvelix.data.model.InfoData
import it.talvelix.data.model.LottieData

import kotlin.math.roundToInt

fun Tutorial.toInfoData() =
    InfoData(
        id = id,
        header_image = image,
        title = title,
        message = message,
        animation = animation?.run {
            // The receiver here is the TutorialAnimation, so id and message are the animation's
            // own; a null animation gives a null field.
            LottieData(
                _id = id,
                url = url,
                message = message,
                animated = animated,
                loop = loop,
                start = start.toFloat(),
                stop = stop.toFloat(),
                size = size.toSize()
            )
        },
        footer = footer,
        button = button,
        type = when(type) {
            TutorialType.DEFAULT -> InfoData.GenericTutorialType.DEFAULT
            TutorialType.COMPLETE_PROFILE -> InfoData.GenericTutorialType.COMPLETE_PROFILE
        }
    )

/**
 * Ties round up, so 120.5 becomes 121.
 */
fun Size.toSize() =
    LottieData.Size(
        width = width.roundToInt(),
        height = height.roundToInt()
    )
