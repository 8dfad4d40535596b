/*
 * Shows a map of candidate pickup addresses, lets the user pick one by tapping its marker, and
 * returns the chosen address to the caller. onCreate reads the launch extras and builds the
 * layout, and the asynchronous map callback then styles the map, creates the pin icons and draws
 * the area polygon and markers. Marker taps move the selection in currentAddress and refresh the
 * address text. Location updates redraw a dashed line from the user to the selected point when it
 * is within a distance threshold. The select button marks the address as confirmed and returns it
 * with RESULT_OK under "extra_param1".
 */
package it.talvelix.activities_home;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.MapsInitializer;

import it.talvelix.R;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.components.WTBannerView;
import it.talvelix.components.WTButtonView;
import it.talvelix.components.WTMaps;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.data.model.InfoBanner;
import it.talvelix.models.EAAddress;
import it.talvelix.models.WTPickup;
import it.talvelix.models.WTPickups;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.ui.ext.StringExtKt;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.MapUtils;
import it.talvelix.utility.Utils;
import it.dralelia.map.BitmapDescriptor;
import it.dralelia.map.CameraUpdate;
import it.dralelia.map.GoogleLatLngProxy;
import it.dralelia.map.LatLng;
import it.dralelia.map.LatLngBoundsBuilder;
import it.dralelia.map.MapView;
import it.dralelia.map.Marker;
import it.dralelia.map.OnMapReadyCallback;
import it.dralelia.map.OnMarkerClickListener;
import it.dralelia.map.Polyline;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own map-ready, map-loaded and marker-click listener, so the map proxy calls back
 * into this instance once onMapReady has registered it.
 */
public class PickupPointSelectionActivity extends EasyAppCompatActivity implements OnMapReadyCallback, it.dralelia.map.OnMapLoadedCallback, OnMarkerClickListener {

    public static final String LOG_TAG = PickupPointSelectionActivity.class.getName();
    private View instructionContainer;
    private TextView instructions;
    public static final String EXTRA_BANNER = "EXTRA_BANNER";

    /**
     * PICKUP lists the addresses of the current WTPickups entries; ALTERNATIVES lists the
     * addresses held by RequestConfiguration.
     */
    public static enum PickupSelectionType {PICKUP, ALTERNATIVES}

    private PickupSelectionType type = PickupSelectionType.PICKUP;

    private MapView mapView;
    private it.dralelia.map.Map mMap;
    private WTBannerView bannerView;
    private TextView addressView;

    private BitmapDescriptor pickupIcon;
    private BitmapDescriptor selectedPickupIcon;

