/*
 * Serializable price holder with a currency, an optional display label and price lists for moving,
 * parked, reserved, daily and offer states. The String getters scan one list for entries without
 * an offer whose unit matches, then build the HelperJava formatted amount, the HelperJava currency
 * result for currency, a slash and the unit. The Double getters read the same entries but divide
 * the amount by 100. When label is usable, getPriceMin and getMovingAndUnlockPrices prefer it over
 * the lists.
 */
package com.quaderio.android.model.v3

import android.text.TextUtils
import com.quaderio.android.model.utility.java.HelperJava
import java.io.Serializable

data class Prices(
    val currency: String?,
    var daily: ArrayList<Price>?,
    val label: String?,

    var moving: ArrayList<Price>?,
    val offers: ArrayList<Price>?,
    var parked: ArrayList<Price>?,
    val reserved: ArrayList<Price>?
) : Serializable {
    /**
     * forEach never stops early, so when several entries qualify the last one's amount wins;
     * entries with a non-empty offer or an empty unit are skipped. Any exception is printed and
     * whatever was built so far, possibly null, is returned.
     */
    fun getPriceMovingMin(): String? {
        var s: String? = null
        try {
            moving?.forEach {
                if (TextUtils.isEmpty(it.offer)
                    && !TextUtils.isEmpty(it.unit)
                    && it.getUnitEnum() == Price.Unit.min) {
                    it.amount?.toInt()?.let { amount ->
                        s = "${try {
                            HelperJava.getPriceByLocate(amount.toDouble(), true)
                        } catch (e: NumberFormatException) {
                            "${HelperJava.getPriceByLocate(amount.toDouble(),true)}"
                        }}${HelperJava.getCurrencyByCode(currency)}/${Price.Unit.min}"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }


    /**
     * Same matching and formatting as getPriceMovingMin, applied to the reserved list.
     */
    fun getPriceReservedMin(): String? {
        var s: String? = null
        try {
            reserved?.forEach {
                if (TextUtils.isEmpty(it.offer)
                    && !TextUtils.isEmpty(it.unit)
                    && it.getUnitEnum() == Price.Unit.min) {
                    it.amount?.toInt()?.let { amount ->
                        s = "${try {
                            HelperJava.getPriceByLocate(amount.toDouble(), true)
                        } catch (e: NumberFormatException) {
                            "${HelperJava.getPriceByLocate(amount.toDouble(),true)}"
                        }}${HelperJava.getCurrencyByCode(currency)}/${Price.Unit.min}"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }

    /**
     * Like getPriceMovingMin, but matches entries whose unit is km and appends that unit.
     */
    fun getPriceMovingKm(): String? {
        var s: String? = null
        try {
            moving?.forEach {
                if (TextUtils.isEmpty(it.offer)
                    && !TextUtils.isEmpty(it.unit)
                    && it.getUnitEnum() == Price.Unit.km) {
                    it.amount?.toInt()?.let { amount ->
                        s = "${try {
                            HelperJava.getPriceByLocate(amount.toDouble(), true)
                        } catch (e: NumberFormatException) {
                            "${HelperJava.getPriceByLocate(amount.toDouble(),true)}"
                        }}${HelperJava.getCurrencyByCode(currency)}/${Price.Unit.km}"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }

    /**
     * Parked-list counterpart of getPriceMovingMin; null when parked is null or has no qualifying
     * entry.
     */
    fun getPriceParkedMin(): String? {
        var s: String? = null
        try {
            parked?.forEach {
                if (TextUtils.isEmpty(it.offer)
                    && !TextUtils.isEmpty(it.unit)
                    && it.getUnitEnum() == Price.Unit.min) {
                    it.amount?.toInt()?.let { amount ->
                        s = "${try {
                            HelperJava.getPriceByLocate(amount.toDouble(), true)
                        } catch (e: NumberFormatException) {
                            "${HelperJava.getPriceByLocate(amount.toDouble(),true)}"
                        }}${HelperJava.getCurrencyByCode(currency)}/${Price.Unit.min}"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }

    /**
     * Amount of the last qualifying custom-unit moving entry divided by 100, so 250 gives 2.5; 0.0
     * when nothing matches or an exception occurs before a match.
     */
    fun getPriceMovingCustomDouble(): Double {
        var d = 0.0
        try {
            moving?.forEach {
                if (TextUtils.isEmpty(it.offer)
                    && !TextUtils.isEmpty(it.unit)
                    && it.getUnitEnum() == Price.Unit.custom) {
                    it.amount?.toInt()?.let { amount ->
                        d = amount.toDouble() / 100
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return d
    }

    /**
     * Returns the customUnit of the first moving entry that has one, whatever its unit or offer;
     * the return inside forEach ends the scan there.
     */
    fun getPriceMovingCustomUnit(): CustomUnit? {
        moving?.forEach {
            it.customUnit?.let{
                customUnit->
                return customUnit
            }
        }
        return null
    }

    /**
     * Per-minute counterpart of getPriceMovingCustomDouble, with the same division by 100 and 0.0
     * default.
     */
    fun getPriceMovingMinDouble(): Double {
        var d = 0.0
        try {
            moving?.forEach {
                if (TextUtils.isEmpty(it.offer)
                    && !TextUtils.isEmpty(it.unit)
                    && it.getUnitEnum() == Price.Unit.min) {
                    it.amount?.toInt()?.let { amount ->
                        d = amount.toDouble() / 100
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return d
    }
    /**
     * Returns the fixed per-minute price, rounded up when [ceilPrice] is true
     */
    fun getPriceFixedMinString(ceilPrice:Boolean= false): String? {
        // Unlike the scanning getters, firstOrNull takes the first per-minute entry without an
        // offer that has a fixed value, so later entries are ignored.
        moving?.firstOrNull {
            it.getUnitEnum() == Price.Unit.min
                    && TextUtils.isEmpty(it.offer)
                    && it.fixed != null
        }?.let {
            // An empty formatted price or a NumberFormatException yields null rather than a bare
            // currency string; other exceptions propagate.
            return try {
                (
                        if(ceilPrice)
                            HelperJava.getPriceCeilByLocate(it.fixed!!.toInt(), true)
                        else
                            HelperJava.getPriceByLocate(it.fixed!!.toInt(), true)
                        )
                    .let { price ->
                        if (price.isNotEmpty())
                            "$price${HelperJava.getCurrencyByCode(currency)}"
                        else null
                    }
            } catch (e: NumberFormatException) {
                null
            }
        }
        return null
    }


    /**
     * A non-empty label takes precedence over the computed per-minute moving price.
     */
    fun getPriceMin(): String? {
        if (label.isNullOrEmpty()) {
            return getPriceMovingMin()
        }

        return label
    }

    /**
     * Returns (moving price, unlock price). A label "1€ + 0,25€/min" splits into ["1€",
     * "0,25€/min"] and gives ("0,25€/min", "1€"); a label with other than two parts, or no slash
     * in the second, returns (label, null).
     */
    fun getMovingAndUnlockPrices(ceilPrice: Boolean = false): Pair<String?,String?> {
        if (label != null) {

            // A blank label makes takeIf return null, so the let block is skipped and control
            // falls through to the computed pair.
            label.takeIf { !it.isBlank() }
                ?.split("+")
                ?.map { it.trim() }
                ?.let {
                    if (it.size != 2) {
                        return Pair(label, null)
                    } else {
                        // the second part must be a per-unit price
                        if (it[1].indexOf("/") < 0) return Pair(label, null)
                        return Pair(it[1], it[0])
                    }
                }
        }
        return Pair(getPriceMovingMin(), getPriceFixedMinString(ceilPrice))
    }

    companion object {
        /**
         * The resulting instance has only a label, so the list-based getters return null or 0.0.
         */
        fun getByLabel(label: String): Prices {
            return Prices(null, null, label, null, null, null, null)
        }
    }

}
