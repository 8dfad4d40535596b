package com.quaderio.android.core.network;

import android.os.Bundle;

import com.quaderio.android.core.network.listener.UrbiNetworkListener;
import com.quaderio.android.model.entity.UrbiGeoPoint;

/**
 * Interfaccia per il Network per comunicare all'esterno.
 */
public interface IUrbiNework {

    /**
     * Richiede la business area per la posizione indicata.
     *
     * @param location coordinate del punto
     * @param time     tempo della richiesta
     * @param listener listener della chiamata.
     */
    void businessArea(UrbiGeoPoint location, String time, UrbiNetworkListener<Bundle> listener);

}
