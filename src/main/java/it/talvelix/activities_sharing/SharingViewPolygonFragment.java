/*
 * Shows a polygon set fetched from the server on a map, with a dashed outline, and fits the camera
 * to it. The polygon id and subtitle come from the arguments or the saved state, onResume sends
 * the request, and the success callback stores the rings and calls manageBounds. Drawing needs
 * three things: the polygons, the map from onMapReady, and the load signal from onMapLoaded, so
 * whichever of the response or the map load arrives last triggers the drawing. The MapView
 * receives the fragment's lifecycle calls and is destroyed in onDestroyView, which also resets
 * mMap and hasLoaded.
 */
package it.talvelix.activities_sharing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import it.talvelix.R;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.base.EasyFragment;
import it.talvelix.base.OnBackPressedListener;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetPolygonHandler;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.Utils;
import it.dralelia.map.CameraUpdate;
import it.dralelia.map.Dash;
import it.dralelia.map.Gap;
import it.dralelia.map.LatLng;
import it.dralelia.map.LatLngBoundsBuilder;
import it.dralelia.map.Map;
import it.dralelia.map.MapView;
import it.dralelia.map.OnMapLoadedCallback;
import it.dralelia.map.OnMapReadyCallback;
import it.dralelia.map.PatternItem;
import it.dralelia.map.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class SharingViewPolygonFragment extends EasyFragment implements View.OnClickListener, OnBackPressedListener, OnMapReadyCallback, OnMapLoadedCallback {

    public static final String LOG_TAG = SharingViewPolygonFragment.class.getName();

    private MapView mMapView;

    /**
     * The Map object reference
     */
    private Map mMap;
    private Button closeButton;
    private TextView subTitleView;
    private GetPolygonHandler polygonHandler;

    private String polygonId;
    private String subTitle;

    /**
     * Each inner list holds the vertices of one polygon. It starts empty, so manageBounds draws
     * nothing until a response arrives, and each response replaces the whole list rather than
     * adding to it.
     */
    private List<List<LatLng>> mPolygons = new ArrayList<>();
    /**
     * Built in onCreate as a 10dp dash followed by a 4dp gap, repeated along each outline;
     * manageBounds skips drawing while it is null or empty.
     */
    private List<PatternItem> pattern;
    /**
     * Set only by onMapLoaded and cleared in onDestroyView, so a recreated view waits for its own
     * map to load before drawing.
     */
    private boolean hasLoaded;


    /**
     * With null args no arguments are set, so on first creation restoreState receives null and
     * polygonId stays null.
     */
    public static SharingViewPolygonFragment newInstance(Bundle args) {
        SharingViewPolygonFragment fragment = new SharingViewPolygonFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setHasOptionsMenu(true);

        // The response callbacks are assigned here, before onResume sends the first request.
        initNetworkHandler();
        // Arguments are used only on first creation; after recreation the saved bundle is read
        // instead, which onSaveInstanceState fills with the same keys.
        restoreState(savedInstanceState == null ? getArguments() : savedInstanceState);

        // Lengths are converted from dp to pixels, so the dash looks the same size on screens of
        // different density.
        pattern = new ArrayList<>();
        pattern.add(new Dash(Utils.dpToPx(10f, getResources())));
        pattern.add(new Gap(Utils.dpToPx(4f, getResources())));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones restoreState reads, because the same method handles both
        // the arguments and the saved bundle.
        outState.putString("extra_param1", polygonId);
        outState.putString("extra_param2", subTitle);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("extra_param1")) {
                polygonId = savedInstanceState.getString("extra_param1");
            }
            if (savedInstanceState.containsKey("extra_param2")) {
                subTitle = savedInstanceState.getString("extra_param2");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setLogTag(LOG_TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sharing_frg_view_polygon, container, false);
        closeKeyboard();

        configureToolbar(view);

        ((LinearLayout) view.findViewById(R.id.map)).addView((mMapView = MapsProxy.getMapView(getContext())).get());
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);

        closeButton = (Button) view.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        mMapView.onStart();

        // The handler is created once and reused across stop and start cycles; onStart runs before
        // onResume, so it exists by the time callGetPolygon passes it.
        if (polygonHandler == null) {
            polygonHandler = new GetPolygonHandler(getContext(), this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();

        if (subTitleView != null && Utils.isFieldValid(subTitle)) {
            subTitleView.setText(subTitle);
        }

        if (closeButton != null) {
            closeButton.setText(R.string.close);
        }

        // A new request is sent on every resume, so returning to the screen refreshes the
        // polygons.
        callGetPolygon();

        // Polygons kept from an earlier response are redrawn at once; manageBounds still waits for
        // the map to be ready and loaded.
        if (mPolygons != null && !mPolygons.isEmpty()) {
            manageBounds();
        }
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mMapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Clearing mMap matters because onMapReady only adopts a map while mMap is null; without
        // it the new view's map would be ignored.
        mMapView.onDestroy();
        mMap = null;
        hasLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_btn) {
            onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    //region Support functions

    private void configureToolbar(View mainView) {
        Toolbar toolbar = mainView.findViewById(R.id.toolbar);
        subTitleView = toolbar.findViewById(R.id.toolbar_sub_title);

        if (getActivity() != null && getActivity() instanceof EasyAppCompatActivity) {
            ((EasyAppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            ActionBar actionBar = ((EasyAppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDefaultDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    private void callGetPolygon() {
        // RestClientManager.getPolygon returns whether a connection was available; if it was not,
        // an alert is shown and no retry follows.
        manageMissingConnection(RestClientManager.getPolygon(getContext(), polygonId, polygonHandler), polygonHandler);
    }

    private void manageBounds() {
        // Returns without drawing until the map is both ready and loaded; the later of the
        // response and onMapLoaded calls this again.
        if (mMap != null && hasLoaded) {

            if (mPolygons != null && !mPolygons.isEmpty() && pattern != null && !pattern.isEmpty()) {

                LatLngBoundsBuilder latLngBoundsBuilder = MapsProxy.newLatLngBoundsBuilder();

                // Earlier overlays are removed first, so repeated calls do not draw the same
                // shapes again on top.
                mMap.clear();
                for (List<LatLng> polygon : mPolygons) {
                    PolygonOptions options = MapsProxy
                            .newPolygonOptions()
                            .addAll(polygon)
                            .fillColor(getResources().getColor(R.color.colorAccentEasyAlpha))
                            .strokeColor(getResources().getColor(R.color.accentText))
                            .strokeWidth(Utils.dpToPx(2f, getResources()))
                            .strokePattern(pattern);

                    mMap.addPolygon(options);

                    // Add the locations to the latLngBoundsBuilder
                    for (LatLng location : polygon) {
                        latLngBoundsBuilder.include(location);
                    }
                }


                // The bounds enclose every vertex of every polygon. For example, a square from
                // (0,0) to (1,1) plus a polygon reaching (2,0.5) gives bounds from (0,0) to (2,1).
                CameraUpdate cu = MapsProxy.newCameraUpdateFactory()
                        .newLatLngBounds(latLngBoundsBuilder.build(), 17);
                animateCamera(cu);
            }
        }
    }

    /**
     * Animates the camera with the given update.
     *
     * @param cameraUpdate update camera
     */
    private void animateCamera(CameraUpdate cameraUpdate) {
        if (mMap != null && cameraUpdate != null) {
            mMap.animateCamera(cameraUpdate);
        }
    }
    //endregion

    //region Network callbacks

    @Override
    protected void initNetworkHandler() {

        // The handler's polygon list replaces mPolygons; if the map is not loaded yet, the data
        // waits and onMapLoaded draws it.
        onSuccessResponse = (basicJsonHandler, statusCode, response) -> {
            if (basicJsonHandler instanceof GetPolygonHandler) {
                mPolygons = ((GetPolygonHandler) basicJsonHandler).getPolygon();
                manageBounds();
            }
        };

        // Any error status shows the same generic alert, and only when the host is an
        // EasyAppCompatActivity; otherwise nothing is shown.
        onErrorResponse = (basicJsonHandler, statusCode) -> {
            if (basicJsonHandler instanceof GetPolygonHandler) {
                if (getActivity() instanceof EasyAppCompatActivity) {
                    ((EasyAppCompatActivity) getActivity()).showAlert(R.string.unknown_error);
                }
            }
        };
    }

    @Override
    protected void manageMissingConnection(boolean isConnectionAvailable, BasicJsonHandler basicJsonHandler) {
        // When a connection is available nothing happens here, because the result arrives through
        // the response callbacks.
        if (!isConnectionAvailable) {
            if (basicJsonHandler instanceof GetPolygonHandler) {
                if (getActivity() instanceof EasyAppCompatActivity) {
                    ((EasyAppCompatActivity) getActivity()).showAlert(R.string.error_no_internet);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The close button, the toolbar up arrow and the back key all end here, removing this
        // fragment through the activity listener.
        activityListener.removeCurrentFragment(this);
    }
    //endregion

    @Override
    public void onMapReady(Map map) {
        // Only the first map instance is kept, until onDestroyView clears it.
        if (mMap == null) {
            mMap = map;
        }

        mMap.setMapStyle(getContext(), R.raw.map_style);

        // Registers onMapLoaded, which sets hasLoaded and triggers the first drawing.
        mMap.setOnMapLoadedCallback(this);

        mMap.setBuildingsEnabled(false);
        mMap.setZoomControlsEnabled(false);
        // Zoom gestures are the only map control left on; the zoom buttons, map toolbar and
        // my-location button are turned off.
        mMap.setZoomGesturesEnabled(true);
        mMap.setMapToolbarEnabled(false);
        mMap.setMapToolbarEnabled(false);
        mMap.setMyLocationButtonEnabled(false);
    }

    @Override
    public void onMapLoaded() {
        hasLoaded = true;
        manageBounds();
    }
}
