package it.dralelia.paymentskit;

/**
 * A generated class holding the integer IDs of data-binding variables. Use {@code BR.<variable>} to refer to a binding variable in code.
 */
public class BR {
  /**
   * Id 0 is reserved for "all variables", so real variables are numbered from 1 upward in
   * alphabetical order.
   */
  public static final int _all = 0;
  
  /**
   * These ids are compared against the ids in the mapper's lookup table, so a rename here must
   * also be reflected there.
   */
  public static final int activityDetailUiState = 1;
  
  public static final int activityUiState = 2;
  
  public static final int cityUiState = 3;
  
  public static final int credit = 4;
  
  public static final int creditsOwnerReceived = 5;
  
  public static final int currency = 6;
  
  public static final int lang = 7;
  
  public static final int maas4ItalyUiState = 8;
  
  public static final int parkingDetailUiState = 9;
  
  public static final int referral = 10;
  
  public static final int showLoading = 11;
  
  public static final int theme = 12;
  
  public static final int ticketUiState = 13;
  
  public static final int tplDetailUiState = 14;
  
  public static final int tplTicketCountdown = 15;
  
  public static final int tplTicketUiState = 16;
  
  public static final int trainDetailUiState = 17;
  
  public static final int uiState = 18;
  
  public static final int user = 19;
}
