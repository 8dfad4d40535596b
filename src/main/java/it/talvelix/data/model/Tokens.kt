/*
 * Holds access and refresh tokens with their expirations, all strings, and is parcelable.
 */
package it.talvelix.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tokens(val expiration: String, val access: String, val refresh_expiration: String, val refresh: String) : Parcelable
