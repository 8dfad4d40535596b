/*
 * Carries a user's status, tokens, role, registration flag and optional referral, trip planning,
 * info and loyalty data; omitted optional fields default to null, or false for show_maas_4_italy.
 */
package it.talvelix.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so Tokens, TripPlanning and Info must be types it can
 * write.
 */
@Parcelize
data class UserResponse(
        val status: String,
        val tokens: Tokens,
        val role: String,
        val referral_title: String? = null,
        val referral_message: String? = null,
        val already_registered: Boolean,
        val referral_with_onboarding: Boolean?,
        val trip_planning: TripPlanning? = null,
        val info: Info? = null,
        val loyalty_id: String? = null,
        val show_maas_4_italy: Boolean = false
) : Parcelable
