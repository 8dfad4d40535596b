/*
 * Maps one city object from JSON, nesting its Service under the service key.
 */
package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and service are declared non-null; name and icon may be absent.
 */
data class City(
  @SerializedName("id")
  val id: String,
  @SerializedName("name")
  val name: String?,
  @SerializedName("icon")
  val icon: String?,
  @SerializedName("service")
  val service: Service
)
