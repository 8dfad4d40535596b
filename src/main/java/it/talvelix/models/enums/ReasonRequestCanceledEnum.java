package it.talvelix.models.enums;

import it.talvelix.R;
import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * This enum contains all the possible reasons a request can be canceled.
 */
public enum ReasonRequestCanceledEnum implements Serializable
{
    /**
     * REASON_NO_TAXI and REASON_NOTAXI share the value "REASON_NOTAXI". Lookup returns the first
     * match in declaration order, so it always yields REASON_NO_TAXI.
     */
    PAYPAL_AUTH("PAYPAL_AUTH"),
    CREDIT_CARD_AUTH("CREDIT_CARD_AUTH"),
    REASON_FAILED_CONNECTION("REASON_FAILED_CONNECTION"),
    REASON_TAXI_PARTNER("REASON_TAXI_PARTNER"),
    REASON_NO_TAXI("REASON_NOTAXI"),
    DRIVER_DECLARE_NO_USER("DRIVER_DECLARE_NO_USER"),
    USER_CANCELLATION_WITH_PENALTY("USER_CANCELLATION_WITH_PENALTY"),
    REASON_NOTAXI("REASON_NOTAXI"),
    REASON_NOT_DONE("REASON_NOT_DONE"),
    USER_CANCELLATION("USER_CANCELLATION"),
    NONE("NONE");

    private final String value;

    /**
     * Instantiates a new ReasonRequestCanceledEnum enum.
     *
     * @param value the value
     */
    ReasonRequestCanceledEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The given value in String.
     * @return The enum related to the given value.
     */
    public static ReasonRequestCanceledEnum toEnum(String value) {
        // Empty, invalid and unknown values all return NONE.
        if(!Utils.isFieldValid(value)){
            return NONE;
        }
        for(ReasonRequestCanceledEnum item : ReasonRequestCanceledEnum.values()){
            if(item.getValue().equalsIgnoreCase(value)) return item;
        }
        return NONE;
    }

    /**
     * Gets the right value related to the reason of the canceled request.
     *
     * @param reason The reason of the cancel request.
     * @return The reason from R or the generic reason if any.
     */
   public static int getReasonResId(String reason, Boolean isBooking){
       // This check runs before the switch, because toEnum never returns null and NONE still falls
       // through to the generic string.
       if(Utils.isFieldValid(reason)){
           ReasonRequestCanceledEnum reasonRequestCancelledEnum = toEnum(reason);
           switch (reasonRequestCancelledEnum) {
               case PAYPAL_AUTH:
                   return R.string.panel_cancelled_reason_paypal;
                case CREDIT_CARD_AUTH:
                    return R.string.panel_cancelled_reason_credit_card;
                case REASON_NO_TAXI:
                    if(isBooking) {
                        return R.string.panel_cancelled_reason_no_taxi_booking;
                    }
                    return R.string.panel_cancelled_reason_no_taxi;
                case REASON_FAILED_CONNECTION:
                    return R.string.panel_cancelled_reason_malfunction_generic;
                case REASON_TAXI_PARTNER:
                    return R.string.panel_cancelled_cancel;
           }
       }
       return R.string.panel_cancelled_generic_title;
   }

    /**
     * Gets the right value related to the reason of the canceled request in title text.
     *
     * @param reason the reason
     * @return The reason title from R or the generic reason if any.
     */
    public static int getReasonRTitleResId(String reason, Boolean isBooking, boolean isDelivery){
        if(Utils.isFieldValid(reason)){
            ReasonRequestCanceledEnum reasonRequestCancelledEnum = toEnum(reason);
            switch (reasonRequestCancelledEnum) {
                case PAYPAL_AUTH:
                    return R.string.panel_cancelled_reason_paypal_title;
                case CREDIT_CARD_AUTH:
                    return R.string.panel_cancelled_reason_credit_card_title;
                case REASON_NO_TAXI:
                    if(isDelivery){
                        return R.string.delivery_panel_cancelled_reason_no_taxi_title;
                    }
                    else if(isBooking) {
                        return R.string.panel_cancelled_reason_no_taxi_booking_title;
                    } else {
                        return R.string.panel_cancelled_reason_no_taxi_title;
                    }
                case REASON_FAILED_CONNECTION:
                    return R.string.panel_cancelled_reason_malfunction_generic_title;
                case REASON_TAXI_PARTNER:
                    return R.string.panel_cancelled_cancel_title;
            }
        }
        // Unlisted reasons and empty input fall back to the generic string.
        return R.string.panel_cancelled_generic;
    }

    /**
     * Gets the value related to the enum.
     *
     * @return The value related to the enum (obviously).
     */
    public String getValue(){
        return value;
    }

    /**
     * Gets the value of the enum in upper case.
     * @return The value of the enum to upper case.
     */
    @Override
    public String toString() {
        return getValue().toUpperCase();
    }
}
