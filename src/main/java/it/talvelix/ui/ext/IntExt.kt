package it.talvelix.ui.ext

/**
 *  Cent value to double for rate and total view
 */
fun Int.asCent(): Double{
    // Example: 1250 cents becomes 12.5.
    return this.toDouble() / 100
}
