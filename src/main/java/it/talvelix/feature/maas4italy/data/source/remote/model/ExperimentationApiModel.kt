/*
 * Wraps a single UserApiModel as the data object's only field.
 */
package it.talvelix.feature.maas4italy.data.source.remote.model

data class ExperimentationApiModel(
    val user : UserApiModel
)
