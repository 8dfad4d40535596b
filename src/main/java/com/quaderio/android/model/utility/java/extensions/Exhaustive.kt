package com.quaderio.android.model.utility.java.extensions

/**
 * Makes a `when` used as a statement exhaustive, so the compiler checks every branch.
 */
fun <T> T.getExhaustive(): T = this
