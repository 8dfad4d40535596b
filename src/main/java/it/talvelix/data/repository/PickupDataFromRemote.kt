/*
 * Converts RemotePickupData to PickupData, and throws NullPointerException if
 * PickupData.fromRemote returns null.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.PickupData
import it.talvelix.data.model.RemotePickupData

private object PickupDataFromRemote : (RemotePickupData) -> PickupData {
    override fun invoke(data: RemotePickupData) = PickupData.fromRemote(data)!!
}
