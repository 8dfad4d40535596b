/*
 * Maps request status strings from the server to constants and answers the UI's questions about
 * each status. toEnum turns a raw string into a constant, and NONE stands in for anything it
 * cannot match. Predicates such as canCancel, canCall, isActive and wantsTrackingAnimation choose
 * which actions and views to offer. translate and getIcon turn a status, together with its
 * EARequest, into a localized label and a drawable id.
 */
package it.talvelix.models.enums;

import android.content.Context;

import it.talvelix.R;
import it.talvelix.models.EARequest;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.utility.Utils;

import java.io.Serializable;
import java.util.Date;

public enum RequestsStatusEnum implements Serializable {

    TEST("test"),
    ON_THE_FLY("on_the_fly"),
    TO_CANCEL("to_cancel"),
    CANCELLED("cancelled"),
    CREATING("creating"),
    NONE("none"),
    TO_AUTHORIZE("to_authorize"),
    VOUCHER_BOUGHT("voucher_bought"),
    QUEUE("queue"),
    SCHEDULED("scheduled"),
    ACCEPTED("accepted"),
    WAITING_FOR_PAYMENT("waiting_for_payment"),
    RUNNING("running"),
    DONE("done"),
    NOT_DONE("not_done"),
    DISPUTED("disputed"),
    REFUNDED_DISPUTED("refunded_disputed"),
    CREDITED("credited"),
    SOLVED("solved"),
    CREDITED_ANOMALY("credited_anomaly"),
    PAYED("payed"),
    ANOMALY("anomaly"),
    REFUNDED("refunded"),
    /**
     * From here on the wire values are upper case while the earlier ones are lower case; toEnum
     * compares ignoring case, so both spellings parse.
     */
    SEARCHING("SEARCHING"),
    CONFIRMED("CONFIRMED"),
    ARRIVING("ARRIVING"),
    ARRIVED("ARRIVED"),
    PASSENGER_NOT_SHOWN("PASSENGER_NOT_SHOWN"),
    DRIVER_NOT_SHOWN("DRIVER_NOT_SHOWN"),
    TO_PAY("TO_PAY"),
    WAITING_FOR_TAXIMETER("WAITING_FOR_TAXIMETER"),
    TO_PAY_PENDING("TO_PAY_PENDING"),
    PAYMENT_FAILED("PAYMENT_FAILED"),
    TRIGGER_WAITING("TRIGGER_WAITING"),
    @Deprecated
    TO_MATCH("to_match");

    private final String value;

    RequestsStatusEnum(String value) {
        this.value = value;
    }

    /**
     * Scans every constant in declaration order and compares ignoring case, so "Searching" and
     * "searching" both give SEARCHING. Input that Utils.isFieldValid rejects, or that matches
     * nothing, returns NONE, never null.
     */
    public static RequestsStatusEnum toEnum(String value) {
        if (!Utils.isFieldValid(value)) {
            return NONE;
        }
        for (RequestsStatusEnum status : values()) {
            if (status.getValue().equalsIgnoreCase(value)) {
                return status;
            }
        }
        return NONE;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue().toUpperCase();
    }

    public boolean canCancelWithoutTime() {
        return this == NONE ||
                this == QUEUE ||
                this == SCHEDULED ||
                this == SEARCHING ||
                this == VOUCHER_BOUGHT ||
                this == WAITING_FOR_PAYMENT ||
                this == TRIGGER_WAITING;
    }

    /**
     * A superset of canCancelWithoutTime that adds CONFIRMED, ARRIVING and ARRIVED.
     */
    public boolean canCancelWithTime() {
        return canCancelWithoutTime() ||
                this == CONFIRMED ||
                this == ARRIVING ||
                this == ARRIVED;
    }

    /**
     * Delegates to the narrower set, so CONFIRMED, ARRIVING and ARRIVED give false here although
     * canCancelWithTime gives true for them.
     */
    public boolean canCancel() {
        return canCancelWithoutTime();
    }

    public boolean canCall() {
        switch (this) {
            case ARRIVING:
            case ARRIVED:
            case CONFIRMED:
                return true;
            default:
                return false;
        }
    }

