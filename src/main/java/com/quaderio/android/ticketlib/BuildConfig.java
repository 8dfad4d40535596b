package com.quaderio.android.ticketlib;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.quaderio.android.ticketlib";
  public static final String BUILD_TYPE = "third";
}
