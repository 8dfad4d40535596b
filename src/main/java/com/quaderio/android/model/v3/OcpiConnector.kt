/*
 * Describes one connector: amperage and voltage as integers, an id, an update time as Long, and
 * format, power type and standard as enums, with optional tariff id and terms.
 */
package com.quaderio.android.model.v3

data class OcpiConnector(
    val amperage: Int,
    val format: Format,
    val id: String,
    val last_updated: Long,
    val power_type: PowerType,
    val standard: Standard,
    val voltage: Int,
    val tariff_id: String?,
    val terms_and_conditions: String?
) {
    enum class Format {
        SOCKET, CABLE
    }

    /**
     * AC is split by phase count, plus DC.
     */
    enum class PowerType {
        AC_1_PHASE,
        AC_3_PHASE,
        DC
    }

    /**
     * Plug standards; the IEC_60309 names keep lowercase parts, so their case differs from the
     * other constants.
     */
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
