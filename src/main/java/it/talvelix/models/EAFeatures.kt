/*
 * Keeps feature names in a shared list; add always returns true and allows duplicates, so has
 * stays true until clear.
 */
package it.talvelix.models

object EAFeatures {

    const val GOOD_DELIVERY_BANNER = "goods_delivery"

    private val features = ArrayList<String>()

    @JvmStatic
    fun has(feature: String): Boolean {
        return features.contains(feature)
    }

    @JvmStatic
    fun add(feature: String): Boolean {
        return features.add(feature)
    }

    @JvmStatic
    fun clear() {
        features.clear()
    }

}
