package it.talvelix.activities_requests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import it.talvelix.R;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.SendAnomalyHandler;
import it.talvelix.databinding.ActivityComplaintNewBinding;
import it.talvelix.databinding.FragmentComplaintFormBinding;
import it.talvelix.models.EAUser;
import it.talvelix.models.RideInfoForAnomaly;

/**
 * Reports an anomaly on a ride: the user's email and a description are sent for the request;
 * a ride on which no taxi came is reported as such. Finishes with RESULT_OK once sent.
 */
public class ComplaintActivity extends EasyAppCompatActivity {

    private static final String ARG_RIDE_INFO = "ARG_RIDE_INFO";
    private static final String ARG_NO_TAXI = "ARG_NO_TAXI";
    static final String TYPE_NO_TAXI = "NO_TAXI";
    static final String TYPE_OTHER = "OTHER";

    private RideInfoForAnomaly rideInfo;
    private boolean isNoTaxi;
    private FragmentComplaintFormBinding form;

    public static Intent getIntent(Activity activity, RideInfoForAnomaly rideInfo, boolean isNoTaxi) {
        return new Intent(activity, ComplaintActivity.class)
                .putExtra(ARG_RIDE_INFO, rideInfo)
                .putExtra(ARG_NO_TAXI, isNoTaxi);
    }

    @Override
    public void initFromBundle(Bundle bundle) {
        super.initFromBundle(bundle);
        rideInfo = bundle.getParcelable(ARG_RIDE_INFO);
        isNoTaxi = bundle.getBoolean(ARG_NO_TAXI, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_RIDE_INFO, rideInfo);
        outState.putBoolean(ARG_NO_TAXI, isNoTaxi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComplaintNewBinding binding = ActivityComplaintNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initNetworkHandler();
        form = FragmentComplaintFormBinding.inflate(getLayoutInflater(), binding.fragmentContainer, true);

        String email = EAUser.getInstance().getEmail();
        form.emailEdit.setText(email != null ? email : "");
        form.sendComplaint.getRoot().setEnabled(false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // both the email and the description are needed
                form.sendComplaint.getRoot().setEnabled(!TextUtils.isEmpty(text(form.emailEdit.getText()))
                        && !TextUtils.isEmpty(text(form.descriptionEdittext.getText())));
            }
        };
        form.emailEdit.addTextChangedListener(watcher);
        form.descriptionEdittext.addTextChangedListener(watcher);
        form.descriptionEraseBtn.setOnClickListener(v -> form.descriptionEdittext.setText(""));
        form.cancelBtn.getRoot().setOnClickListener(v -> finish());
        form.sendComplaint.getRoot().setOnClickListener(v -> send());
    }

    private static String text(Editable e) {
        return e == null ? "" : e.toString().trim();
    }

    private void send() {
        if (rideInfo == null) return;
        Map<String, JsonElement> fields = new HashMap<>();
        fields.put("email", new JsonPrimitive(text(form.emailEdit.getText())));
        fields.put("description", new JsonPrimitive(text(form.descriptionEdittext.getText())));
        SendAnomalyHandler handler = new SendAnomalyHandler(this, this);
        manageMissingConnection(RestClientManager.sendComplaint(this, rideInfo.getRequestId(),
                isNoTaxi ? TYPE_NO_TAXI : TYPE_OTHER, fields, handler), handler);
    }

    @Override
    protected void initNetworkHandler() {
        onSuccessResponse = (requestHandler, statusCode, response) -> {
            setResult(RESULT_OK);
            finish();
        };
    }

    @Override
    protected void manageMissingConnection(boolean requestDone, BasicJsonHandler requestHandler) {
        if (!requestDone) {
            showAlert(R.string.error_no_internet);
        }
    }
}
