/*
 * Exposes the SDK's entry points. Each navigation method takes a Context from the engine's
 * contextProvider and starts one of the SDK's activities. dialogBuilder forwards to the function
 * the host set on the builder.
 */
package it.talvelix.parkingstop

import android.content.Context
import android.content.Intent

import it.talvelix.parkingstop.parkingDetail.activities.ParkingDetailActivity
import it.talvelix.parkingstop.parkingZones.activities.ParkingZonesMapActivity
import it.talvelix.parkingstop.vehicles.activities.VehiclesActivity

/**
 * Main class for accessing the ParkingStop SDK
 * Gets initialized through ParkingStopSdkBuilder
 * @see ParkingStopSdkBuilder
 */
class ParkingStopSdk internal constructor(private val engine: ParkingStopEngine){
    companion object{
        const val RESULT_TERMINATE_PARKING = 2918739
    }



    fun launch(){
        val context = engine.contextProvider.get()
        val intent = Intent(context, ParkingZonesMapActivity::class.java)
        context.startActivity(intent)
    }

    fun detail(parkingStopId: String){
        val context = engine.contextProvider.get()
        val intent = Intent(context, ParkingDetailActivity::class.java)
        // ParkingDetailActivity receives the id under the "parking_stop_id" extra key.
        intent.putExtra("parking_stop_id", parkingStopId)
        context.startActivity(intent)
    }

    fun vehicles(){
        val context = engine.contextProvider.get()
        val intent = Intent(context, VehiclesActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * This signature requires a non-null second action. It is still accepted by the engine's
     * function, whose second action is nullable, because Pair's type parameters are covariant.
     */
    fun dialogBuilder(context: Context, title: String, message: String, actions: Pair<Pair<String, (Context) -> Unit>, Pair<String, (Context) -> Unit>>) {
        engine.dialogBuilder(context, title, message, actions)
    }
}
