package it.talvelix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "it.moveplus.talvelix.user";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "draleliaProdGoogle";
  public static final String APP_CENTER_APP_SECRECT = "";
  public static final int VERSION_CODE = 426;
  public static final String VERSION_NAME = "3.34.6";
  public static final String BASE_URL_DATA = "https://backend.example/datasrv/";
  public static final String BASE_URL_DATA_IMG = "http://images.example/";
  public static final String BASE_URL_GPS = "https://backend.example/gpssrv/";
  public static final String BASE_URL_AUTH = "https://backend.example/authsrv/";
  public static final String SATISPAY_SCHEME = "satispay";
  public static final String SATISPAY_APP_PACKAGE = "com.satispay.customer";
  public static final String FLAVOR_brand = "dralelia";
  public static final String BRAND = "DRALELIA";
  public static final String FLAVOR_env = "prod";
  public static final String FLAVOR_type = "google";
  public static final boolean IS_BRAZE_ENABLED = true;
}
