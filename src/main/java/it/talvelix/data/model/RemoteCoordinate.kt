package it.talvelix.data.model

/**
 * A point as the pickup endpoints send it; either component may be missing.
 */
class RemoteCoordinate(val latitude: Double?, val longitude: Double?)
