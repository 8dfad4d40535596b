/*
 * Draws a circular parking-duration dial and turns drags around it into an angle in degrees. The
 * angle keeps growing past 360 for each extra turn. ParkingTimePicker stacks three 276dp canvases:
 * a static ring with an inner disc, an interactive layer that draws the progress arc and thumb,
 * and a text layer with the label and value. Each drag step goes through onDragHandler, which
 * checks the direction and the distance from the thumb, maps the touch to an angle clockwise from
 * the top, counts whole turns in cycleCounter and reports the total through onValueChange.
 * onValueSelected receives that total when the drag ends, and drawing and touch code share the
 * thumb position through two local variables.
 */
package it.talvelix.parkingstop.widgets

import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.talvelix.parkingstop.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Keeps the dial value as currentAngle plus cycleCounter whole turns, so callers receive total
 * degrees: one full turn plus a quarter gives 450. All geometry comes from fixed dp values, not
 * from the modifier's size.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ParkingTimePicker(
    initialCurrentAngle: Float = 0f,
    modifier: Modifier,
    innerCircleColor: Color,
    progressBackgroundColor: Color,
    progressOverlapColor: Color,
    progressColor: Color,
    parkDurationLabel: String,
    parkDurationValue: String,
    parkingEndText: String,
    customTypefaceRegular : Typeface? = null,
    customTypefaceBold : Typeface? = null,
    onValueChange: (Float) -> Unit,
    onValueSelected: (Float) -> Unit,
    isDragging: (Boolean) -> Unit,
) {
    // Radius in px around the thumb within which a touch down reports isDragging(true): 41dp plus
    // 20dp, i.e. 61dp.
    val dragCircleSelectionTolerance = dpToPx(41.dp) + dpToPx(20.dp)
    val circleDiameter = dpToPx(276.dp)
    val progressDonutWidth = dpToPx(60.dp)
    // Insets the oval by 60dp / 1.6 = 37.5dp per side, so the oval spans 201dp and its path runs
    // 100.5dp from the center. The background ring's stroke is centered on this path.
    val progressInnerDonuOffsetPx = progressDonutWidth / 1.6f
    val progressDonutOval =
        RectF(
            progressInnerDonuOffsetPx,
            progressInnerDonuOffsetPx,
            circleDiameter - progressInnerDonuOffsetPx,
            circleDiameter - progressInnerDonuOffsetPx
        )
    // Center of the 276dp box in local px; quadrant tests and touch angles are measured from it,
    // and it matches DrawScope.center of the same-sized canvases.
    val circleCenter = Offset(circleDiameter / 2, circleDiameter / 2)

    // Radius of the oval path, 100.5dp; drag positions are projected onto a circle of this radius.
    val circleRadius = progressDonutOval.width() / 2
    // Total angle including full turns, kept across recompositions, e.g. 370 after one wrap plus
    // 10 degrees.
    var currentAngle by remember { mutableStateOf(initialCurrentAngle) }
    // Completed turns seeded from the initial angle: 200 gives 0, 725 gives 2.
    var cycleCounter by remember { mutableStateOf((initialCurrentAngle / 360).toInt()) }
    // Thumb position in px, written by the progress canvas's draw block and by onDragHandler and
    // read by the touch handlers; these are plain variables, not Compose state, so writing them
    // triggers no recomposition.
    var circleCenterX = 0f
    var circleCenterY = 0f

    // Progress stroke width, 60dp / 1.4 ≈ 42.9dp, narrower than the 60dp background ring so gray
    // shows on both sides of it.
    val progressDonutOvalWidth = progressDonutWidth / 1.4f

    // radius times sin and cos, minus the 37.5dp inset applied in the draw block, place the thumb
    // 100.5dp from the center at currentAngle, measured clockwise from the top.
    val radius = circleDiameter / 2
    val sinRes = sin(getDegToRadians(currentAngle)).toFloat()
    val cosRes = cos(getDegToRadians(currentAngle)).toFloat()
    val currentAngleCosValue = (radius * cos(getDegToRadians(currentAngle))).toFloat()
    val currentAngleSinValue = radius * sinRes

    //The distance in px between the touch event and the circle center position
    val acceptableArcTapDistance = 150

    // Handles one drag step: drops moves that don't run along the ring or that are too far from
    // the thumb, converts the touch to an angle, updates the turn count when the top is crossed,
    // moves the thumb and reports the total.
    fun onDragHandler(change: PointerInputChange, dragAmount: Offset) {
        val touchPositionDeltaX = dragAmount.x
        val touchPositionDeltaY = dragAmount.y
        // Zero deltas count as both directions, so a step with no movement matches the Clockwise
        // branch in every quadrant.
        val isMovingLeft = touchPositionDeltaX <= 0
        val isMovingRight = touchPositionDeltaX >= 0
        val isMovingUp = touchPositionDeltaY <= 0
        val isMovingDown = touchPositionDeltaY >= 0
        // Screen coordinates, y growing downward; points on the vertical center line fall into the
        // left sections and points on the horizontal line into the top sections, because those
        // branches are tested first.
        val circleSectionSelected =
            if (change.position.x <= circleCenter.x && change.position.y <= circleCenter.y) {
                CircleSection.TopLeft
            } else if (change.position.x <= circleCenter.x && change.position.y > circleCenter.y) {
                CircleSection.BottomLeft
            } else if (change.position.x >= circleCenter.x && change.position.y <= circleCenter.y) {
                CircleSection.TopRight
            } else if (change.position.x >= circleCenter.x && change.position.y > circleCenter.y) {
                CircleSection.BottomRight
            } else throw IllegalStateException("unmanaged section")

        // Clockwise on screen means moving up-left in the bottom-left quadrant, up-right in the
        // top-left, down-right in the top-right and down-left in the bottom-right; the reverse
        // pairs are counterclockwise and mixed signs are Unknown.
        val dragDirection: DragDirection = run {
            when (circleSectionSelected) {
                CircleSection.BottomLeft -> {
                    if (isMovingLeft && isMovingUp) {
                        DragDirection.Clockwise
                    } else if (isMovingRight && isMovingDown) {
                        DragDirection.Counterclockwise
                    } else {
                        DragDirection.Unknown
                    }
                }

                CircleSection.BottomRight -> {
                    if (isMovingLeft && isMovingDown) {
                        DragDirection.Clockwise
                    } else if (isMovingRight && isMovingUp) {
                        DragDirection.Counterclockwise
                    } else {
                        DragDirection.Unknown
                    }
                }

                CircleSection.TopLeft -> {
                    if (isMovingRight && isMovingUp) {
                        DragDirection.Clockwise
                    } else if (isMovingLeft && isMovingDown) {
                        DragDirection.Counterclockwise
                    } else {
                        DragDirection.Unknown
                    }
                }

                CircleSection.TopRight -> {
                    if (isMovingRight && isMovingDown) {
                        DragDirection.Clockwise
                    } else if (isMovingLeft && isMovingUp) {
                        DragDirection.Counterclockwise
                    } else {
                        DragDirection.Unknown
                    }
                }
            }

        }

        // Steps with mixed signs are dropped; at exactly 0 any drag in the top-left quadrant is
        // ignored, so the value cannot jump from 0 to an angle near 360 by moving left of the top.
        if (dragDirection == DragDirection.Unknown) {
            return
        } else if (circleSectionSelected == CircleSection.TopLeft && currentAngle == 0f) {
            return
        }

        // Per-axis check against the thumb: the touch must lie within 150 px both horizontally and
        // vertically, a square rather than a circle.
        if (abs(change.position.x - circleCenterX) > acceptableArcTapDistance || abs(change.position.y - circleCenterY) > acceptableArcTapDistance) {
            return
        }
        // atan2 on screen coordinates gives 0 to the right, 90 below and -90 above; adding 90
        // makes the top 0, and the modulo below folds negatives, e.g. an upper-left touch gives
        // -135 + 90 = -45, which becomes 315.
        val angle = Math.toDegrees(
            atan2(
                change.position.y - circleCenter.y, change.position.x - circleCenter.x
            ).toDouble()
        ).toFloat() + 90f

        // Previous value within its own turn, read before currentAngle is overwritten: 370 with
        // cycleCounter 1 gives 10.
        var normalizedCurrentAngle = currentAngle - (cycleCounter * 360)
        currentAngle = ((angle + 360) % 360)


        // Crossing the top clockwise, from above 270 to below 90, starts a new turn: previous 350
        // and new 10 give cycleCounter 1 and a total of 370.
        if (currentAngle < 90 && normalizedCurrentAngle > 270 && dragDirection == DragDirection.Clockwise) {
            cycleCounter++
        }
        // Crossing the top counterclockwise removes a turn; on the first turn the value is clamped
        // to 0 and the step ends without onValueChange. With cycleCounter 1, previous 10 and new
        // 350, the result is cycleCounter 0 and 350.
        if (currentAngle > 270 && normalizedCurrentAngle < 90 && dragDirection == DragDirection.Counterclockwise) {
            if (cycleCounter <= 0) {
                cycleCounter = 0
                currentAngle = 0f
                return
            }
            cycleCounter--
        }
        // Moves the thumb to where the touch direction meets the ring, so the next step's 150 px
        // check uses the new spot even before a redraw.
        val point = computePointOnDiameter(
            change.position.x, change.position.y, circleCenter, circleRadius
        )

        // Turns the in-turn angle back into a total before it is reported.
        currentAngle += cycleCounter * 360

        circleCenterX = point.x
        circleCenterY = point.y

        onValueChange(currentAngle)
    }

    // All three layers sit at TopStart with the same 276dp size, so their centers coincide.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Background(
            innerCircleColor,
            circleDiameter,
            progressDonutWidth,
            progressBackgroundColor,
            progressDonutOval
        )
        // The interop filter sees raw MotionEvents only to report dragging, while pointerInput
        // feeds drag steps to onDragHandler.
        Canvas(modifier = Modifier
            .size(276.dp)
            .pointerInteropFilter { motionEvent ->
                //reports dragging on touch down near the thumb and stops it on touch up or cancel

                val tappedDistance = distanceBetweenPoints(
                    motionEvent.x,
                    motionEvent.y,
                    circleCenterX,
                    circleCenterY,
                )
                // A touch down reports dragging only within 61dp of the thumb, whereas the drag
                // detector below reports it on every step.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    if (tappedDistance < dragCircleSelectionTolerance) {
                        isDragging(true)
                    }
                }
                if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    isDragging(false)
                }

                // Always returns false, reporting the event as not handled by this filter.
                false
            }
            .pointerInput(true) {

                // The key is the constant true, so recomposition never restarts this gesture
                // block.
                detectDragGestures(
                    onDragEnd = {
                        onValueSelected(currentAngle)
                        isDragging(false)
                    }, onDrag = { change, dragAmount ->
                        onDragHandler(change, dragAmount)
                        isDragging(true)
                    })

            }

        ) {
            // Recomputes the thumb on every draw: at 90 degrees it sits 100.5dp right of center,
            // at 180 degrees 100.5dp below it.
            circleCenterX = center.x + currentAngleSinValue - (progressInnerDonuOffsetPx * sinRes)
            circleCenterY = center.y - currentAngleCosValue + (progressInnerDonuOffsetPx * cosRes)

            drawProgress(
                progressColor,
                currentAngle,
                progressDonutOvalWidth,
                progressDonutOval,
                cycleCounter,
                progressOverlapColor,
            )
        }
        Canvas(modifier = Modifier.size(276.dp)) {
            drawParkingTimePickerLabel(
                circleCenter,
                customTypefaceRegular,
                customTypefaceBold,
                parkDurationLabel,
                parkDurationValue,
            )
        }
    }
}

