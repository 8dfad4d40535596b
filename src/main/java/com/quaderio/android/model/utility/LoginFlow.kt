/*
 * Contract for login handling: reading tokens, logging out, reacting to success and
 * suspend-fetching LoginData, which may be null.
 */
package com.quaderio.android.model.utility

import com.quaderio.android.model.utility.java.common.ProfileInterface

interface LoginFlow {

    fun getAccessToken() :String?
    fun getRefreshToken():String?
    fun logout()

    fun onSuccessfulLogin()

    suspend fun fetchLoginData(): LoginData?
    fun getProfileInterface(): ProfileInterface?
}
