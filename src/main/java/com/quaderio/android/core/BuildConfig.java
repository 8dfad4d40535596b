package com.quaderio.android.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.quaderio.android.core";
  public static final String BUILD_TYPE = "third";
  public static final int VERSION_FOR_BE = 1;
  public static final boolean IS_NOT_DEBUG = true;
  public static final boolean ENABLE_MOCK_RESPONSE = false;
  public static final boolean SHOW_CALL_LOG = false;
  public static final boolean TEST_ENCRIPTION = true;
}
