package com.quaderio.android.model.error

/**
 * The SCA data a payment mode carries is the server's SCAData, named here as the payment models
 * import it.
 */
typealias ScaData = com.quaderio.android.model.v3.SCAData
