/*
 * Checks device location settings with the Google settings client. The resulting Google task is
 * turned into one yielding GoogleLocationSettingsResponseProxy and wrapped in GoogleTask for
 * neutral listeners.
 */
package it.dralelia.location

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import it.dralelia.core.Task
import it.dralelia.googlecore.GoogleTask

class GoogleLocationSettingsClientProxy(context: Context) : SettingsClient {

    private val delegate = LocationServices.getSettingsClient(context)

    override fun checkLocationSettings(request: LocationSettingsRequest): Task<out LocationSettingsResponse> {
        // The request must be a GoogleLocationSettingsRequestProxy; any other type throws
        // ClassCastException before a check starts.
        return GoogleTask(delegate.checkLocationSettings((request as GoogleLocationSettingsRequestProxy).get())
            .continueWithTask {
                // Wrap the Google response; a failed check surfaces as a failure of the resulting task
                Tasks.call {
                    GoogleLocationSettingsResponseProxy(it.result!!)
                }
            })
    }
}
