/*
 * Central factory for map objects: SDK setup, map fragment and view, coordinates, marker, polyline
 * and polygon options, bounds builders, camera updates, bitmap descriptors and spherical math.
 * Each method returns a Google-backed object, so switching map provider means changing only these
 * bodies. Most methods return the concrete Google proxy type, while getMapFragment,
 * getBDFfromResource and getSphericalUtils return generic interfaces. Nothing is cached here, and
 * getSphericalUtils hands back the shared GoogleSphericalUtil object.
 */
package it.talvelix.parkingstop.utils

import android.content.Context
import android.graphics.drawable.Drawable

import it.dralelia.map.BitmapDescriptor
import it.dralelia.map.GoogleBitmapDescriptorFactoryProxy
import it.dralelia.map.GoogleBitmapDescriptorProxy
import it.dralelia.map.GoogleCameraUpdateFactory
import it.dralelia.map.GoogleLatLngBoundsBuilderProxy
import it.dralelia.map.GoogleLatLngProxy
import it.dralelia.map.GoogleMapFragmentProvider
import it.dralelia.map.GoogleMapSDKInitializer
import it.dralelia.map.GoogleMapViewProxy
import it.dralelia.map.GoogleMarkerOptionsProxy
import it.dralelia.map.GooglePolygonOptionsProxy
import it.dralelia.map.GooglePolylineOptionsProxy
import it.dralelia.map.GoogleSphericalUtil
import it.dralelia.map.MapFragment
import it.dralelia.map.SphericalUtil

class MapsProxy {

    companion object {
        @JvmStatic
        fun mapSDKInitializer(key: String) {
            GoogleMapSDKInitializer().initialize()
        }

        @JvmStatic
        fun getMapFragment(): MapFragment{
            // A new provider is made on each call, and its fragment is typed only as the generic
            // MapFragment.
            return GoogleMapFragmentProvider().provide()
        }

        @JvmStatic
        fun newLatLng(latitude: Double, longitude: Double): GoogleLatLngProxy{
            return GoogleLatLngProxy(latitude, longitude)
        }

        @JvmStatic
        fun newMarkerOptions(): GoogleMarkerOptionsProxy{
            return GoogleMarkerOptionsProxy()
        }

        @JvmStatic
        fun newCameraUpdateFactory(): GoogleCameraUpdateFactory{
            return GoogleCameraUpdateFactory()
        }

        @JvmStatic
        fun newPolylineOptions(): GooglePolylineOptionsProxy{
            return GooglePolylineOptionsProxy()
        }

        @JvmStatic
        fun newBitmapDescriptorFactory(): GoogleBitmapDescriptorFactoryProxy{
            return GoogleBitmapDescriptorFactoryProxy()
        }

        @JvmStatic
        fun newPolygonOptions(): GooglePolygonOptionsProxy{
            return GooglePolygonOptionsProxy()
        }

        @JvmStatic
        fun getMapView(context: Context): GoogleMapViewProxy {
            return GoogleMapViewProxy(context)
        }

        @JvmStatic
        fun newLatLngBoundsBuilder(): GoogleLatLngBoundsBuilderProxy {
            return GoogleLatLngBoundsBuilderProxy()
        }

        @JvmStatic
        fun getBDFfromResource(resId: Int): BitmapDescriptor {
            // A throwaway factory proxy converts the resource id, and the result is returned as
            // the generic BitmapDescriptor.
            return GoogleBitmapDescriptorFactoryProxy().fromResource(resId)
        }

        /**
         * GoogleSphericalUtil is an object, so all callers share one instance.
         */
        @JvmStatic
        fun getSphericalUtils(): SphericalUtil {
            return GoogleSphericalUtil
        }

        @JvmStatic
        fun getBitmapFromVector(context: Context, resId: Int): GoogleBitmapDescriptorProxy? {
            // Renders the vector at its intrinsic size through a new
            // GoogleBitmapDescriptorProvider; null when the id resolves to no drawable.
            return GoogleBitmapDescriptorProvider().fromVector(context, resId)
        }

        @JvmStatic
        fun getBitmapFromVector(context: Context, drawable: Drawable?): GoogleBitmapDescriptorProxy? {
            // A null drawable gives null instead of throwing.
            return GoogleBitmapDescriptorProvider().fromVector(context, drawable)
        }
    }
}
