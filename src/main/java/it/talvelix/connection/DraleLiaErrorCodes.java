/*
 * Defines the numeric error codes that the handlers' manageError methods switch on to pick a user
 * message, grouped by thousands: 1000s general, 2000s account and tokens, 3000s requests, 4000s
 * tasks, 5000s vouchers, 6000s payments, 9000s system state, and 10000s disability. Each value is
 * a static final int, so it is a compile-time constant and can be used as a switch case label. Two
 * constants used in the same switch must differ, or that switch will not compile.
 */
package it.talvelix.connection;

public class DraleLiaErrorCodes {

    //General
    public static final int NO_ERROR = 0;

    /**
     * General failures. The handlers shown here send every code they do not switch on explicitly
     * to the unknown-error message.
     */
    public static final int GENERIC_ERROR                   = 1000;
    public static final int GENERIC_DB_ERROR                = 1001;
    public static final int GENERIC_PARAMS_ERROR            = 1002;
    public static final int GENERIC_OPERATION_ERROR         = 1003;
    public static final int GENERIC_MESSAGE_ERROR           = 1007;
    /**
     * Account and token codes. FirebaseLoginHandler gives ACCOUNT_ERROR_INACTIVE (2006) its own
     * inactive-user message.
     */
    public static final int ACCOUNT_ERROR_NOT_FOUND         = 2000;
    public static final int ACCOUNT_ERROR_ALREADY_USED      = 2001;
    public static final int ACCOUNT_ERROR_DIGITS            = 2002;
    public static final int ACCOUNT_ERROR_REFRESH_TOKEN     = 2003;
    public static final int TOKEN_ERROR_NOT_FOUND_          = 2004;
    public static final int ACCOUNT_ERROR_FACEBOOK          = 2005;
    public static final int ACCOUNT_ERROR_INACTIVE          = 2006;
    public static final int ACCOUNT_ERROR_FIREBASE          = 2007;

    //Request Errors
    public static final int REQUEST_PRODUCT_NOT_FOUND_ERR   = 3000;
    public static final int REQUEST_PROMO_NOT_VALID         = 3001;
    public static final int DIRECTION_API                   = 3002;
    public static final int CALL_TAXITRONIC_API             = 3003;
    public static final int CALL_METER5737                  = 3004;
    public static final int REQUEST_SHARED_WRONG_TIME_RANGE = 3005;
    public static final int REQUEST_TOO_MANY_CASH           = 3006;
    public static final int REQUEST_TWO_REQ_TOO_CLOSE       = 3007;
    /**
     * REQUEST_NOT_REMOVABLE (3008) and REQUEST_ALREADY_REMOVED (3009) are the only codes
     * AtPickUpHandler maps to specific messages.
     */
    public static final int REQUEST_NOT_REMOVABLE           = 3008;
    public static final int REQUEST_ALREADY_REMOVED         = 3009;
    public static final int REQUEST_AREA_NOT_COVERED        = 3010;
    public static final int TIP_AFTER_MINUTES               = 3014;

    //Task Errors
    public static final int TASK_ALREADY_PRESENT_ERR        = 4000;

    //Voucher Errors
    public static final int VOUCHER_ALREADY_USED            = 5002;

    //Payment Errors
    public static final int CREDIT_CARD_ALREADY_EXIST       = 6000;
    /**
     * Payment codes continue the 6000 range opened by CREDIT_CARD_ALREADY_EXIST.
     */
    public static final int STRIPE_ERROR                    = 6001;
    public static final int PENDING_REQUESTS_CREDIT_CARD_ERROR = 6002;
    public static final int PENDING_REQUESTS_PAYPAL_ERROR       = 6003;
    public static final int PAYPAL_AUTH_TOKEN_ERROR             = 6004;

    //Dralelia system Errors
    public static final int VERSION_NOT_PRESENT_ERR         = 9000;
    public static final int REQUEST_SYSTEM_DOWN             = 9002;
    public static final int REQUEST_SYSTEM_DISABLED_BY_TAXI = 9003;

    //Error payment profile already present
    public static final int PAYMENT_PROFILE_ALREADY_PRESENT = 9801;

    //Disability
    public static final int DISABILITY_NO_MATCH             = 10000;
    public static final int DISABILITY_CODE_IN_USE          = 10002;

}
