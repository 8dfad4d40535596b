/*
 * Groups static helpers, callable from Java through @JvmStatic, that turn a Moving list into a
 * price string and an entity location into a v3 Location, plus two string keys.
 */
package com.quaderio.android.model.utility

import com.quaderio.android.model.entity.price.Moving
import com.quaderio.android.model.utility.java.HelperJava
import com.quaderio.android.model.v3.Location

class UtilModel {

    companion object {

        /**
         * Picks the first Moving whose offer is non-empty and formats its fixed value through
         * HelperJava. It yields an empty string when no item matches or the matching item's fixed
         * value is null.
         */
        @JvmStatic
        fun getFirstOffer(list: List<Moving>): String {
            return list.firstOrNull {
                it.offer.isNullOrEmpty().not()
            }?.fixed?.run {
                HelperJava.getPriceByLocate(this, true)
            }.orEmpty()
        }

        /**
         * Copies coordinates, name, address, place id and house number field by field; every other
         * v3 Location parameter keeps its default.
         */
        @JvmStatic
        fun toNewLocation(oldLoc: com.quaderio.android.model.entity.Location): Location {
            return Location(
                    lat = oldLoc.latitude,
                    lon = oldLoc.longitude,
                    name = oldLoc.name,
                    address = oldLoc.address,
                    googlePlaceId = oldLoc.googlePlaceId,
                    houseNumber = oldLoc.houseNumber,
            )
        }

        const val HOME = "home"

        const val WORK = "work"
    }
}
