/*
 * Abstracts one part of a place's address: its type labels and text.
 */
package it.dralelia.places

interface AddressComponent {
    val types: List<String>
    val name: String
}