    /**
     * Maps an address id to its marker so a selection change can swap icons without searching the
     * map; drawMapAndBounds fills it, and a redraw overwrites entries with the same id.
     */
    private HashMap<String, Marker> pickupMarkers;
    /**
     * Holds the dashed user-to-pickup line currently on the map, so it can be removed before a
     * replacement is stored.
     */
    private Polyline polylineUserDeparture;
    private EAAddress currentAddress;
    private InfoBanner infoBanner;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pup_selection);
        setRootContent(R.id.root_content);

        Intent intent = getIntent();
        if (intent != null) {

            // A missing extra reads as false, which selects ALTERNATIVES; only an explicit true
            // selects PICKUP.
            boolean isDeparture = intent.getBooleanExtra("extra_param1",false);
            type = isDeparture ? PickupSelectionType.PICKUP : PickupSelectionType.ALTERNATIVES;

            // May be null, in which case onStart finishes the activity.
            currentAddress = (EAAddress) intent.getSerializableExtra("extra_param2");
            infoBanner = intent.getParcelableExtra(EXTRA_BANNER);
        }

        configureLayout(savedInstanceState);

        pickupMarkers = new HashMap<>();

        // The renderer initializer is called only on non-Huawei builds.
        if(!Utils.isHuaweiBuild())
            MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, null);

        // The centering button redraws all markers and refits the camera, not just the camera.
        findViewById(R.id.center_map_fab).setOnClickListener(v -> drawMapAndBounds());
    }

    @Override
    protected void initNetworkHandler() { }

    @Override
    protected void manageMissingConnection(boolean isConnected, BasicJsonHandler handler) { }

    private void configureLayout(Bundle savedInstanceState) {

        LinearLayout mapContainer = findViewById(R.id.map);
        // The proxy returns a wrapper whose get() is the real view; the wrapper must receive
        // onCreate with the saved state here and every lifecycle call forwarded in the overrides
        // below.
        mapView = MapsProxy.getMapView(this);
        mapContainer.addView(mapView.get());
        mapView.onCreate(savedInstanceState);
        mapView.setClickable(false);

        if(mapView != null)
            mapView.getMapAsync(this);

        bannerView = findViewById(R.id.banner);

        // The banner is visible only when the caller passed an InfoBanner extra.
        if(infoBanner != null){
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setTitle(infoBanner.getTitle());
            bannerView.setContent(infoBanner.getParagraph());
        } else {
            bannerView.setVisibility(View.GONE);
        }

        addressView = findViewById(R.id.current_address);

        WTButtonView selectBtn = findViewById(R.id.select_btn);
        // The enabler returns true, so the button is enabled whatever the selection state.
        selectBtn.setEnabler(() -> true);
        selectBtn.configure();
        // In PICKUP mode the chosen id also becomes the current pickup in the WTPickups singleton;
        // ALTERNATIVES mode only returns the address.
        selectBtn.setOnClickListener(v -> {
            Intent result = new Intent();
            if (type == PickupSelectionType.PICKUP) {
                WTPickups.getInstance().setCurrent(currentAddress.getId());
            }
            currentAddress.setUserConfirmAddress();
            result.putExtra("extra_param1", currentAddress);
            setResult(Activity.RESULT_OK, result);
            finish();
        });

        instructionContainer = findViewById(R.id.instructions_container);
        instructions = findViewById(R.id.instructions);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();

        if (currentAddress == null) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Re-applies the selected address text on every resume, so the views match currentAddress
        // after returning to the screen.
        setCurrentPickup();

        // Location tracking starts only with fine location permission, so without it no user line
        // is ever drawn.
        if(isFineLocationGranted()){
            startLocationWithPermission(false);
        }
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setCurrentPickup() {
        if (currentAddress != null) {
            addressView.setText(currentAddress.getFormattedAddress());

            String addressInstructions = currentAddress.getInstructions();
            // A null value hides the instructions block; an empty string still shows it with empty
            // text.
            if (addressInstructions == null) {
                instructionContainer.setVisibility(View.GONE);
            } else {
                instructionContainer.setVisibility(View.VISIBLE);
                instructions.setText(StringExtKt.toSpannedText(addressInstructions, "", ""));
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object tag = marker.getTag();
        if (tag instanceof EAAddress) {
            EAAddress address = (EAAddress) tag;

            // Ids are compared with Objects.equals, so null ids compare without throwing; icon
            // swaps are skipped for ids with no stored marker.
            if (currentAddress != null && !Objects.equals(currentAddress.getId(), address.getId())) {
                if (pickupMarkers.get(currentAddress.getId()) != null)
                    pickupMarkers.get(currentAddress.getId()).setIcon(pickupIcon);

                if (pickupMarkers.get(address.getId()) != null)
                    pickupMarkers.get(address.getId()).setIcon(selectedPickupIcon);

                currentAddress = address;
                setCurrentPickup();

                showLineUserDeparture(currentAddress.getLatLng());

            }
            return true;
        }
        return false;
    }

    @Override
    public void onMapReady(it.dralelia.map.Map map) {
        this.mMap = map;
        mMap.setMapStyle(this, R.raw.map_style);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapLoadedCallback(this);
        mMap.setBuildingsEnabled(false);
        mMap.setMapToolbarEnabled(false);
        mMap.setMyLocationButtonEnabled(false);

        mMap.setCompassEnabled(false);
        // The 17 cap matches the zoom used when only one address is shown.
        mMap.setMaxZoomPreference(17f);

        enableMapPosition(mMap);

        // Icons are created only here, after the map exists; drawMapAndBounds runs next and needs
        // them for the markers.
        selectedPickupIcon = MapsProxy.getBitmapFromVector(this, R.drawable.ic_pin_departure);
        pickupIcon = MapsProxy.getBitmapFromVector(this, R.drawable.map_pin_off);

        drawMapAndBounds();
    }

    @Override
    public void onMapLoaded() {
        manageBounds();
    }

    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        showLineUserDeparture(currentAddress.getLatLng());
    }

    /**
     * Callers treat a null result as nothing to draw.
     */
    private List<EAAddress> getAlternatives() {
        if(type == PickupSelectionType.PICKUP)
            return Stream.of(WTPickups.getInstance().getCurrentList()).map(WTPickup::getAddressObject).toList();
        else if(type == PickupSelectionType.ALTERNATIVES)
            return RequestConfiguration.getInstance().getAlternatives();
        else
            return null;
    }

    private void hideLineUserDeparture(){
        if(polylineUserDeparture != null)
            polylineUserDeparture.remove();
    }

    void showLineUserDeparture(LatLng departureCoord){
        // The line is removed, not just left stale, whenever the map, the pickup coordinate or the
        // last known location is missing.
        if(mMap == null || departureCoord == null || mLastLocation == null){
            hideLineUserDeparture();
            return;
        }

        GoogleLatLngProxy userCoord = MapsProxy.newLatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());

        // The distance result is multiplied by 1000 before being compared with the meter
        // threshold, so a result of 0.25 becomes 250 and exceeds a threshold of 200, hiding the
        // line.
        double dist = MapUtils.distanceCalculation(departureCoord, userCoord) * 1000;

        // No line when the user is farther than the threshold from the pickup point
        Integer meterThreshold = WTPickups.getInstance().getMeterThreshold();
        // A null threshold means the line is drawn at any distance.
        if(meterThreshold != null && dist > meterThreshold) {
            hideLineUserDeparture();
            return;
        }

        // The new line is added first and the old one removed afterwards, then the field takes the
        // new line.
        Polyline departureToMapLine = WTMaps.addDashedLineOnMap(this, mMap, userCoord, departureCoord, true);

        hideLineUserDeparture();

        polylineUserDeparture = departureToMapLine;
    }

    private void drawMapAndBounds() {

        if(mMap == null)
            return;

        // Clearing removes earlier markers, the polygon and the dashed line before everything is
        // redrawn from the current list.
        mMap.clear();

        List<EAAddress> addressList = getAlternatives();
        if(addressList == null)
            return;

        List<LatLng> pickupArea = WTPickups.getInstance().getPickupArea();
        // Fill and stroke use the same translucent accent colour, with a stroke 2dp wide.
        if(pickupArea != null && pickupArea.size() > 0){
            mMap.addPolygon(
                    MapsProxy.newPolygonOptions()
                    .addAll(pickupArea)
                    .fillColor(getResources().getColor(R.color.colorAccentEasyAlpha20))
                    .strokeColor(getResources().getColor(R.color.colorAccentEasyAlpha20))
                    .strokeWidth(Utils.dpToPx(2f,getResources())));
        }

        // With a single address the marker is placed at currentAddress, not at the list entry, and
        // the camera zooms to 17 on it instead of fitting bounds.
        if (addressList.size() == 1) {
            it.dralelia.map.Marker newMark = mMap.addMarker(MapsProxy.newMarkerOptions().icon(selectedPickupIcon).draggable(false).position(currentAddress.getLatLng()));
            newMark.setTag(currentAddress);
            pickupMarkers.put(currentAddress.getId(), newMark);
            CameraUpdate cu = MapsProxy.newCameraUpdateFactory().newLatLngZoom(currentAddress.getLatLng(),17f);
            mMap.moveCamera(cu);
        } else {
            LatLngBoundsBuilder builder = MapsProxy.newLatLngBoundsBuilder();
            for (EAAddress address : addressList) {
                // Only the marker whose id equals currentAddress's id gets the selected icon;
                // every other address gets the plain pin.
                it.dralelia.map.Marker newMark = mMap.addMarker(MapsProxy.newMarkerOptions().icon(Objects.equals(currentAddress.getId(), address.getId()) ? selectedPickupIcon : pickupIcon).draggable(false).position(address.getLatLng()));
                newMark.setTag(address);
                pickupMarkers.put(address.getId(), newMark);
                builder.include(address.getLatLng());
            }
            centerCamera(builder);
        }
    }

    private void manageBounds() {
        List<EAAddress> addressList = getAlternatives();

        if(addressList == null)
            return;

        // A single address was already zoomed onto by drawMapAndBounds, so it is not refitted
        // here.
        if (addressList.size() == 1) {
            return;
        }

        LatLngBoundsBuilder builder = MapsProxy.newLatLngBoundsBuilder();
        // An empty list includes no points, so no camera move is attempted.
        if (!addressList.isEmpty()) {
            for (EAAddress address : addressList) {
                builder.include(address.getLatLng());
            }
            centerCamera(builder);
        }
    }

    private void centerCamera(LatLngBoundsBuilder builder) {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Padding is 30% of the screen width on each side: on a 1080 px wide screen that is 324
        // px, leaving the points inside the middle 432 px.
        int padding = (int) (width * 0.30);

        // A failing bounds build or camera move is printed and ignored, leaving the camera where
        // it was.
        try {
            CameraUpdate cu = MapsProxy.newCameraUpdateFactory().newLatLngBounds(builder.build(), width, height, padding);
            mMap.moveCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
