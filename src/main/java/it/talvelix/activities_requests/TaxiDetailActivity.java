package it.talvelix.activities_requests;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import it.talvelix.R;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetRequestsHandler;
import it.talvelix.databinding.ActivityTaxiDetailBinding;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.models.RequestPoint;

/**
 * A past or scheduled taxi ride: its points and state, loaded by request id ("extra_param1").
 */
public class TaxiDetailActivity extends EasyAppCompatActivity {

    /** Which point of the ride an address action is about. */
    public enum PointType {
        DEPARTURE,
        DESTINATION
    }

    private static final String FIELDS = "simple_id,state,state_title,creation,location,start_pt,end_pt,wayPoints,request_date,product,reason,payment,extra";

    private ActivityTaxiDetailBinding binding;
    private String rid;
    private boolean fromDebt;

    @Override
    public void initFromBundle(Bundle bundle) {
        super.initFromBundle(bundle);
        rid = bundle.getString("extra_param1");
        fromDebt = bundle.getBoolean("ARG_FROM_DEBT", false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_param1", rid);
        outState.putBoolean("ARG_FROM_DEBT", fromDebt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaxiDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initNetworkHandler();
        binding.toolbar.backArrow.setOnClickListener(v -> finish());
        show(rid == null ? null : EARequests.getInstance().getRequest(rid));
        if (rid != null) {
            GetRequestsHandler handler = new GetRequestsHandler(this, this);
            manageMissingConnection(RestClientManager.getRequest(this, rid, FIELDS, handler), handler);
        }
    }

    private void show(EARequest request) {
        TextView title = findViewById(R.id.taxi_detail_text);
        if (request == null || title == null) return;
        RequestPoint start = request.getStartPnt();
        RequestPoint end = request.getEndPnt();
        StringBuilder text = new StringBuilder(request.hasStateTitle() ? request.getStateTitle() : request.getStatus().toString());
        if (start != null) text.append('\n').append(start.getAddress());
        if (end != null) text.append('\n').append(end.getAddress());
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initNetworkHandler() {
        onSuccessResponse = (requestHandler, statusCode, response) -> show(EARequests.getInstance().getRequest(rid));
    }

    @Override
    protected void manageMissingConnection(boolean requestDone, BasicJsonHandler requestHandler) {
        if (!requestDone) {
            showAlert(R.string.error_no_internet);
        }
    }
}
