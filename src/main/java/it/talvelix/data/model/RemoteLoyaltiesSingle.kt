/*
 * Groups a title, description, header image URL, button label, one loyalty, raw active-loyalty
 * JsonObject and activation dialog, all nullable.
 */
package it.talvelix.data.model

import com.google.gson.JsonObject

data class RemoteLoyaltiesSingle(
    val title: String?,
    val description: String?,
    val header_image_url: String?,
    val button_label: String?,
    val loyalty: RemoteAvailableLoyalty?,
    val active_loyalty: JsonObject?,
    val dialog: RemoteLoyaltyActivationDialog?,
)
