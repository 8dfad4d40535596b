/*
 * Draws a circular countdown gauge with Compose: a filled inner disc, a full track ring, a
 * progress arc swept by a given number of degrees, a round thumb and a centred text label.
 * ParkingTimeCountdown works out the ring geometry from the canvas size on every draw. It then
 * calls the four private DrawScope helpers back to front, so each layer paints over the one
 * before. The thumb position lives in remembered state that is filled in on the first draw.
 */
package it.talvelix.parkingstop.widgets

import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.talvelix.parkingstop.R

/**
 * countdownValue is used directly as the arc's sweep in degrees, running counter-clockwise from
 * twelve o'clock, so 90 fills a quarter ring and 360 fills the whole ring.
 */
@Composable
fun ParkingTimeCountdown(
    modifier: Modifier,
    innerCircleColor: androidx.compose.ui.graphics.Color,
    progressBackgroundColor: androidx.compose.ui.graphics.Color,
    progressColor: androidx.compose.ui.graphics.Color,
    countdownLabel: String,
    countdownValue: Float,
    customTypefaceBold: Typeface? = null
) {

    val mCurrentAngle = remember { mutableStateOf(0f) }
    // 0f means "not yet placed"; the draw block sets these coordinates only while they are still
    // zero, so later draws keep the first position.
    val thumbCenterX = remember { mutableStateOf(0f) }
    val thumbCenterY = remember { mutableStateOf(0f) }
    // The draw lambda below reassigns this on every draw, because the centre depends on the
    // measured canvas size.
    var circleCenter = Offset.Zero


    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {

            with(this) {

                val size = Size(size.width, size.height)
                // The ring is sized from the shorter side so it stays a circle in a non-square
                // box.
                val smallestSide = size.width.coerceAtMost(size.height)

                // Based on width, not smallestSide; at a width of 530 px the stroke is 100 px and
                // the margin about 76.9 px. A stroke straddles its path, so a margin larger than
                // half the stroke keeps the ring inside the square.
                val outerDonutWidth = size.width / 5.3f
                val outerDonutMargin = outerDonutWidth / 1.3f
                // Centres the ring vertically when the box is taller than wide, and horizontally
                // when it is wider.
                val extraMarginWhenSizeIsNotSquare =
                    (size.height - smallestSide) / 2
                val extraHorizontalMarginWhenSizeIsNotSquare =
                    (size.width - smallestSide) / 2



                // For a 530 x 530 px canvas this rect spans about 76.9 to 453.1 on both axes,
                // giving a ring of about 376 px across.
                val outerDonutRect = RectF(
                    outerDonutMargin + extraHorizontalMarginWhenSizeIsNotSquare,
                    outerDonutMargin + extraMarginWhenSizeIsNotSquare,
                    smallestSide - outerDonutMargin + extraHorizontalMarginWhenSizeIsNotSquare,
                    smallestSide - outerDonutMargin + extraMarginWhenSizeIsNotSquare
                )



                // A narrower stroke, about 71 px for a 100 px track, so the track stays visible on
                // both sides of the progress arc.
                val progressDonutWidth = outerDonutWidth / 1.4f

                // Matches the ring's centre because the extra margins above centre the ring in
                // both directions.
                circleCenter = Offset(x = size.width / 2, y = size.height / 2)


                // On first draw the thumb sits at the top of the ring
                if (thumbCenterX.value == 0f)
                    thumbCenterX.value = circleCenter.x

                if (thumbCenterY.value == 0f)
                    thumbCenterY.value = outerDonutRect.top

                drawBackground(
                    innerCircleColor = innerCircleColor,
                    circleDiameter = smallestSide,
                    outerDonutWidth = outerDonutWidth,
                    progressBackgroundColor = progressBackgroundColor,
                    outerDonutRect = outerDonutRect
                )

                progressCountdown(
                    progressColor = progressColor,
                    currentAngle = countdownValue,
                    progressDonutOvalWidth = progressDonutWidth,
                    baseDonutOval = outerDonutRect
                )

                drawThumb(
                    progressDonutOvalWidth = progressDonutWidth,
                    thumbCenterX = thumbCenterX.value,
                    thumbCenterY = thumbCenterY.value,
                    progressColor = progressColor,
                    currentAngle = mCurrentAngle.value,
                    radius = outerDonutRect.width() / 2
                )

                drawParkingTimeCountdownLabel(
                    circleCenter = circleCenter,
                    customTypefaceBold =  customTypefaceBold,
                    countdownLabel = countdownLabel
                )

            }
        }
    }
}

