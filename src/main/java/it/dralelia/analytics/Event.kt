/*
 * Marker type for events that a backend can send.
 */
package it.dralelia.analytics

interface Event
