/*
 * Holds one activity row's display text, with colors kept as strings, and derives icon resources
 * and visibility flags in getters, so they are recomputed on every read.
 */
package it.talvelix.feature.activities.ui.list

import it.talvelix.R
import it.talvelix.feature.services.domain.model.ServiceType
import java.util.Date

data class ActivityUiState(
    val id: String,
    val title: String,
    val serviceType: ServiceType,
    val state: String? = null,
    val stateColor: String? = null,
    val stateTextColor: String? = null,
    val address1: String?,
    val address2: String? = null,
    val date: String?,
    val timeEvent: String? = null,
    val price: String?,
    val footer: String? = null,
    val footerColor: String? = null,
    val footerTextColor: String? = null,
    val expireAt: Date?
) {
    /**
     * TAXI and PARKING get their own icons; every other service type, TPL and TRAIN included,
     * shows the ticket icon.
     */
    val titleDrawable: Int
        get() = when (serviceType) {
            ServiceType.TAXI -> R.drawable.maasdesign_ic_taxi
            ServiceType.PARKING -> R.drawable.maasdesign_ic_parking
            else -> R.drawable.maasdesign_ic_ticket
        }

    /**
     * TPL and TRAIN share the trip icon; TAXI and any unlisted type get the call-taxi icon.
     */
    val address1Drawable: Int
        get() = when (serviceType) {
            ServiceType.PARKING -> R.drawable.maasdesign_ic_pin
            ServiceType.TPL, ServiceType.TRAIN -> R.drawable.maasdesign_ic_tab_trip
            else -> R.drawable.maasdesign_ic_call_taxi
        }

    val showAddress2: Boolean
        get() = !address2.isNullOrEmpty()

    val showFooter: Boolean
        get() = !footer.isNullOrEmpty()
}
