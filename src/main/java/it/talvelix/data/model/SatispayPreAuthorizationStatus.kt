/*
 * Lists three pre-authorization states, each carrying its own name as its status string.
 */
package it.talvelix.data.model

enum class SatispayPreAuthorizationStatus(val status: String) {
    PENDING("PENDING"),
    CANCELED("CANCELED"),
    ACCEPTED("ACCEPTED");

    /**
     * For each constant, toString returns the same text as its status field.
     */
    override fun toString() = when (this) {
        PENDING -> "PENDING"
        CANCELED -> "CANCELED"
        ACCEPTED -> "ACCEPTED"
    }
}
