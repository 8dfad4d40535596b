package co.fendetor.composeds;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "co.fendetor.composeds";
  public static final String BUILD_TYPE = "third";
}