/**
 * Static layer: the inner disc and the full background ring.
 */
@Composable
fun Background(
    innerCircleColor: Color,
    circleDiameter: Float,
    outerDonutWidth: Float,
    progressBackgroundColor: Color,
    outerDonutRect: RectF,
) {
    Canvas(modifier = Modifier.size(276.dp)) {
        drawBackground(
            innerCircleColor,
            circleDiameter,
            outerDonutWidth,
            progressBackgroundColor,
            outerDonutRect
        )
    }
}


/**
 * Euclidean distance, used to test a touch down against the thumb.
 */
private fun distanceBetweenPoints(
    x1: Float, y1: Float, x2: Float, y2: Float
): Float {
    return sqrt((x2 - x1).pow(2) + (y2 - y1).pow(2))
}


/**
 * Disc radius = 138 - 60 - 12 = 66dp; the 60dp ring centered on the 100.5dp path starts at 70.5dp,
 * leaving a 4.5dp gap between disc and ring.
 */
private fun DrawScope.drawBackground(
    innerCircleColor: Color,
    circleDiameter: Float,
    progressDonutWidth: Float,
    progressBackgroundColor: Color,
    progressDonutOval: RectF,
) {
    drawCircle(
        color = innerCircleColor,
        radius = circleDiameter / 2 - (progressDonutWidth ) - 12.dp.toPx()
    )
    drawArc(
        color = progressBackgroundColor,
        startAngle = -90f,
        sweepAngle = 360f,
        useCenter = false,
        topLeft = Offset(progressDonutOval.left, progressDonutOval.top),
        size = Size(progressDonutOval.width(), progressDonutOval.height()),
        style = Stroke(
            width = progressDonutWidth,
            cap = StrokeCap.Round

        )
    )
}