    /**
     * For the six listed statuses the result follows the flag, so they notify only while the app
     * is in the background; every other status gives false.
     */
    public boolean isToNotify(boolean isAppInBackground) {
        switch (this) {
            case ARRIVING:
            case ARRIVED:
            case CONFIRMED:
            case DONE:
            case PAYED:
            case CANCELLED:
                return isAppInBackground;
            default:
                return false;
        }
    }

    public boolean canShowEta() {
        switch (this) {
            case ARRIVING:
            case CONFIRMED:
                return true;
            default:
                return false;
        }
    }

    public boolean canShowVehicle() {
        switch (this) {
            case ARRIVING:
            case ARRIVED:
            case CONFIRMED:
            case RUNNING:
                return true;
            default:
                return false;
        }
    }

    /**
     * Includes NONE, so a status that toEnum could not parse still counts as active.
     */
    public boolean isActive() {
        switch (this) {
            case ARRIVING:
            case ARRIVED:
            case CONFIRMED:
            case RUNNING:
            case NONE:
            case SCHEDULED:
            case SEARCHING:
                return true;
            default:
                return false;
        }
    }

    /**
     * The switch has no default, so every other constant falls through to the final false.
     */
    public boolean isFinished() {
        switch (this) {
            case DONE:
            case PAYED:
                return true;
        }

        return false;
    }

    /**
     * TO_CANCEL counts as canceled as well as CANCELLED.
     */
    public boolean isCanceled() {
        switch(this) {
            case CANCELLED:
            case TO_CANCEL:
                return true;
        }

        return false;
    }

    /**
     * The receiver is not consulted; only NONE is refused, which includes any unrecognized string
     * after toEnum.
     */
    public boolean canUpdateRide(RequestsStatusEnum newStatus) {
        return newStatus != RequestsStatusEnum.NONE;
    }

    public boolean wantsTrackingAnimation(EARequest ride) {
        Date scheduledDate = ride.getRealRequestDate();
        long timeDelta = 0L;
        if (scheduledDate != null) {
            Date now = new Date();
            // Minutes until the real request date, truncated toward zero by integer division. A
            // date 150 s ahead gives 2, and past dates give negative values. With no date the
            // value stays 0, which meets both thresholds below.
            timeDelta = (scheduledDate.getTime() - now.getTime()) / (1000 * 60);
        }
        switch (this) {
            case SEARCHING:
                return true;
            case SCHEDULED:
                // A shared ride animates only when it has a pickup date and is at most 2 minutes
                // away; any other ride animates within 10 minutes, so a ride 5 minutes out
                // animates only if it is not shared.
                return ride.isShared() ? ride.hasPickupDate() && timeDelta <= 2 : timeDelta <= 10L;
            default:
                return false;
        }
    }

