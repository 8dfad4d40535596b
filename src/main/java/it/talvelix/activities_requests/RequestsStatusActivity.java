/*
 * Lists the user's active requests from the EARequests store and keeps it fresh. onCreate draws
 * what the store already holds. onResume and a pull on the list each ask the server for the active
 * requests, and a successful answer redraws from the store. An empty result swaps the list for a
 * fallback view, and a tap on a request row opens that ride.
 */
package it.talvelix.activities_requests;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import it.talvelix.R;
import it.talvelix.adapters.RequestsAdapter;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetRequestsHandler;
import it.talvelix.databinding.RequestsActivityBinding;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.ui.Navigator;

/**
 * The status of the user's active requests, one row each (when, price, departure, destination,
 * payment, state), refreshed from the server and by pulling the list; a tap opens the ride.
 */
public class RequestsStatusActivity extends EasyAppCompatActivity {

    /**
     * The fields asked of the server for each request, as one comma-separated string.
     */
    private static final String FIELDS = "simple_id,state,state_title,creation,location,start_pt,end_pt,request_date,product,payment,ride,anomaly,reason";
    private static final int REQUEST_RIDE = 36;

    private RequestsActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RequestsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootContent(binding.rootContent);
        initNetworkHandler();
        binding.toolbar.toolbarTitle.setText(R.string.requests_title);
        binding.toolbar.toolbarIcon.setOnClickListener(v -> finish());
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this::load);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Rows are plain objects, so any row that is not a request is ignored on tap.
            Object row = parent.getItemAtPosition(position);
            if (row instanceof EARequest) {
                Navigator.goToRide(this, ((EARequest) row).getId(), REQUEST_RIDE);
            }
        });
        // Draws the requests already held, so the screen is not blank while onResume's load runs.
        show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen as well, for example after the ride opened with
        // REQUEST_RIDE is closed.
        load();
    }

    private void load() {
        showRefreshing();
        GetRequestsHandler handler = new GetRequestsHandler(this, this);
        manageMissingConnection(RestClientManager.getActiveRequests(this, FIELDS, handler), handler);
    }

    private void show() {
        List<Object> rows = new ArrayList<>(EARequests.getInstance().getActiveRequestsSorted(EARequests.FilterType.ALL));
        binding.listView.setAdapter(new RequestsAdapter(this, rows, false));
        // While the list is empty, the swipe layout is hidden, so pulling cannot reload it; only
        // onResume loads again.
        binding.fallbackContainer.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.swipeRefreshLayout.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initNetworkHandler() {
        // The spinner stops and the list is rebuilt from the store that show reads.
        onSuccessResponse = (requestHandler, statusCode, response) -> {
            hideRefreshing();
            show();
        };
    }

    @Override
    protected void manageMissingConnection(boolean requestDone, BasicJsonHandler requestHandler) {
        // The request never started, so the spinner is stopped here because no response will come
        // to stop it.
        if (!requestDone) {
            hideRefreshing();
            showAlert(R.string.error_no_internet);
        }
    }
}
