/*
 * Gathers string constants of two kinds: broadcast names and payload keys, and notification type
 * codes written as decimal digits grouped by range, such as the 500s for proposals and the 700s
 * for rides. All are compile-time constants, so reading classes inline the values and must be
 * recompiled after a change.
 */
package it.talvelix.models.constants;

public class NotificationCodes {

    //Broadcasts
    public static final String BROADCAST_DATA_NOTIFICATION = "BROADCAST_DATA_NOTIFICATION";
    /**
     * The value differs from the constant's name, and it is not the same string as
     * GENERIC_NOTIFICATION further down, which is the type code "9999".
     */
    public static final String BROADCAST_GENERIC_NOTIFICATION = "GENERIC_NOTIFICATION";

    public static final String NOTIFICATION_INTENT_CODE = "notification_extra";

    public static final String BROADCAST_TASK_STATE_CHANGED = "BROADCAST_TASK_STATE_CHANGED";
    public static final String BROADCAST_BECOME_DRIVER = "BROADCAST_BECOME_DRIVER";
    public static final String BROADCAST_REQUEST_UPDATED = "BROADCAST_REQUEST_UPDATED";
    public static final String BROADCAST_NEW_RIDES = "BROADCAST_NEW_RIDES";

    //Proposal notifications types
    public final static String NEW_PROPOSAL = "500";
    public final static String PROPOSAL_ACCEPTED_USER = "505";
    public final static String PROPOSAL_ACCEPTED_DRIVER = "506";

    //Request notification types
    public final static String REQUEST_UPDATE = "1000";

    //Ride notification types
    public final static String RIDE_ACCEPTED = "700";
    public final static String RIDE_CANCELED_DRIVER = "701";
    public final static String RIDE_CANCELED_SYSTEM = "702";
    public final static String RIDE_CHANGED_SYSTEM = "703";
    public final static String RIDE_ANOMALY = "760";
    public final static String RIDE_DELAY = "750";
    public final static String NEW_RIDE_AVAIL = "770";
    public final static String NEW_RIDES_AVAIL = "771";

    public static final String RIDE_STARTED = "705";
    public static final String RIDE_ID_CODE = "ride_id";

    //Task
    public final static String TASK_UPDATE = "900";
    public final static String TASK_INFO_CODE = "task";

    public final static String FEEDBACK_RELEASABLE = "800";

    /**
     * These codes share the 200 range with distinct values from 200 to 206, skipping 204.
     */
    public final static String BEC_DRIV_COMPLETED = "200";
    public final static String REFUND_DRIV_COMPLETED = "201";
    public final static String REFUND_DRIV_REJECTED = "202";
    public final static String BEC_DRIV_REJECTED = "203";
    public final static String BEC_DRIV_WORKING = "205";
    public final static String REQ_WITHDRAW_WORKING = "206";

    public final static String PAYMENT_CANCELED = "3001";

    public final static String GENERIC_NOTIFICATION = "9999";

    //Taxi, parking and transit notification types
    public final static String NO_TAXI_NOTIFICATION = "5000";
    public final static String DRIVER_ANOMALY_NOTIFICATION = "5001";
    public final static String PARKING_EXPIRING = "2001";
    public final static String PARKING_EXPIRED = "2002";
    public final static String TPL_EXPIRING = "2101";
    public final static String TPL_EXPIRED = "2102";

    //Credit card notification types
    public final static String ADD_CREDIT_CARD_NOTIFICATION = "6000";
    public final static String REMOVE_CREDIT_CARD_NOTIFICATION = "6001";

    //Review notification type
    public final static String REVIEW_NOTIFICATION = "4000";

    //Debt notification types
    public final static String NEW_DEBT = "3500";
    public final static String BOOKING_CANCELLATION_FROM_DEBT = "3750";

    //Train notification types
    public final static String TRAIN_ACTIVE = "2201";
    public final static String TRAIN_ENDED = "2202";
    public final static String TRAIN_INVOICE = "2203";

    //Standard params
    public final static String DATA_INFO_CODE = "data";
    public final static String REQUEST_INFO_CODE = "req";
    public final static String REQUEST_INFO_V2_CODE = "request";
    public final static String ACTION_ANSWER_CODE = "asw";
    public final static String REQUEST_ID_CODE = "req_id";
    public final static String NOTIFICATION_PARAM_CODE = "code";

    //Priority notification braze
    public final static String BROADCAST_LOW_PRIORITY_NOTIFICATION = "BROADCAST_LOW_PRIORITY_NOTIFICATION";
    /**
     * Holds the same text "code" as NOTIFICATION_PARAM_CODE, so either constant reads the same
     * key.
     */
    public final static String NOTIFICATION_CODE_KEY = "code";

    public final static String BROADCAST_BRAZE_NOTIFICATION_DIALOG = "broadcast_braze_notification";
    public final static String NOTIFICATION_CODE_TEST_FROM_BRAZE = "test_code_from_braze";

    /**
     * 1100 and 1200 each open a range of their own after the 1000 request code.
     */
    public static final String SHARED_REQUEST_UPDATE = "1100";

    public static final String TRIGGER_REQUEST_WAITING = "1200";
}