/**
 * Two modes: while on the first turn and at most 342 degrees, one partial arc from the top;
 * otherwise the whole ring is filled and a 90 degree arc ending at the thumb is drawn over it.
 */
private fun DrawScope.drawProgress(
    progressColor: Color,
    currentAngle: Float,
    progressDonutOvalWidth: Float,
    baseDonutOval: RectF,
    cycleCounter: Int,
    progressOverlapColor: Color,

) {
    if ((cycleCounter > 0 || currentAngle > 342)) {
        // The rotation by currentAngle is undone by restore, so the arcs after it use the
        // unrotated frame.
        drawContext.canvas.save()
        drawContext.transform.rotate(currentAngle, center)
        drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = 360f, useCenter = false,
            style = Stroke(
                width = progressDonutOvalWidth, cap = StrokeCap.Round
            ),
            topLeft = Offset(baseDonutOval.left, baseDonutOval.top),
            size = Size(baseDonutOval.width(), baseDonutOval.height()),
        )
        // In the rotated frame this 90 degree arc starts at the thumb's angle and runs clockwise,
        // filled with a linear gradient of two stops of each color.
        val sweepGradient = Brush.linearGradient(
            colors = listOf(
                progressOverlapColor,
                progressOverlapColor,
                progressColor,
                progressColor,
            ),
        )
        drawArc(
            brush = sweepGradient,
            startAngle = -90f,
            sweepAngle = 90f, useCenter = false,
            style = Stroke(
                width = progressDonutOvalWidth, cap = StrokeCap.Round
            ),
            topLeft = Offset(baseDonutOval.left, baseDonutOval.top),
            size = Size(baseDonutOval.width(), baseDonutOval.height()),
        )
        drawContext.canvas.restore()

        // currentAngle % 360 - 180 starts the arc a quarter turn behind the thumb: at 370 it spans
        // -170 to -80 in drawArc degrees, ending 10 degrees past the top, at the thumb. The shadow
        // arc sits 3 degrees further on.
        val animationAngle = currentAngle % 360 - 180
        drawArc(
            color = Color.Black.copy(alpha = 0.2f),
            startAngle = animationAngle + 3f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(baseDonutOval.left, baseDonutOval.top),
            size = Size(baseDonutOval.width(), baseDonutOval.height()),
            style = Stroke(
                width = progressDonutOvalWidth, cap = StrokeCap.Round
            )
        )
        drawArc(
            color = progressColor,
            startAngle = animationAngle,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(baseDonutOval.left, baseDonutOval.top),
            size = Size(baseDonutOval.width(), baseDonutOval.height()),
            style = Stroke(
                width = progressDonutOvalWidth, cap = StrokeCap.Round
            )
        )
    } else {
        // The shadow arc runs 3 degrees past the progress arc, and finalAngle is at least 1, so a
        // value of 0 still draws a small round-capped mark at the top.
        val blurAngle = 3f
        val finalAngle = currentAngle.coerceAtLeast(1f)
        drawArc(
            color = Color.Black.copy(alpha = 0.2f),
            startAngle = -90f,
            sweepAngle = finalAngle + blurAngle,
            useCenter = false,
            topLeft = Offset(baseDonutOval.left, baseDonutOval.top),
            size = Size(baseDonutOval.width(), baseDonutOval.height()),
            style = Stroke(
                width = progressDonutOvalWidth, cap = StrokeCap.Round
            )
        )
        drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = finalAngle,
            useCenter = false,
            topLeft = Offset(baseDonutOval.left, baseDonutOval.top),
            size = Size(baseDonutOval.width(), baseDonutOval.height()),
            style = Stroke(
                width = progressDonutOvalWidth, cap = StrokeCap.Round
            )
        )
    }
}

