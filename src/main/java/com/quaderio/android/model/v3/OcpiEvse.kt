/*
 * Describes one charging point: its connectors, status, identifier and last-updated value, plus
 * optional details whose allowed values come from the nested enums.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

/**
 * Only connectors, last_updated, status and uid are non-null; every other field, including each
 * list, may be null, which differs from an empty list, so callers must null-check before iterating
 * or reading.
 */
data class OcpiEvse(val connectors: ArrayList<OcpiConnector>,
                    val last_updated: Long,
                    val status: OcpiEvse.Status,
                    val uid: String,
                    val capabilities: ArrayList<Capabilities>?,
                    val coordinates: OcpiGeoLocation?,
                    val directions: ArrayList<OcpiDisplayText>?,
                    val evse_id: String?,
                    val floor_level: String?,
                    val images: ArrayList<OcpiImage>?,
                    val parking_restrictions: ArrayList<ParkingRestrictions>?,
                    val physical_reference: String?,
                    val status_schedule: ArrayList<OcpiStatusSchedule>?) {

    /**
     * Status is a closed set, so any value not listed here has no constant.
     */
    enum class Status {
        AVAILABLE,
        BLOCKED,
        CHARGING,
        INOPERATIVE,
        OUTOFORDER,
        PLANNED,
        REMOVED,
        RESERVED,
        UNKNOWN
    }

    enum class Capabilities {
        CHARGING_PROFILE_CAPABLE,
        CREDIT_CARD_PAYABLE,
        REMOTE_START_STOP_CAPABLE,
        RESERVABLE,
        RFID_READER,
        UNLOCK_CAPABLE
    }

    enum class ParkingRestrictions {
        EV_ONLY,
        PLUGGED,
        DISABLED,
        CUSTOMERS,
        MOTORCYCLES
    }
}
