/*
 * Holds one connector's status, plug standard, power, price texts and remote-start, reservation
 * and RFID flags as an immutable value with generated equals, hashCode and copy. Because it is
 * Serializable, serializing an instance also needs CurrencyAmount to be serializable; the nested
 * enums already are.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class OcpiConnectorDto(
    val chargingFormattedPrice: String,
    val connectorId: String,
    val evseStatus: EvseStatus,
    val evseUid: String,
    val kwhCurrencyPrice: CurrencyAmount,
    val kwhPrice: Int,
    val lastUpdated: Long,
    val maxKw: Int,
    val reference: String,
    val remoteStartStopCapable: Boolean,
    val reservable: Boolean,
    val reservationCancellable: Boolean,
    val rfidReader: Boolean,
    val standard: Standard,
    val standardName: String,
    val parkingTimeDescription: String?,
    val parkingTimeFormattedPrice: String?,
    val reservationDescription: String?,
    val reservationFormattedPrice: String?
) : Serializable {
    /**
     * Java serialization stores enum constants by name, so renaming or removing one breaks reading
     * earlier serialized instances.
     */
    enum class EvseStatus {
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

    enum class Standard {
        CHADEMO,
        DOMESTIC_A,
        DOMESTIC_B,
        DOMESTIC_C,
        DOMESTIC_D,
        DOMESTIC_E,
        DOMESTIC_F,
        DOMESTIC_G,
        DOMESTIC_H,
        DOMESTIC_I,
        DOMESTIC_J,
        DOMESTIC_K,
        DOMESTIC_L,
        IEC_60309_2_single_16,
        IEC_60309_2_three_16,
        IEC_60309_2_three_32,
        IEC_60309_2_three_64,
        IEC_62196_T1,
        IEC_62196_T1_COMBO,
        IEC_62196_T2,
        IEC_62196_T2_COMBO,
        IEC_62196_T3A,
        IEC_62196_T3C,
        TESLA_R,
        TESLA_S
    }
}
