/*
 * Shows one ride, found by the request id read in initFromBundle. onCreate wires the panel's
 * buttons, draws the cached request at once, and asks the server for a fuller copy; success
 * redraws it. show() sets each section's text and visibility from the request, so buttons for
 * actions the ride does not allow stay hidden. Each button looks the request up again at tap time
 * through withRequest and does nothing while it is not in the store. fromDebt hides the pay-debt
 * button.
 */
package it.talvelix.activities_requests;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import it.talvelix.R;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetRequestsHandler;
import it.talvelix.databinding.ActivityTaxiDetailBinding;
import it.talvelix.databinding.PanelDetailContainerBinding;
import it.talvelix.databinding.PanelDetailInfoBinding;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.models.RequestPoint;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.models.enums.AnomalyStateEnum;
import it.talvelix.ui.Navigator;
import it.talvelix.utility.DateUtils;

/**
 * A past or scheduled taxi ride, loaded by request id ("extra_param1"): on its detail panel, when,
 * its points, payment, price and tip, the vehicle and the extras; a problem with it reported, its
 * receipt, its debt paid, the driver's anomaly commented, the radio taxi called.
 */
public class TaxiDetailActivity extends EasyAppCompatActivity {

    /** Which point of the ride an address action is about. */
    public enum PointType {
        DEPARTURE,
        DESTINATION
    }

    /**
     * Wider than the status list's fields: it adds the waypoints, extras, receipt URL, comment
     * flags and texts, and passenger data that show() reads.
     */
    private static final String FIELDS = "simple_id,state,state_title,creation,location,start_pt,end_pt,wayPoints,request_date,product,reason,payment,extra,ride,anomaly,receipt_url,comment_enabled,comment_left,comment_title,comment_description,passenger";

