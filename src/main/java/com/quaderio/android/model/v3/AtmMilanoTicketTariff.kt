/*
 * Describes a purchasable ATM Milano tariff: its price, duration, type, a zone range from one enum
 * value to another, and optional payment providers.
 */
package com.quaderio.android.model.v3

data class AtmMilanoTicketTariff(
    val currency: String,
    val description: String,
    val duration: Int,
    val from: From,
    val icon: String,
    val price: Double,
    val shopItemTypeId: Int,
    val tariffId: Int,
    val to: To,
    val type: Type,
    val zonesName: String,
    val paymentProviders: List<String>?
) {
    /**
     * From and To list the same lowercase zones, and neither includes mi2.
     */
    enum class From {
        mi1,
        mi3,
        mi4,
        mi5,
        mi6,
        mi7,
        mi8,
        mi9,
    }

    enum class To {
        mi1,
        mi3,
        mi4,
        mi5,
        mi6,
        mi7,
        mi8,
        mi9
    }

    enum class Type {
        ordinary,
        daily,
        carnet,
        threedays
    }
}
