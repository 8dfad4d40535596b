/*
 * Models a JSON payload pairing a description text with a list of City entries.
 */
package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class CitiesApiModel(
  @SerializedName("description")
  val description: String,
  @SerializedName("cities")
  val cities: List<City>
)