    private ActivityTaxiDetailBinding binding;
    private PanelDetailInfoBinding detail;
    private String rid;
    /**
     * While true, the pay-debt button stays hidden even when the ride has a debt.
     */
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
        // the ride's panel slides over the map
        detail = PanelDetailContainerBinding.inflate(getLayoutInflater(), binding.slidingLayout, true).panelDetail;
        initNetworkHandler();
        binding.toolbar.backArrow.setOnClickListener(v -> finish());
        detail.problemButton.customButtonLightNoBorder.setText(R.string.problem_ride);
        // The ride's no-taxi reason is passed along as the complaint's flag.
        detail.problemButton.customButtonLightNoBorder.setOnClickListener(v -> withRequest(r -> Navigator.goToComplaint(this, r.getRideInfoForAnomaly(), r.isReasonNoTaxi())));
        detail.receiptButton.customButtonDarkerBorder.setText(R.string.detail_receipt);
        detail.receiptButton.customButtonDarkerBorder.setOnClickListener(v -> withRequest(r -> Navigator.openWebView(this, r.getReceiptUrl(), getString(R.string.detail_receipt))));
        detail.payDebtButton.customButtonSmall.setText(R.string.debt_detail_title);
        detail.payDebtButton.customButtonSmall.setOnClickListener(v -> withRequest(r -> Navigator.goToDebtDetail(this, r.getDebt(), null, true)));
        // A missing title or description becomes an empty string, because DriverAnomalyModel takes
        // non-null strings.
        detail.leaveCommentCta.setOnClickListener(v -> withRequest(r -> Navigator.goToCommentDriverAnomaly(this,
                new DriverAnomalyModel(r.getId(), Objects.toString(r.getCommentTitle(), ""), Objects.toString(r.getCommentDescription(), "")), null)));
        detail.callOperatorButton.customButtonDarkerBorder.setText(R.string.ride_call_operator);
        // show() makes this button visible only when operatorPhone() is not null.
        detail.callOperatorButton.customButtonDarkerBorder.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + operatorPhone()))));
        detail.multitappaBadge.setOnClickListener(v -> withRequest(r -> Navigator.goToMultiTappaDetailActivity(this, r)));
        // With no id, or a request not yet in the store, nothing is drawn until the server
        // answers.
        show(rid == null ? null : EARequests.getInstance().getRequest(rid));
        // Without an id no request is sent, and the panel stays as inflated.
        if (rid != null) {
            GetRequestsHandler handler = new GetRequestsHandler(this, this);
            manageMissingConnection(RestClientManager.getRequest(this, rid, FIELDS, handler), handler);
        }
    }

    /**
     * Reads the store at tap time, so the action uses the latest copy of the request.
     */
    private void withRequest(androidx.core.util.Consumer<EARequest> use) {
        EARequest request = rid == null ? null : EARequests.getInstance().getRequest(rid);
        if (request != null) use.accept(request);
    }

    private static int visible(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    private String operatorPhone() {
        WTTaxiFleets fleets = WTTaxiFleets.getInstance();
        // Null when there are no fleets or no current fleet, which hides the call button.
        return fleets != null && fleets.getCurrent() != null ? fleets.getCurrent().getPhone() : null;
    }

    private void show(EARequest r) {
        // Leaves the panel as it is, so a missing request never blanks one already drawn.
        if (r == null) return;
        detail.simpleIdText.setText(getString(R.string.detail_ride_number, r.getSimpleId()));
        detail.detailRideIv.setImageResource(r.isCurrentNcc() ? R.drawable.ic_ncc : R.drawable.ic_taxi);
        // Falls back in order: the real request date in the ride's time zone, then the state
        // title, then the translated status.
        detail.detailTxtWhen.setText(r.getRealRequestDate() != null ? DateUtils.formatDateHourDay(r.getRealRequestDate(), r.getTimeZone())
                : r.hasStateTitle() ? r.getStateTitle() : r.getStatus().translate(this, r, false, r.isDelivery()));
        RequestPoint start = r.getStartPnt();
        RequestPoint end = r.getEndPnt();
        detail.detailTxtDeparture.setText(start != null ? start.getAddress() : "");
        detail.detailDestination.setVisibility(visible(end != null));
        detail.detailTxtDestination.setText(end != null ? end.getAddress() : "");
        detail.multitappaBadge.setVisibility(visible(r.getWayPoints() != null && !r.getWayPoints().isEmpty()));
        detail.detailTxtPayment.setText(r.getPaymentMethodResidSecure());
        detail.detailPriceContainer.setVisibility(visible(r.hasCost()));
        detail.detailPriceValue.setText(r.getFinalCostWithDiscountStr());
        detail.detailTip.setVisibility(visible(r.hasTip()));
        detail.tip.setText(r.getTipStr());
        String[] vehicle = r.getATaxiDescriptor();
        detail.detailVehicleContainer.setVisibility(visible(vehicle != null));
        // Only the element at index 1 of the descriptor is shown, as the license; the driver's
        // full name fills the other slot.
        if (vehicle != null) {
            detail.taxiLicenseType.setText(r.getDriverNameFull(this));
            detail.taxiLicense.setText(vehicle[1]);
        }
        detail.detailValuePassenger.setText(String.valueOf(r.getNumberPassengers()));
        // The baggage row shows only for a count above zero, though its number is set either way.
        detail.detailExtraBaggage.setVisibility(visible(r.getExtrasBaggage() > 0));
        detail.detailBaggageNumber.setText(String.valueOf(r.getExtrasBaggage()));
        detail.detailExtraBlind.setVisibility(visible(r.isExtrasBlind()));
        detail.detailExtraDisabled.setVisibility(visible(r.isExtrasDisabled()));
        // a problem reported on the ride, and its state
        detail.complaintLabel.setVisibility(visible(r.hasAnomaly()));
        if (r.hasAnomaly()) {
            // The first element is the label's text resource and the second its background
            // resource.
            int[] state = AnomalyStateEnum.getResourcesForState(r.getAnomaly().getState());
            detail.complaintLabel.setText(state[0]);
            detail.complaintLabel.setBackgroundResource(state[1]);
        }
        detail.problemButton.getRoot().setVisibility(visible(r.canHaveAnomaly()));
        detail.receiptButton.getRoot().setVisibility(visible(r.getReceiptUrl() != null));
        detail.payDebtButton.getRoot().setVisibility(visible(r.hasDebt() && !fromDebt));
        // Shown while the user may comment on the driver's anomaly and has not yet done so.
        detail.driverAnomalyContainer.setVisibility(visible(r.isCanCommentAnomaly() && !r.isAnomalyCommentPresent()));
        detail.callOperatorButton.getRoot().setVisibility(visible(operatorPhone() != null));
    }

    @Override
    protected void initNetworkHandler() {
        // Redraws from the store for the same id. If the request is still missing, show() returns
        // and the panel is left untouched.
        onSuccessResponse = (requestHandler, statusCode, response) -> show(EARequests.getInstance().getRequest(rid));
    }

    @Override
    protected void manageMissingConnection(boolean requestDone, BasicJsonHandler requestHandler) {
        // Only the alert is shown; any cached copy already drawn stays on screen.
        if (!requestDone) {
            showAlert(R.string.error_no_internet);
        }
    }
}
