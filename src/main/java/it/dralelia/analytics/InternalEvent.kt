/*
 * Marker type for app-level events that mappers translate for each backend.
 */
package it.dralelia.analytics

interface InternalEvent
