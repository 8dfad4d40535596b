/*
 * Holds string helpers that add or remove a group separator and swap a leading symbol, a draw
 * modifier that clips content below its bounds, and lookups that map a public transport line type
 * to a chip color and an icon.
 */
package co.fendetor.composeds.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.DesignColors
import com.quaderio.android.model.v3.Line

const val defaultContentDescription = "design_content"

/**
 * Acts only when the length is a multiple of interval + 1, which is just after a group fills up.
 * With interval 4, inserting turns "12345" into "1234-5", and deleting turns "1234-" into "1234".
 * Deleting removes the last character whatever it is.
 */
fun String.handleSeparator(isDelete: Boolean, interval: Int, separator: Char): String {
    if (this.isNotEmpty() && this.length % (interval + 1) == 0) {
        val builder = java.lang.StringBuilder(this@handleSeparator).apply {
            if (isDelete) {
                deleteCharAt(this@handleSeparator.length - 1)
            } else {
                insert(this@handleSeparator.length - 1, separator)
            }
        }
        return builder.toString()
    }
    return this
}

/**
 * Replaces the first character with [symbol], or prefixes a single character with it.
 */
fun String.addSymbol(symbol: String): String {
    // Stays empty for an empty string and for a single character that already equals symbol, so
    // both cases return "". With symbol "€", "5" gives "€5" and "$5" also gives "€5".
    var result = ""
    val builder = StringBuilder("").apply {
        if (this@addSymbol.length > 1) {
            append(symbol).append(this@addSymbol.substring(1, this@addSymbol.length))
            result = toString()
        } else if (this@addSymbol.length == 1 && this@addSymbol != symbol) {
            append(symbol).append(this@addSymbol)
            result = toString()
        }
    }
    return result
}

/**
 * Clips the content to its bounds extended 12dp downwards, so only the bottom shadow stays visible.
 */
@Composable
fun Modifier.bottomElevation(): Modifier {
    return then(
        Modifier.drawWithContent {
            val paddingPixel = 12.dp.toPx()
            val width = size.width
            val height = size.height + paddingPixel
            clipRect(right = width, bottom = height) {
                this@drawWithContent.drawContent()
            }
        }
    )
}

/**
 * Types other than the five matched fall back to colors.brand, while the icon lookup below falls
 * back to the bus icon.
 */
fun chipColorByPublicTransportType(colors: DesignColors, type: Line.Type): Color = when (type) {
    Line.Type.bus -> colors.bright
    Line.Type.tram -> colors.publicTransportTram
    Line.Type.subway -> colors.publicTransportSubway
    Line.Type.train -> colors.publicTransportTrain
    Line.Type.ferry -> colors.publicTransportFerry
    else -> colors.brand
}

fun getIconByPublicTransportType(type: Line.Type) = when (type) {
    Line.Type.bus -> R.drawable.ic_bus
    Line.Type.tram -> R.drawable.ic_tram
    Line.Type.subway -> R.drawable.ic_subway
    Line.Type.train -> R.drawable.ic_train
    Line.Type.ferry -> R.drawable.ic_ferry
    else -> R.drawable.ic_bus
}
