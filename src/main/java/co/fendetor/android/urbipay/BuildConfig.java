package co.fendetor.android.urbipay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "co.fendetor.android.urbipay";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "third";
}
