// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view holding a stand-in GoogleMap; it draws nothing but its children. */
public class MapView extends FrameLayout {
    private final GoogleMap map;

    public MapView(Context context) {
        this(context, (GoogleMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(this, null);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = new GoogleMap(this, null);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        map = new GoogleMap(this, options);
    }

    /** The callback runs on the main thread, after this call returns, as with the real map. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { }
    public void onLowMemory() { }
    public void onSaveInstanceState(Bundle outState) { }
}
