/*
 * Wraps one string that Gson maps to and from the social_number key.
 */
package it.talvelix.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocialNumber(@Expose @SerializedName("social_number") val socialNumber: String)
