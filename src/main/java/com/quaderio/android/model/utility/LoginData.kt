/*
 * Pairs an access token with an optional phone, which stays null when not supplied.
 */
package com.quaderio.android.model.utility

data class LoginData(val accessToken: String, val phone:String? = null)
