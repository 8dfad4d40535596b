/*
 * Bundles strings, price, quantity, flow, user fields, redeemability and terms into one
 * Serializable object.
 */
package com.quaderio.android.model.v3

import com.quaderio.android.model.v3enum.UserFields
import java.io.Serializable

/**
 * Serializing fails unless every member type is serializable too.
 */
data class Urbi (
    val strings       : Strings,
    val originalPrice : Double?,
    val quantity      : Quantity,
    val uiFlow        : UIFlow,
    var fields        : ArrayList<UserFields>,
    val redeemable    : Boolean,
    val terms         : ArrayList<Terms>
) : Serializable
