/*
 * Bundles an EAPromo with the EAAddress held as its pinAddress.
 */
package it.talvelix.models

class PinPromo(val promo: EAPromo, val pinAddress: EAAddress) {
}
