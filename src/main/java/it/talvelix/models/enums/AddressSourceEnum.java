/*
 * Declares five bare constants with no string values, parsing or helper methods.
 */
package it.talvelix.models.enums;

public enum AddressSourceEnum {
    FAVOURITE,
    MAP,
    POI,
    EVENT,
    MORE
}
