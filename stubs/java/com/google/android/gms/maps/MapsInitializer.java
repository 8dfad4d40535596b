// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private static boolean initialized;
    private static Renderer renderer = Renderer.LATEST;

    private MapsInitializer() {
    }

    /** Returns 0 (ConnectionResult.SUCCESS): the stand-in needs no Play services. */
    public static synchronized int initialize(Context context) {
        return initialize(context, null, null);
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer,
                                              OnMapsSdkInitializedCallback callback) {
        if (context == null) throw new NullPointerException("Context is null");
        if (!initialized) {
            initialized = true;
            if (preferredRenderer != null) renderer = preferredRenderer;
        }
        if (callback != null) {
            Renderer chosen = renderer;
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(chosen));
        }
        return 0;
    }
}
