/*
 * Copies the fields of the current Adjust attribution into an immutable data class. When Adjust
 * reports no attribution, fetch() returns a model with every field null, so callers never receive
 * null.
 */
package it.talvelix.data.model

import com.adjust.sdk.Adjust

/**
 * Snapshot of the current Adjust attribution.
 */
data class AdjustAttributionModel(
        val adGroup: String? = null,
        val creative: String? = null,
        val campaign: String? = null,
        val network: String? = null,
        val trackerName: String? = null,
        val trackerToken: String? = null
) {
    companion object {
        @JvmStatic
        fun fetch() =
                Adjust.getAttribution()?.let {
                    AdjustAttributionModel(it.adgroup, it.creative, it.campaign, it.network, it.trackerName, it.trackerToken)
                } ?: run {
                    AdjustAttributionModel()
                }
    }
}
