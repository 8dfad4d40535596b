/*
 * Holds one ActivityApiModel; with no SerializedName, Gson keys it by property name.
 */
package it.talvelix.feature.services.data.source.remote.model

data class AnomalyApiModel(val activityAPIModel: ActivityApiModel)
