/*
 * Session part holding the last location and acting as a map LocationSource.
 */
package co.fendetor.common_state.session

import com.quaderio.android.model.v3.Location
import com.google.android.gms.maps.LocationSource

interface SessionLocation: SessionBase, LocationSource {

    val location: Location?

    fun setLocation(location: Location)

}
