/*
 * Holds compile-time constants: one string key and distinct int codes; being constant expressions,
 * their values are inlined into reading classes, which need recompiling after any change.
 */
package it.talvelix.models.constants;

public class FragmentCodes {
    public final static String SHOW_CODE_FRAGMENT = "SHOW_CODE_FRAGMENT";
    /**
     * Zero is the code named as not valid; every other code here is nonzero and unique.
     */
    public final static int SHOW_NOT_VALID_FRAGMENT = 0;
    public final static int SHOW_ADDRESS_MANAGER_FRAGMENT = 14;
    public final static int SHOW_EVAL_RIDE_FRAGMENT = 21;
    public final static int SHOW_EVAL_APP_FRAGMENT = 22;
    public final static int SHOW_SHARING_LIST_FRAGMENT = 24;
    public final static int SHOW_SHARING_DETAIL_BOOKING_FRAGMENT = 25;
    public final static int SHOW_SHARING_REACH_PUP_FRAGMENT = 26;
    public final static int SHOW_SHARING_HELP_FRAGMENT = 27;
    public static final int SHOW_EXTRAS_FRAGMENT = 30;

}