    /**
     * Get the rideStatus information
     */
    public String translate(Context context, EARequest ride, boolean showLicense, boolean isDelivery) {
        Date scheduledDate = ride.getRealRequestDate();
        String reason = ride.getReason();

        // Built for a descriptor with exactly two entries, whose second is the car license; any
        // other shape leaves carLicense null, and the plain labels are shown.
        String[] taxiDescriptor = ride.getATaxiDescriptor();
        String carLicense = null;

        if(taxiDescriptor != null && taxiDescriptor.length == 2) {
            carLicense = taxiDescriptor[1];
        }

        long timeDelta = 0;

        if (scheduledDate != null) {
            Date now = new Date();
            timeDelta = (scheduledDate.getTime() - now.getTime()) / (1000 * 60);
        }

        //strings values base NCC or TAXI
        String title_booked_taxi = ride.isDelivery() ? context.getString(R.string.delivery_taxi_booked_label) : context.getString(R.string.ride_scheduled) ;
        // The fleet mode from WTTaxiFleets chooses the wording: taxi goes into the status
        // sentences and taxi_label into the searching texts.
        String taxi = WTTaxiFleets.isCurrentNcc() ? context.getString(R.string.ncc) : context.getString(R.string.taxi);
        String taxi_label = WTTaxiFleets.isCurrentNcc() ? context.getString(R.string.vehicle_text) : context.getString(R.string.taxi);

        switch (this) {
            case NONE:
            case QUEUE:
            case TO_MATCH:
                // The checks run in a fixed order: an active shared countdown (anything but -1)
                // wins, then a booked ride without a pickup date, then the generic searching text.
                if (ride.getSharedCountDownSeconds() != -1) {
                    return context.getString(R.string.status_searching_shared);
                } else if (ride.isBooked() && !ride.hasPickupDate()) {
                    return title_booked_taxi;
                } else {
                    return ride.isDelivery() ? context.getString(R.string.delivery_ride_detail_title_generic) : context.getString(R.string.status_searching, taxi_label);
                }
            case SCHEDULED:
            // Uses the same three-way choice and texts as NONE, QUEUE and TO_MATCH above.
            case WAITING_FOR_PAYMENT:
                if (ride.getSharedCountDownSeconds() != -1) {
                    return context.getString(R.string.status_searching_shared);
                } else if (ride.isBooked() && !ride.hasPickupDate()) {
                    return title_booked_taxi;
                } else {
                    return ride.isDelivery() ? context.getString(R.string.delivery_ride_detail_title_generic) : context.getString(R.string.status_searching, taxi_label);
                }
            case SEARCHING:
                return ride.isDelivery() ? context.getString(R.string.delivery_ride_detail_title_generic) : context.getString(R.string.status_searching, taxi_label);
            case TO_PAY:
            case TO_PAY_PENDING:
                return context.getString(R.string.tariffa_libera_panel_confirm_title, taxi);
            case ARRIVING:
                // Here a delivery is recognized by a non-null delivery type, and the license is
                // not shown for deliveries.
                if (ride.getDeliveryType() != null) {
                    return context.getString(R.string.delivery_ride_detail_subtitle_1, taxi_label);
                } else {
                    // Show taxi Descriptor
                    return Utils.isFieldValid(carLicense) && showLicense ? context.getString(R.string.status_left_license, taxi, carLicense) : context.getString(R.string.status_left, taxi);
                }
              case ARRIVED:
                if (ride.getDeliveryType() != null) {
                    return context.getString(R.string.delivery_ride_status_arrived, taxi);
                } else {
                    // Show taxi Descriptor
                    return Utils.isFieldValid(carLicense) && showLicense ? context.getString(R.string.status_arrived_license, taxi, carLicense) : context.getString(R.string.status_arrived, taxi);
                }
            case CONFIRMED:
                // Show taxi Descriptor
                return  Utils.isFieldValid(carLicense) && showLicense ? context.getString(R.string.status_confirmed_license, taxi, carLicense) : context.getString(R.string.status_confirmed);
            case RUNNING:
                return context.getString(R.string.status_running);
            case DONE:
            case PAYED:
            case WAITING_FOR_TAXIMETER:
                if (ride.getDeliveryType() == null) {
                    return context.getString(R.string.status_done_not_destination);
                } else {
                    return context.getString(R.string.delivery_ride_detail_title_done);
                }
            case CANCELLED:
                // ReasonRequestCanceledEnum picks the string resource from the ride's reason and
                // whether it is scheduled.
                return context.getString(ReasonRequestCanceledEnum.getReasonResId(reason, ride.isScheduled()));
            case VOUCHER_BOUGHT:
                // Gives the header, a space and the code; the result is an empty string when the
                // voucher or its code is null.
                return ride.getVoucherCode() != null && ride.getVoucherCode().getCode() != null ? String.format("%s %s", context.getString(R.string.voucher_panel_header), ride.getVoucherCode().getCode()) : "";
            default:
                // Statuses with no label, e.g. TEST or DISPUTED, return an empty string rather
                // than null.
                return "";
        }
    }

    /**
     * Get the rideStatus icon
     */
    public int getIcon() {

        // The waiting states share the clock icon; any status not listed, such as CANCELLED, falls
        // out of the switch and returns 0 as a no-icon value.
        switch (this) {
            case NONE:
            case SEARCHING:
            case QUEUE:
            case TO_MATCH:
            case SCHEDULED:
            case CONFIRMED:
            case ARRIVING:
                return R.drawable.ic_time_dark;
            case ARRIVED:
                return R.drawable.ic_pin_dark_svg;
            case RUNNING:
                return R.drawable.ic_estimation_dark;
            case DONE:
            case PAYED:
                return R.drawable.ic_bandiera_dark;
        }
        return 0;
    }

}
