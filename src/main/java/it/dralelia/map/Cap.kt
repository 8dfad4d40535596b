package it.dralelia.map

/**
 * A cap on one or both ends of a line.
 */
interface Cap
