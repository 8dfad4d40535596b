package com.quaderio.android.designsystem;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quaderio.android.designsystem";
  public static final String BUILD_TYPE = "third";
}