private fun getDegToRadians(degrees: Float): Double {
    return Math.toRadians(degrees.toDouble())
}

/**
 * Draws the label 8dp above center at 16dp text size and the value 20dp below at 20dp, both
 * centered and white; the value uses the bold typeface only when one is given.
 */
private fun DrawScope.drawParkingTimePickerLabel(
    circleCenter: Offset,
    customTypefaceRegular: Typeface? = null,
    customTypefaceBold: Typeface? = null,
    parkDurationLabel: String,
    parkDurationText: String,
) {
    val boldTextPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = Color.White.toArgb()
    }
    if (customTypefaceBold != null) {
        boldTextPaint.typeface = customTypefaceBold
    }

    val regularTextPaint = Paint().apply {
        if (customTypefaceRegular != null) {
            typeface = customTypefaceRegular
        }
        textAlign = Paint.Align.CENTER
        color = Color.White.toArgb()
    }


    drawContext.canvas.nativeCanvas.drawText(
        parkDurationLabel,
        circleCenter.x,
        circleCenter.y - 8.dp.toPx(),
        regularTextPaint.apply { textSize = 16.dp.toPx() }
    )
    drawContext.canvas.nativeCanvas.drawText(
        parkDurationText,
        circleCenter.x,
        circleCenter.y + 20.dp.toPx(),
        boldTextPaint.apply { textSize = 20.dp.toPx() }
    )


}

