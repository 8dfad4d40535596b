/*
 * Distinguishes a metro QR code from a generic one.
 */
package it.talvelix.feature.ticket.domain

enum class QRCodeType { METRO, GENERIC }
