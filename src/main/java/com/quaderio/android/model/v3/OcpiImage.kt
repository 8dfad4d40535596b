/*
 * Describes an image by category, type and URL; thumbnail, width and height may be null.
 */
package com.quaderio.android.model.v3

data class OcpiImage(
  val category: Category,
  val type: String,
  val url: String,
  val height: Int?,
  val thumbnail: String?,
  val width: Int?

) {
  enum class Category {
    CHARGER,
    ENTRANCE,
    LOCATION,
    NETWORK,
    OPERATOR,
    OTHER,
    OWNER
  }
}
