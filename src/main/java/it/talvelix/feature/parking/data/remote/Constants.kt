/*
 * Holds the parking backend's relative base path as a mutable top-level var.
 */
package it.talvelix.feature.parking.data.remote

var SOSTA_PARKING_SDK_URL = "api-gw/sosta-backend/v1/"
