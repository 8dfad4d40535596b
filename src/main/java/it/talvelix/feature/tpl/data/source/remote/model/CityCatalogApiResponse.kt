/*
 * Models a city's ticket catalog response: a title, a can-change-city flag, two URL strings and
 * its TplCatalogTicket list.
 */
package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class CityCatalogApiResponse(
  @SerializedName("title")
  val title: String,
  @SerializedName("can_change_city")
  val canChangeCity: Boolean,
  @SerializedName("tpl_url")
  val tplUrl: String,
  @SerializedName("zone_url")
  val zoneUrl: String,
  @SerializedName("tickets")
  val tickets: List<TplCatalogTicket>
)
