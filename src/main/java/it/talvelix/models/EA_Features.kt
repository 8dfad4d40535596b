/*
 * Holds a process-wide list of feature names. add appends even duplicates, and has checks
 * membership.
 */
package it.talvelix.models

object EA_Features {

    const val GOOD_DELIVERY_BANNER = "goods_delivery"

    private val features = mutableListOf<String>()

    @JvmStatic
    fun has(feature: String) = features.contains(feature)

    @JvmStatic
    fun add(feature: String) = features.add(feature)

    @JvmStatic
    fun clear() = features.clear()

}
