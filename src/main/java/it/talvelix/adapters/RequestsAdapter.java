/*
 * Renders a ride history list that mixes EARequest rows, MonthInfoForRequest month headers and a
 * plain string shown when there are no rides. getItemViewType classifies each item, and getView
 * uses that kind to inflate or recycle the matching layout and hand the item to a view holder.
 * isEnabled decides which rows respond to taps. The complaintMode flag is fixed at construction
 * and changes both binding and clickability: rows whose request cannot have an anomaly get an
 * overlay and are not clickable, so only rides eligible for a complaint can be picked.
 */
package it.talvelix.adapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.talvelix.R;
import it.talvelix.models.EARequest;
import it.talvelix.models.MonthInfoForRequest;
import it.talvelix.models.enums.AnomalyStateEnum;
import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.models.enums.ProductNamesEnum;
import it.talvelix.utility.DateUtils;
import it.talvelix.utility.Utils;

import java.util.Date;
import java.util.List;

public class RequestsAdapter extends ArrayAdapter<Object> {

    /**
     * These values must stay below getViewTypeCount, which returns 3.
     */
    final private int TYPE_TITLE_NORIDES = 0;
    final private int TYPE_REQUEST       = 1;
    final private int TYPE_TITLE_MONTH   = 2;

    /**
     * Set once and read by both row binding and isEnabled for the whole list.
     */
    private final boolean complaintMode;


    public RequestsAdapter(Context context, List<Object> requests, boolean complaintMode) {
        super(context, 0, requests);
        this.complaintMode = complaintMode;
    }

