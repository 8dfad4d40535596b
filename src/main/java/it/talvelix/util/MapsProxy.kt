/*
 * Gathers map factories into static companion methods, each creating or returning a Google-backed
 * map object. Most methods return the concrete Google proxy types, so code that calls them is tied
 * to those classes. getMapFragment, getBDFfromResource and getSphericalUtils return library
 * interface types instead. mapSDKInitializer runs the Google map SDK initializer, and the other
 * methods build new coordinates, options, builders, views and bitmap descriptors on each call.
 */
package it.talvelix.util

import android.content.Context
import it.dralelia.map.BitmapDescriptor
import it.dralelia.map.GoogleBitmapDescriptorFactoryProxy
import it.dralelia.map.GoogleBitmapDescriptorProvider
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

@Suppress("MemberVisibilityCanPrivate")
class MapsProxy {
    companion object {
        /**
         * A new initializer is built and run each time, so repeated calls run initialize again.
         */
        @JvmStatic fun mapSDKInitializer() {
            GoogleMapSDKInitializer().initialize()
        }

        @JvmStatic fun getMapFragment(): MapFragment {
            return GoogleMapFragmentProvider().provide()
        }

        /**
         * The latitude and longitude are passed unchanged; no range check is done here.
         */
        @JvmStatic fun newLatLng(latitude: Double, longitude: Double): GoogleLatLngProxy {
            return GoogleLatLngProxy(latitude, longitude)
        }

        @JvmStatic fun newMarkerOptions(): GoogleMarkerOptionsProxy {
            return GoogleMarkerOptionsProxy()
        }

        @JvmStatic fun newCameraUpdateFactory(): GoogleCameraUpdateFactory {
            return GoogleCameraUpdateFactory()
        }

        @JvmStatic fun newPolylineOptions(): GooglePolylineOptionsProxy {
            return GooglePolylineOptionsProxy()
        }

        @JvmStatic fun newBitmapDescriptorFactory(): GoogleBitmapDescriptorFactoryProxy {
            return GoogleBitmapDescriptorFactoryProxy()
        }

        @JvmStatic fun newPolygonOptions(): GooglePolygonOptionsProxy {
            return GooglePolygonOptionsProxy()
        }

        @JvmStatic fun getMapView(context: Context): GoogleMapViewProxy {
            return GoogleMapViewProxy(context)
        }

        @JvmStatic fun newLatLngBoundsBuilder(): GoogleLatLngBoundsBuilderProxy {
            return GoogleLatLngBoundsBuilderProxy()
        }

        /**
         * Builds a temporary descriptor factory only to load the resource, the same as
         * newBitmapDescriptorFactory().fromResource(resId).
         */
        @JvmStatic fun getBDFfromResource(resId: Int) : BitmapDescriptor {
            return GoogleBitmapDescriptorFactoryProxy().fromResource(resId)
        }

        @JvmStatic fun getSphericalUtils(): SphericalUtil {
            // GoogleSphericalUtil is used without a constructor call, so all callers share one
            // instance.
            return GoogleSphericalUtil
        }

        /**
         * Passes through the nullable result of fromVector, so callers must handle null.
         */
        @JvmStatic fun getBitmapFromVector(context: Context, resId: Int): GoogleBitmapDescriptorProxy? {
            return GoogleBitmapDescriptorProvider().fromVector(context, resId)
        }
    }
}