/**
 * The inner disc's radius is half the diameter, minus one full track width, minus 25 px, so it
 * leaves a gap inside the ring; at 530 px that is 265 - 100 - 25 = 140 px. The disc is centred on
 * the canvas by drawCircle's default.
 */
private fun DrawScope.drawBackground(
    innerCircleColor: androidx.compose.ui.graphics.Color,
    circleDiameter: Float,
    outerDonutWidth: Float,
    progressBackgroundColor: androidx.compose.ui.graphics.Color,
    outerDonutRect: RectF
) {
    drawCircle(
        color = innerCircleColor,
        radius = (circleDiameter) / 2 - outerDonutWidth - 25
    )
    drawArc(
        color = progressBackgroundColor,
        startAngle = -90f,
        sweepAngle = 360f,
        useCenter = false,
        topLeft = Offset(x = outerDonutRect.left, y = outerDonutRect.top),
        size = Size(
            width = outerDonutRect.width(),
            height = outerDonutRect.height()
        ),
        style = Stroke(
            width = outerDonutWidth,
            cap = StrokeCap.Round
        )
    )
}

private fun DrawScope.progressCountdown(
    progressColor: androidx.compose.ui.graphics.Color,
    currentAngle: Float,
    progressDonutOvalWidth: Float,
    baseDonutOval: RectF
) {
    // A sweep gradient starts at three o'clock and runs clockwise around the canvas centre, so
    // stop 0.75 lands at twelve o'clock. The counter-clockwise arc is therefore fully opaque at
    // the top and fades to 25% alpha as it nears three o'clock from below. The 0.751 step hides
    // the band just clockwise of the top until the sweep passes 270 degrees.
    val brush = Brush.sweepGradient(
        0.00f to progressColor.copy(alpha = 0.25f),
        0.75f to progressColor,
        0.751f to progressColor.copy(alpha = 0.0f),
        1.00f to progressColor.copy(alpha = 0.25f)
    )

    // Compose treats a positive sweep as clockwise, so negating it makes the arc grow
    // counter-clockwise from the top.
    drawArc(
        brush = brush,
        startAngle = -90f,
        sweepAngle = currentAngle * -1,
        useCenter = false,
        topLeft = Offset(x = baseDonutOval.left, y = baseDonutOval.top),
        size = Size(
            width = baseDonutOval.width(),
            height = baseDonutOval.height()
        ),
        style = Stroke(
            width = progressDonutOvalWidth,
            cap = StrokeCap.Round
        )
    )
}

private fun DrawScope.drawThumb(
    progressDonutOvalWidth: Float,
    thumbCenterX: Float,
    thumbCenterY: Float,
    progressColor: androidx.compose.ui.graphics.Color,
    currentAngle: Float,
    radius: Float
) {
    // Half the progress stroke width as radius makes the thumb exactly as thick as the progress
    // arc.
    drawCircle(
        color = progressColor,
        radius = progressDonutOvalWidth / 2,
        center = Offset(
            x = thumbCenterX,
            y = thumbCenterY
        )
    )
}

private fun DrawScope.drawParkingTimeCountdownLabel(
    circleCenter: Offset,
    customTypefaceBold: Typeface? = null,
    countdownLabel: String? = null
) {
    // Text is drawn through the Android canvas with a Paint built fresh on each draw; with no
    // typeface given, the Paint's default is kept.
    val p = Paint()
    p.textAlign = Paint.Align.CENTER
    p.color = Color.White.toArgb()
    customTypefaceBold?.let { p.typeface = customTypefaceBold }

    // drawText places the baseline, so shifting it 10 dp below the centre sits the text roughly in
    // the middle of the disc; a null label draws nothing visible.
    drawContext.canvas.nativeCanvas.drawText(
        countdownLabel ?: "",
        circleCenter.x,
        circleCenter.y + 10.dp.toPx(),
        p.apply { textSize = 29.sp.toPx() }
    )
}

@Preview
@Composable
fun SimpleComposablePreviewForCountdown() {
    // The preview passes 0 as countdownValue, so it shows the ring with no progress swept.
    ParkingTimeCountdown(
        Modifier
            .size(250.dp)
            .background(Color.White),
        innerCircleColor = Color(0xFF3C3C3B),
        progressColor = Color(0xFFFFCB04),
        progressBackgroundColor = Color(0xFFD9D9D9),
        countdownLabel = "23:59:00",
        countdownValue = 0f,
        customTypefaceBold = LocalContext.current.resources.getFont(R.font.open_sans_bold)
    )
}
