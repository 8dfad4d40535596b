/*
 * Describes the state of an activity detail screen. Implementations provide the raw fields, and
 * the interface derives the badge and receipt visibility flags from them.
 */
package it.talvelix.feature.activities.ui

import it.talvelix.feature.services.domain.model.ServiceType
import it.talvelix.utility.Utils

interface ActivityDetailUiState {
    val isLoading: Boolean
    val showError: Boolean
    val type: ServiceType?
    val refresh: Boolean
    val id: String
    val pnr: String
    val title: String
    val subtitle: String
    val badge: String?
    val badgeColor: String?
    val badgeTextColor: String?
    val paymentMethod: String
    val receiptUrl: String
    val cost: String
    val currency: String
    val allowAnomaly: Boolean
    val showAnomaly: Boolean
    /**
     * A null or empty badge hides it, for example badge = "" gives false.
     */
    val showBadge: Boolean get() = !badge.isNullOrEmpty()
    /**
     * Whether the receipt can be downloaded depends only on Utils.isFieldValid accepting
     * receiptUrl.
     */
    val showDownloadReceipt: Boolean get() = Utils.isFieldValid(receiptUrl)
}
