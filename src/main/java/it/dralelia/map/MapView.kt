package it.dralelia.map

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

/**
 * Map view wrapper; the host forwards lifecycle calls from onCreate through onDestroy.
 */
interface MapView {

    fun addView(view: View?)

    fun get(): FrameLayout

    fun getMapAsync(getMapAsync: OnMapReadyCallback)

    fun onCreate(savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun setClickable(value:Boolean)
}
