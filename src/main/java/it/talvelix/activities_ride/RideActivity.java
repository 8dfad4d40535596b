package it.talvelix.activities_ride;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetRequestsHandler;
import it.talvelix.connection.handlers.RemoveRequestHandler;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.data.model.Reason;
import it.talvelix.databinding.ActivityRideBinding;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.models.RequestPoint;
import it.talvelix.services.SendPositionService;
import it.talvelix.ui.Navigator;

/**
 * A ride in progress: its state, departure and destination, refreshed from the server while the
 * screen is shown; the user's position is tracked for it (SendPositionService sends it) and the ride
 * can be cancelled. Opened with the request id as "extra_param1".
 */
public class RideActivity extends EasyAppCompatActivity {

    public static final String EXTRA_RID = "extra_param1";
    /** Interval in ms between refreshes of the ride's state. */
    static final long REFRESH_DELAY = 10000;
    private static final String FIELDS = "simple_id,state,state_title,creation,location,start_pt,end_pt,wayPoints,request_date,product,position_state,time_cancellable,can_always_cancel,reason,extra,payment";

    private ActivityRideBinding binding;
    private String rid;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::callGetRequest;

    public static void openActivity(Activity activity, String rid) {
        activity.startActivity(new Intent(activity, RideActivity.class).putExtra(EXTRA_RID, rid));
    }

    public static void openActivity(Activity activity, String rid, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RideActivity.class).putExtra(EXTRA_RID, rid), requestCode);
    }

    @Override
    public void initFromBundle(Bundle bundle) {
        super.initFromBundle(bundle);
        if (bundle.containsKey(EXTRA_RID)) {
            rid = bundle.getString(EXTRA_RID);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_RID, rid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initNetworkHandler();
        binding.toolbar.backArrow.setOnClickListener(v -> finish());
        binding.panelRideInfo.btnPanelCancel.setOnClickListener(v -> cancelRide());
        // a ride with stops lists them all on the stages screen
        binding.panelRideInfo.multitappaBadge.setOnClickListener(v -> Navigator.goToMultiTappaDetailActivity(this, getRequest()));
        showRide(getRequest());
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLocationWithPermission(false);
        callGetRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refresh);
    }

    private EARequest getRequest() {
        return rid == null ? null : EARequests.getInstance().getRequest(rid);
    }

    private void callGetRequest() {
        handler.removeCallbacks(refresh);
        if (rid == null) return;
        GetRequestsHandler requestHandler = new GetRequestsHandler(this, this);
        manageMissingConnection(RestClientManager.getRequest(this, rid, FIELDS, requestHandler), requestHandler);
    }

    private void cancelRide() {
        EARequest request = getRequest();
        if (request == null || !request.isActive()) return;
        try {
            RemoveRequestHandler removeHandler = new RemoveRequestHandler(this, rid, this);
            manageMissingConnection(RestClientManager.removeRequest(this, Reason.NOT_NEEDED, request, removeHandler), removeHandler);
        } catch (Exception e) {
            showUnknownError();
        }
    }

    /** The ride's state and points; an active ride keeps the position service running. */
    private void showRide(EARequest request) {
        if (request == null) return;
        String title = request.hasStateTitle() ? request.getStateTitle() : request.getStatus().toString();
        binding.containerHeader.tvPanelRideStatus.setText(title);
        binding.containerHeader.searchingProgress.setVisibility(request.isActive() ? View.VISIBLE : View.GONE);
        RequestPoint start = request.getStartPnt();
        RequestPoint end = request.getEndPnt();
        binding.panelRideInfo.tvPanelDeparture.setText(start != null ? start.getAddress() : "");
        binding.panelRideInfo.tvPanelDestination.setText(end != null ? end.getAddress() : "");
        binding.panelRideInfo.btnPanelCancel.setVisibility(request.isActive() ? View.VISIBLE : View.GONE);
        binding.panelRideInfo.multitappaBadge.setVisibility(request.getWayPoints() != null && !request.getWayPoints().isEmpty() ? View.VISIBLE : View.GONE);
        if (request.isActive()) {
            SendPositionService.startService(this);
        } else if (SendPositionService.IS_SERVICE_RUNNING && EARequests.getInstance().getActiveRequests().isEmpty()) {
            SendPositionService.stopService(this);
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        // the position service sends, for each active ride, the last position tracked here
        EARequests.getInstance().saveRequestTracking(location);
    }

    @Override
    protected void initNetworkHandler() {
        onSuccessResponse = (requestHandler, statusCode, response) -> {
            if (requestHandler instanceof RemoveRequestHandler) {
                setResult(RESULT_OK);
            }
            EARequest request = getRequest();
            showRide(request);
            if (request != null && request.isActive()) {
                handler.postDelayed(refresh, REFRESH_DELAY);
            }
        };
    }

    @Override
    protected void manageMissingConnection(boolean requestDone, BasicJsonHandler requestHandler) {
        if (!requestDone) {
            showAlert(R.string.error_no_internet);
        }
    }
}
