/*
 * Holds int ids for data-binding variables, one constant per variable name, listed alphabetically
 * with ids counting up from 1.
 */
package it.talvelix;

public class BR {
  /**
   * _all takes id 0, below every named variable, and stands for all variables at once.
   */
  public static final int _all = 0;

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
