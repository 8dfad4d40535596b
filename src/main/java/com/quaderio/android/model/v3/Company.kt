/*
 * Every field defaults to null, so Company() builds an empty instance.
 */
package com.quaderio.android.model.v3

data class Company(val stripeKey : String? = null, val stripeAccount : String? = null, val name : String? = null)
