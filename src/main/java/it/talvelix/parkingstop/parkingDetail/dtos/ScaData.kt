/*
 * Groups four nullable strings, clientSecret among them, so any of them may be absent.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

data class ScaData(val source: String?, val stripe_js: String?, val type:String?, val clientSecret:String?)
