package com.quaderio.android.core.network.reservation

import co.fendetor.openapi.model.util.BaseVehicleModel

import com.quaderio.android.model.v3.Reservation
import com.quaderio.android.model.v3.Ride

/**
 * This interface is used to handle Reservation for all the child classes
 */
interface ReservationStateBase {
    /**
     * HashMap containing Rides for more accounts
     * This in derived classes
     * identify
     * 1) ID Account
     * 2) Rides' list for Account
     */
    val ridesMap: HashMap<String, HashMap<String, Ride>>
    /**
     * HashMap containing Reservations for more accounts
     * This in derived classes
     * identify
     * 1) ID Account
     * 2) Reservations' list for Account
     */
    val reservationsMap : HashMap<String, HashMap<String, Reservation>>
    /**
     * HashMap containing Vehicles for more accounts
     * This in derived classes
     * identify
     * 1) ID Account
     * 2) Vehicles' list for Account
     */
    val vehiclesByProvider : HashMap<String, HashMap<String, BaseVehicleModel>>
    /**
     * HashMap containing default vehicles locations
     */
    val vehiclesPOI : ArrayList<BaseVehicleModel>?
}
