/*
 * Describes a vehicle model by brand, images, seats, transmission and flags; all nine fields are
 * nullable and Java-serializable.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Model(val brand: String?, val imageId: String?, val imageUrl: String?, val model: String?, val pinImageId: String?,
                 val seats: Int?, val special: Boolean?, val transmission: String?, val van: Boolean?) : Serializable {
}