/**
 * Scales the vector from center to touch to length radius: center (100,100), touch (100,40) and
 * radius 50 give distance 60 and the result (100,50).
 */
private fun computePointOnDiameter(
    positionX: Float, positionY: Float, circleCenter: Offset, radius: Float
): Offset {
    val dx = positionX - circleCenter.x
    val dy = positionY - circleCenter.y
    val distance = sqrt(dx * dx + dy * dy)
    return Offset(
        circleCenter.x + dx / distance * radius, circleCenter.y + dy / distance * radius
    )
}


/**
 * Starts at 200 degrees, which gives cycleCounter 0 and the partial-arc mode.
 */
@Composable
@Preview
fun SimpleComposablePreview() {
    val iconSize = 250.dp


    ParkingTimePicker(
        initialCurrentAngle = 200f,
        modifier = Modifier
            .size(iconSize)
            .background(Color.White),
        innerCircleColor = Color(0xFF3C3C3B),
        progressColor = Color(0xFFFFCB04),
        progressOverlapColor = Color(0xFFB79100),
        progressBackgroundColor = Color(0xFFD9D9D9),
        parkDurationLabel = "Parking duration",
        parkDurationValue = "00:00 h",
        parkingEndText = "15:45",
        customTypefaceRegular = LocalContext.current.resources.getFont(R.font.open_sans_regular),
        customTypefaceBold = LocalContext.current.resources.getFont(R.font.open_sans_bold),
        onValueChange = { },
        onValueSelected = { },
        isDragging = { },
        )
}

/**
 * Reads LocalDensity, so like any composable it can only be called during composition.
 */
@Composable
fun dpToPx(dp: Dp): Float {
    val density = LocalDensity.current
    return with(density) { dp.toPx() }
}
