/*
 * Declares an empty class with no members, state or behavior.
 */
package it.talvelix.models.temp

class EA_DeliveryBanner