    @Override
    public int getItemViewType(int position) {

        Object obj = getItem(position);

        if(obj instanceof EARequest){
            return TYPE_REQUEST;
        }else {

            // A list holding only one month header still shows it as a month title, not as the
            // no-rides row, whose item getView casts to String.
            if(getCount() == 1 && !(obj instanceof MonthInfoForRequest)){
                return TYPE_TITLE_NORIDES;
            }

            if(obj instanceof MonthInfoForRequest) {
                return TYPE_TITLE_MONTH;
            }else{
                return super.getItemViewType(position);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        Object obj = getItem(position);


        // Only request and month rows are bound here. The no-rides row is handled after the switch
        // because it never reuses convertView.
        switch (getItemViewType(position)){
            case TYPE_REQUEST:
                EARequest request = (EARequest) obj;

                if(request != null) {

                    RequestViewHolder viewHolder;

                    // Check if an existing view is being reused, otherwise inflate the view
                    if (convertView == null) {

                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        convertView = inflater.inflate(R.layout.item_request, parent, false);

                        // The id is stored when the holder is created and refreshed by setRequest
                        // on every bind, so a recycled holder reflects its current request.
                        viewHolder = new RequestViewHolder(convertView, request.getId());

                        convertView.setTag(viewHolder);

                    } else {
                        viewHolder = (RequestViewHolder) convertView.getTag();
                    }

                    viewHolder.setRequest(getContext(), request, complaintMode);
                }
                break;
            case TYPE_TITLE_MONTH:
                MonthInfoForRequest monthInfo = (MonthInfoForRequest) obj;

                // A null entry skips binding and leaves convertView as it came in.
                if(monthInfo != null) {

                    HistoryTitleViewHolder viewHolder;

                    if (convertView == null) {

                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        convertView = inflater.inflate(R.layout.item_history_month_title, parent, false);

                        viewHolder = new HistoryTitleViewHolder(convertView);

                        convertView.setTag(viewHolder);

                    } else {
                        viewHolder = (HistoryTitleViewHolder) convertView.getTag();
                    }

                    viewHolder.setMonthInfo(getContext(), monthInfo, complaintMode);
                }

                break;
        }

        // The type is looked up again rather than reusing the switch value. The item is cast to
        // String, so an item of this kind must be a String.
        if(getItemViewType(position) == TYPE_TITLE_NORIDES){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View row = inflater.inflate(R.layout.item_string, parent, false);
            convertView = getEmptyInfo((String)obj, row);
        }

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Only request rows can be tapped; month headers and the notice never can. In complaint mode a
     * request can be tapped only if it can carry an anomaly, which matches the overlay drawn in
     * setRequest.
     */
    @Override
    public boolean isEnabled(int position) {
        Object obj = getItem(position);

        if(obj instanceof EARequest){

            if(complaintMode){
                return ((EARequest)obj).canHaveAnomaly();
            }

            return true;
        }

        return false;
    }

    private View getEmptyInfo(String emptyString, View convertView) {
        TextView p = convertView.findViewById(R.id.string_txt);
        p.setText(emptyString);
        return convertView;
    }


    /**
     * Every type from getItemViewType must lie between 0 and this count minus one, so adding a row
     * kind means raising this value.
     */
    @Override
    public int getViewTypeCount() {
        // return the total number of view types. this value should never change
        // at runtime
        return 3;
    }


    /**
     * Caches the child views of a request row so a recycled row is rebound without new view
     * lookups.
     */
    private static class RequestViewHolder {

        private       String   rid;
        private final View     itemView;
        private final TextView when;
        private final TextView price;
        private final TextView departure;
        private final TextView destination;
        private final View destinationContainer;
        private final View departureContainer;
        private final TextView paymentType;
        private final View disableOverlay;
        private final View divider;
        private final TextView complaintStatus;
        private final View businessContainer;

        RequestViewHolder(View itemView, String rid) {
            this.rid = rid;
            this.itemView = itemView;
            when = (TextView) itemView.findViewById(R.id.txt_when);
            price = (TextView) itemView.findViewById(R.id.txt_price);
            departure = (TextView) itemView.findViewById(R.id.content_departure);
            destination = (TextView) itemView.findViewById(R.id.content_destination);
            destinationContainer = itemView.findViewById(R.id.destination_container);
            departureContainer = itemView.findViewById(R.id.departure_container);
            paymentType = (TextView) itemView.findViewById(R.id.content_payment);
            divider = itemView.findViewById(R.id.divider);
            complaintStatus = itemView.findViewById(R.id.complaint_status);
            businessContainer = itemView.findViewById(R.id.business_container);
            disableOverlay = itemView.findViewById(R.id.disable_overlay);
        }

        public void setRequest(Context context, EARequest request, boolean complaintMode) {

            this.rid = request.getId();

            // Starts empty so that a recycled row whose request has no usable date shows no stale
            // text.
            String dateTitle = "";

            // Shared rides show the sharing time window when there is one and fall back to the
            // pickup date. Other rides show the real request date. All dates are formatted in the
            // request's own time zone.
            if(request.isShared()){

                Pair<Date, Date> sharingRange = request.getSharingRange();

                if(sharingRange != null) {
                    dateTitle = DateUtils.formatDateHourIntervalDay(sharingRange.first, sharingRange.second, request.getTimeZone());
                }else if(request.getPickupDate() != null) {
                    dateTitle = DateUtils.formatDateHourDay(request.getPickupDate(), request.getTimeZone());
                }

            }else {
                if (request.getRealRequestDate() != null) {
                    dateTitle = DateUtils.formatDateHourDay(request.getRealRequestDate(), request.getTimeZone());
                }
            }

            when.setText(dateTitle);

            // Order matters here: a request that is scheduled or trigger-active gets the dark
            // colour even if it is also active.
            if(request.isScheduled() || request.isTriggerActive()){
                divider.setBackgroundColor(Utils.getColor(context, R.color.colorPrimaryDarkEasy));
            } else if(request.isActive()){
                divider.setBackgroundColor(Utils.getColor(context, R.color.colorAccentEasy));
            } else {
                divider.setBackgroundColor(Utils.getColor(context, R.color.light_hint));
            }

            // Each address block is shown only when its point exists and is complete. Otherwise
            // the whole container is removed from the layout.
            if(request.getStartPnt() != null && request.getStartPnt().isComplete()) {
                departure.setText(request.getStartPnt().getAddress());
                departureContainer.setVisibility(View.VISIBLE);
            }else {
                departureContainer.setVisibility(View.GONE);
            }

            if(request.getEndPnt() != null && request.getEndPnt().isComplete()) {
                destination.setText(request.getEndPnt().getAddress());
                destinationContainer.setVisibility(View.VISIBLE);
            }else {
                destinationContainer.setVisibility(View.GONE);
            }

            // Complaint mode hides the status bar first. The status chain further down runs in
            // both modes and can show the bar again.
            if(complaintMode){
                complaintStatus.setVisibility(View.GONE);
                if(disableOverlay != null) {
                    disableOverlay.setVisibility(!request.canHaveAnomaly() ? View.VISIBLE : View.GONE);
                }
            }else {
                if(complaintStatus != null) {
                    if (request.hasAnomaly()) {
                        int[] resources = AnomalyStateEnum.getResourcesForState(request.getAnomaly().getState());
                        // The state lookup must give exactly three entries before the bar is set.
                        // Only the first two are used, as message and background, and dark text is
                        // used as the colour.
                        if (resources.length == 3) {
                            setupStatusBar(resources[0], resources[1], R.color.dark_text);
                        }
                    } else {
                        complaintStatus.setVisibility(View.GONE);
                    }
                }
            }

            // Cancelled rides and rides still waiting for the taximeter show no price at all.
            if(request.isCancelled() || request.isWaitingTaximeter()){
                price.setVisibility(View.GONE);
            }else {
                if (request.isRefunded()) {
                    price.setText(R.string.refunded);
                    price.setVisibility(View.VISIBLE);
                } else {
                    double priceAmount = request.getFinalCostWithDiscount();
                    String priceString = Utils.getPriceByLocate(priceAmount, request.getCurrency());
                    price.setText(priceString);

                    // The price shows only when it is positive and not paid on board. For example,
                    // 12.50 paid in-app shows, while 0 or any on-board amount is hidden.
                    boolean accessToPayments = priceAmount > 0 && !request.isPaidOnBoard();
                    price.setVisibility(accessToPayments ? View.VISIBLE : View.GONE);
                }
            }

            // The first matching case wins and replaces any anomaly bar set above. The order is
            // debt, then a driver anomaly comment or a no-taxi reason when no anomaly exists, then
            // the scheduled, trigger-active and active states. If none matches, the bar keeps
            // whatever state it already had.
            if(request.hasDebt()){
                setupStatusBar(R.string.debt_detail_title, R.drawable.background_debt, R.color.white);
            }else if(request.canCommentAnomaly() && !request.hasAnomaly()){
                setupStatusBar(R.string.driver_anomaly_present_label, R.drawable.background_driver_anomaly, R.color.dark_text);
            }else if(request.isReasonNoTaxi() && !request.hasAnomaly()){
                setupStatusBar(context.getString(R.string.ride_status_no_taxi, request.getProductString(context)), R.drawable.background_no_taxi, R.color.white);
            }else if(request.isScheduled()){
                    // The product label reads NCC for NCC rides and taxi for any other product.
                    setupStatusBar(context.getString(R.string.msg_task_new_requestok_ok, request.getProductEnum() == ProductNamesEnum.NCC ? context.getString(R.string.ncc) : context.getString(R.string.taxi)), R.drawable.bkg_separator_dark, R.color.white);
            }else if(request.isTriggerActive()) {
                setupStatusBar(R.string.open_and_search, R.drawable.bkg_separator_dark, R.color.white);
            }else if(request.isActive()){
                // An explicit state title takes precedence. Otherwise NCC rides get the dark bar
                // and all other rides get the yellow one with dark text.
                if(request.hasStateTitle()){
                    setupStatusBar(request.getStateTitle(), R.drawable.bkg_separator_dark, R.color.white);
                }else {
                    if(request.getProduct().getName().equals(ProductNamesEnum.NCC)) {
                        setupStatusBar(R.string.ride_active_ncc, R.drawable.bkg_separator_dark, R.color.white);
                    }else {
                        setupStatusBar(R.string.ride_active, R.drawable.bkg_separator_yellow, R.color.colorPrimaryDarkEasy);
                    }
                }
            }

            boolean isOnboardPayment = request.getPaymentMethod() == PaymentMethodTypeEnum.ON_BOARD;
            boolean isActiveRide = request.isActive();

            int paymentText;

            // No-taxi rides show no payment. Otherwise the text pairs on-board or in-app with
            // active or past, and a subscriber payment method then overrides both.
            if(request.isReasonNoTaxi()){
                paymentText = R.string.text_no_payment;
            }else {
                if (isOnboardPayment) {
                    paymentText = isActiveRide ? R.string.text_payed_onboard_active : R.string.text_payed_onboard_past;
                } else {
                    paymentText = isActiveRide ? R.string.text_payed_inapp_active : R.string.text_payed_inapp_past;
                }

                if(request.getPaymentMethod().isSubscriberTT()){
                    paymentText = R.string.subscription_detail_payment;
                }
            }

            paymentType.setText(paymentText);
            // The business badge follows isBusinessTrip on every bind, so recycled rows do not
            // keep it.
            businessContainer.setVisibility(request.isBusinessTrip() ? View.VISIBLE : View.GONE);
        }

        /**
         * The two overloads differ only in taking a string resource id or a ready string. Both
         * make the bar visible, so hiding it is up to the caller.
         */
        private void setupStatusBar(int message, int background, int color) {
            complaintStatus.setVisibility(View.VISIBLE);
            complaintStatus.setBackgroundResource(background);
            complaintStatus.setText(message);
            complaintStatus.setTextColor(complaintStatus.getContext().getResources().getColor(color));
        }

        private void setupStatusBar(String message, int background, int color) {
            complaintStatus.setVisibility(View.VISIBLE);
            complaintStatus.setBackgroundResource(background);
            complaintStatus.setText(message);
            complaintStatus.setTextColor(complaintStatus.getContext().getResources().getColor(color));
        }
    }

    /**
     * Caches and binds the month header: the title, the month total and, in complaint mode, a
     * disabling overlay.
     */
    private static class HistoryTitleViewHolder {

        private final View     itemView;
        private final TextView title;
        private final ImageView  invoiceButton;
        private final TextView  monthPrice;
        private final View priceInvoiceLayout;
        private final View disableOverlay;

        HistoryTitleViewHolder(View itemView) {
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.month_title);
            priceInvoiceLayout = itemView.findViewById(R.id.price_invoice_layout);
            monthPrice = (TextView) itemView.findViewById(R.id.month_price);
            invoiceButton = (ImageView) itemView.findViewById(R.id.download_invoice_button);
            disableOverlay = itemView.findViewById(R.id.disable_overlay);
        }

        public void setMonthInfo(Context context, MonthInfoForRequest monthInfo, boolean complaintMode) {

            if(monthInfo != null) {
                title.setText(monthInfo.getTitle());
                monthPrice.setText(monthInfo.getTotalAmount());

                // The overlay shows only in complaint mode and only when the month asks for it.
                // Every other path hides it, which clears any overlay left on a recycled header.
                if(complaintMode){
                    if(monthInfo.wantsDisabledOverlay()) {
                        disableOverlay.setVisibility(monthInfo.wantsDisabledOverlay() ? View.VISIBLE : View.GONE);
                    }else{
                        disableOverlay.setVisibility(View.GONE);
                    }
                }else {
                    disableOverlay.setVisibility(View.GONE);
                }
            }
        }
    }

}
