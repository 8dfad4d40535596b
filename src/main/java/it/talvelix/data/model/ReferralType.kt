/*
 * Enumerates referral kinds, of which BUSINESS is the only constant.
 */
package it.talvelix.data.model

enum class ReferralType {
    BUSINESS
}
