package it.dralelia.map

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Wraps a map fragment; the lifecycle calls are forwarded by the host.
 */
interface MapFragment {
    fun getMapAsync(onMapReadyCallback: OnMapReadyCallback)
    fun onCreate(savedInstanceState: Bundle?)
    fun onResume()
    fun onStart()
    // TODO: È brutto che ritorni un Fragment di Android...
    fun get(): Fragment
}
