/*
 * Serializable driver details in which every field may be null.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Driver(val avatarUrl: String?, val license: String?, val name: String?, val phone: String?) : Serializable
