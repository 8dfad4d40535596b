/*
 * Singleton location session that stores the last Location as JSON in the shared preferences,
 * keeps it in a MutableStateFlow, and pushes updates to a Google Maps listener registered through
 * activate. setLocation saves the value, routes a LocationUpdateEvent through setState, which
 * updates the flow and forwards to AppDomain, then notifies the listener. Reading location parses
 * the stored JSON and also forwards it to AppDomain.
 */
package co.fendetor.common_state.session.impl

import android.content.SharedPreferences
import android.util.Log
import co.fendetor.common_state.domain.AppDomain
import co.fendetor.common_state.session.SessionLocation
import co.fendetor.common_state.state.BaseEvent
import co.fendetor.common_state.state.BaseState
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.Location
import com.google.android.gms.maps.LocationSource
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
class SessionLocationImpl @Inject constructor(
    @Named("standard_preference") private val sharedPreferences: SharedPreferences,
    private val appDomain: AppDomain,
    private val gson: Gson
) : SessionLocation {

    private val LOG_TAG = "SessionLocationImpl"

    /**
     * Only one map listener is kept; activate replaces it and deactivate clears it.
     */
    private var listener: LocationSource.OnLocationChangedListener? = null

    /**
     * Initial value comes from the location getter, so construction also sends the stored location
     * to AppDomain.
     */
    private val stateFlow = MutableStateFlow(BaseState.LocationUpdate(location))

    override val state: Flow<BaseState.AppStateSession> = stateFlow

    override val location: Location?
        get() {
            try {
                val locationJson = sharedPreferences.getString("key_last_location", null)
                val lastKnownLocation: Location? =
                    if (locationJson != null) {
                        gson.fromJson(locationJson, Location::class.java)
                    } else
                        null

                if (lastKnownLocation != null)
                    // Every read that finds a stored value repeats this event to AppDomain.
                    appDomain.setState(BaseEvent.LocationUpdateEvent(lastKnownLocation))

                return lastKnownLocation

            } catch (e: Exception) {
                // Malformed JSON or any other failure is logged and yields null.
                Helper.traceE(LOG_TAG, Log.getStackTraceString(e), true)
            }
            return null
        }

    override fun setLocation(location: Location) {
        try {
            sharedPreferences
                .edit()
                .putString("key_last_location", gson.toJson(location)).apply()

            setState(BaseEvent.LocationUpdateEvent(location))

            // If the conversion or the listener throws, the saved value and state update stay in
            // place and the error is only logged.
            listener?.onLocationChanged(location.toAndroidLocation())

        } catch (e: Exception) {
            Helper.traceE(LOG_TAG, Log.getStackTraceString(e), true)
        }
    }

    override fun onStateChange(scope: CoroutineScope, onChange: (state: BaseState.AppStateSession) -> Unit) {
        scope.launch {
            state.collect { onChange(it) }
        }
    }

    override fun setState(event: BaseEvent) {

        // Other events are ignored and, unlike the city session, not forwarded to AppDomain.
        when (event) {
            is BaseEvent.LocationUpdateEvent -> {
                stateFlow.value = BaseState.LocationUpdate(
                    location = event.location
                )

                appDomain.setState(event)
            }
            else -> {}
        }

    }

    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        this.listener = listener
    }

    override fun deactivate() {
        listener = null
    }

}
