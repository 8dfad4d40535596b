package com.quaderio.android.model.v3

import java.io.Serializable

/**
 * The service class of a train offer (its name is shown beside the offer's).
 */
data class TripService(val id: String?, val name: String?) : Serializable
