package it.talvelix.activities_requests;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import it.talvelix.R;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetRequestsHandler;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.ui.Navigator;

/**
 * The status of the user's active requests, refreshed from the server; a tap opens the ride.
 */
public class RequestsStatusActivity extends EasyAppCompatActivity {

    private static final String FIELDS = "simple_id,state,state_title,creation,location,start_pt,end_pt,request_date,product";

    private ListView list;
    private final List<EARequest> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        initNetworkHandler();
        list.setOnItemClickListener((parent, view, position, id) ->
                Navigator.goToRide(this, shown.get(position).getId(), 36));
        show();
        GetRequestsHandler handler = new GetRequestsHandler(this, this);
        manageMissingConnection(RestClientManager.getActiveRequests(this, FIELDS, handler), handler);
    }

    private void show() {
        shown.clear();
        shown.addAll(EARequests.getInstance().getActiveRequests());
        List<String> rows = new ArrayList<>();
        for (EARequest r : shown) {
            String state = r.hasStateTitle() ? r.getStateTitle() : r.getStatus().toString();
            rows.add(r.getStartPnt() != null ? state + " - " + r.getStartPnt().getAddress() : state);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void initNetworkHandler() {
        onSuccessResponse = (requestHandler, statusCode, response) -> show();
    }

    @Override
    protected void manageMissingConnection(boolean requestDone, BasicJsonHandler requestHandler) {
        if (!requestDone) {
            showAlert(R.string.error_no_internet);
        }
    }
}
