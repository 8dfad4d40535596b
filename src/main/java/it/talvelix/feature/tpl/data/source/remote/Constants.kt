/*
 * Holds the mutable payment polling delay and service base path.
 */
package it.talvelix.feature.tpl.data.source.remote

var TPL_PAYMENT_POLLING_DELAY_MILLIS = 3000L
var TPL_BASE_URL = "api-gw/tpl/"
