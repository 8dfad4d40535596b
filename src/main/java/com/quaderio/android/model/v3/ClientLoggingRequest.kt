/*
 * Bundles a required message with an optional provider and body.
 */
package com.quaderio.android.model.v3

data class ClientLoggingRequest (val message:String, val provider:String?, val body : String?)
